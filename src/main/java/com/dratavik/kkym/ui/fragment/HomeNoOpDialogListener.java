/*
 * Dialog button handler for the home fragment whose click does nothing, for buttons that need no
 * action.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.DialogInterface;

class HomeNoOpDialogListener implements DialogInterface.OnClickListener {

    final HomeFragment fragment;

    HomeNoOpDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
