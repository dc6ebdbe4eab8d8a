/*
 * Dialog click listener built with the UpdateDialog it belongs to; a click on it runs no
 * statements of its own.
 */
package com.dratavik.kkym.ui.dialog;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    DismissClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
