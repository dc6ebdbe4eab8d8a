/*
 * Callback for a click on a list item, receiving the clicked view and its position.
 */
package com.dratavik.kkym.backup;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
