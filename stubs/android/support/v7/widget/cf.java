// Stands in for the support library's RecyclerView adapter: makes and fills the rows.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class cf {

    /** Makes a row's holder. */
    public abstract dg a(ViewGroup parent, int viewType);

    /** Fills the row at this position. */
    public abstract void a(dg holder, int position);

    /** The number of rows. */
    public abstract int a();
}
