/*
 * View click listener for a ShareMenuDialog that dismisses that dialog on any click; ShareUtils
 * sets it as the dialog's cancel listener.
 */
package com.dratavik.kkym.ui.web;

import android.view.View;

import com.dratavik.kkym.ui.dialog.ShareMenuDialog;

final class ShareDialogClickListener implements View.OnClickListener {
    final ShareMenuDialog dialog;

    ShareDialogClickListener(ShareMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
