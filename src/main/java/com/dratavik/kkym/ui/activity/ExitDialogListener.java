/*
 * Positive-button handler for the exit dialog: it dismisses the dialog first and then finishes
 * MainActivity.
 */
package com.dratavik.kkym.ui.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
