/*
 * When the file chooser dialog is cancelled, delivers null to any pending upload callback and then
 * clears it, so that callback is answered only once.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

class HomeFileChooserCancelListener implements DialogInterface.OnCancelListener {

    final HomeFragment fragment;

    HomeFileChooserCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (fragment.mUploadCallback != null) {
            fragment.mUploadCallback.onReceiveValue(null);
            fragment.mUploadCallback = null;
        }
    }
}
