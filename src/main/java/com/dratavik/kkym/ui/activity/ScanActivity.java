/*
 * Hosts ScanFragment, supplied through createFragment on the SingleFragmentActivity base. The
 * keep-screen-on flag is added after super.onCreate, so the display stays awake while this screen
 * is up.
 */
package com.dratavik.kkym.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.dratavik.kkym.base.SingleFragmentActivity;
import com.dratavik.kkym.ui.fragment.ScanFragment;

public class ScanActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected Fragment createFragment() {
		return new ScanFragment();
	}
}
