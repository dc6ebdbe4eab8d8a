// Stand-in for the pull-to-refresh frame's default check.
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler {
    /** True when the content is at its top, so a pull down can't be a scroll of its own. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1) && content.getScrollY() <= 0;
    }
}
