// Stands in for the support library's FragmentActivity: an android.app.Activity whose fragment manager is 'aq'.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public aq i() {
        return new aq(getFragmentManager());
    }
}
