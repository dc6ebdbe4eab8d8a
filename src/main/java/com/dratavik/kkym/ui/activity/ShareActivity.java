/*
 * Activity on the SingleFragmentActivity base that overrides createFragment and adds no other
 * behavior.
 */
package com.dratavik.kkym.ui.activity;

import android.support.v4.app.Fragment;

import com.dratavik.kkym.base.SingleFragmentActivity;

public class ShareActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return null;
	}
}
