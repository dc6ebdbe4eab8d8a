// Stands in for the support library's FragmentManager: wraps android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment in the container with this id, or null. */
    public Fragment findFragmentById(int containerId) {
        // A platform fragment of another class makes this cast throw.
        return (Fragment) manager.findFragmentById(containerId);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
