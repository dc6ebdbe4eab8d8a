/*
 * Cancel-button listener for ShareSdkDialog whose only action is calling the dialog's a().
 */
package com.dratavik.kkym.ui.dialog;

import android.view.View;

class ShareSdkDismissListener implements View.OnClickListener {
    final ShareSdkDialog dialog;

    ShareSdkDismissListener(ShareSdkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }
}
