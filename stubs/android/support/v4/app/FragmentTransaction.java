// Stands in for the support library's FragmentTransaction: wraps android.app.FragmentTransaction.
package android.support.v4.app;

/**
 * Only add and commit here; the support class also has replace, remove and more.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container with this id. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int commit() {
        return transaction.commit();
    }
}
