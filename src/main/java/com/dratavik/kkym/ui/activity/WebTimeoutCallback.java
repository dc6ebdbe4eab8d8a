/*
 * Handles the WebActivity timeout message 10001. It cancels the activity's timer and shows the
 * load error only when the WebView's progress is below 80. It returns true for every message.
 */
package com.dratavik.kkym.ui.activity;

import android.os.Handler;
import android.os.Message;

class WebTimeoutCallback implements Handler.Callback {
	final WebActivity activity;
	WebTimeoutCallback(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 10001: // 加载超时
			if (activity.timeoutTimer != null) {
				activity.timeoutTimer.cancel();
				activity.timeoutTimer.purge();
			}
			// For example, progress 75 shows the error, while progress 80 leaves the page as it
			// is.
			if (activity.mWebView.getProgress() < 80) {
				activity.showLoadError();
			}
			break;
		default:
			break;
		}
		
		return true;
	}
}
