// Stands in for the support library's RecyclerView: its children are its adapter's rows, laid out by its layout manager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private cp layoutManager;
    private cf adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A size hint; the rows are made once anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(cp layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager.orientation);
        fill();
    }

    public void setAdapter(cf adapter) {
        this.adapter = adapter;
        fill();
    }

    /** A row per position, once both the layout manager and the adapter are set. */
    private void fill() {
        removeAllViews();
        if (layoutManager == null || adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.a(); position++) {
            dg holder = adapter.a(this, 0);
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }
}
