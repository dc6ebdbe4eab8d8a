/*
 * Dialog button handler for the scan fragment that finishes the host activity whichever button it
 * is attached to.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

class ScanDialogOkListener implements DialogInterface.OnClickListener {

    final ScanFragment fragment;

    ScanDialogOkListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
