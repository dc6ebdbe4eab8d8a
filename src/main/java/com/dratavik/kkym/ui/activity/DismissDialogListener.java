/*
 * Negative-button handler for the clear-cache dialog: it only dismisses the dialog and leaves the
 * cache untouched.
 */
package com.dratavik.kkym.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
