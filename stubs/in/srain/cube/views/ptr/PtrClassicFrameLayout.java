// Stand-in for the pull-to-refresh frame with the classic header; the stand-in draws no header.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The classic header shows when the object's page was last refreshed; there is no header here. */
    public void setLastUpdateTimeRelateObject(Object object) {
    }
}
