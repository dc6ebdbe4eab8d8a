// Stands in for the support library's RecyclerView view holder: holds a row's view.
package android.support.v7.widget;

import android.view.View;

public class dg {
    final View itemView;

    public dg(View itemView) {
        this.itemView = itemView;
    }
}
