/*
 * Negative-button handler for the exit dialog: it only dismisses the dialog, so the main screen
 * stays open.
 */
package com.dratavik.kkym.ui.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	CancelDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
