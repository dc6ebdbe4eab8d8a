/*
 * Cancel-button listener for ShareDialog whose only action is calling the dialog's a().
 */
package com.dratavik.kkym.ui.dialog;

import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }
}
