/*
 * When the scan dialog is cancelled, for example by a back press, the host activity of the scan
 * fragment is finished.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

class ScanCancelListener implements DialogInterface.OnCancelListener {

    final ScanFragment fragment;

    ScanCancelListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        //直接退出
        fragment.getActivity().finish();
    }
}
