// Stands in for the support library's FragmentManager: wraps android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class aq {
    final FragmentManager manager;

    aq(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment in the container with this id, or null. */
    public Fragment a(int containerId) {
        return (Fragment) manager.findFragmentById(containerId);
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
