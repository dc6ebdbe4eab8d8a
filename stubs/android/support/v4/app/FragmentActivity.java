// Stands in for the support library's FragmentActivity: an android.app.Activity whose support fragment manager wraps the platform one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager i() {
        // A new wrapper each call.
        return new FragmentManager(getFragmentManager());
    }
}
