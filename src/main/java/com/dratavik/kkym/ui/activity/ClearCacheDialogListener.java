/*
 * Positive-button handler for the clear-cache dialog: it clears the cache through CacheCleaner,
 * using the activity as context, then dismisses the dialog.
 */
package com.dratavik.kkym.ui.activity;

import android.content.DialogInterface;

import com.dratavik.kkym.util.CacheCleaner;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ClearCacheDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CacheCleaner.clearCache(activity);
		dialog.dismiss();
	}
}
