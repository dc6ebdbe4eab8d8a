/*
 * Runnable that MainActivity posts three seconds after creation; it checks for an update, passing
 * false where the menu passes true.
 */
package com.dratavik.kkym.ui.activity;

import com.dratavik.kkym.ui.web.ShareUtils;

class DelayedStartTask implements Runnable {
	final MainActivity activity;
	DelayedStartTask(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		ShareUtils.checkUpdate(activity, false);
	}
}
