// Stands in for the support library's RecyclerView layout manager: the orientation of the rows.
package android.support.v7.widget;

public abstract class cp {
    final int orientation;

    cp(int orientation) {
        this.orientation = orientation;
    }
}
