/*
 * Hosts TestFragment through SingleFragmentActivity and sends the back key to its own
 * BackPressHandler; every other key gets the default handling.
 */
package com.dratavik.kkym.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dratavik.kkym.base.SingleFragmentActivity;
import com.dratavik.kkym.ui.fragment.TestFragment;
import com.dratavik.kkym.ui.web.BackPressHandler;

public class TestActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before any key event arrives, because onKeyDown uses it without a null check.
		backKeyHandler = new BackPressHandler(this);
	}
	
	@Override
	protected Fragment createFragment() {
		return new TestFragment();
	}

	private BackPressHandler backKeyHandler;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK ? backKeyHandler.handleKeyDown(keyCode, event)
							: super.onKeyDown(keyCode, event);
	}
}
