/*
 * Launch activity whose only fragment is a SplashFragment, supplied through the createFragment
 * hook of SingleFragmentActivity.
 */
package com.dratavik.kkym;

import android.support.v4.app.Fragment;

import com.dratavik.kkym.base.SingleFragmentActivity;
import com.dratavik.kkym.ui.fragment.SplashFragment;

/**
 * 
 * 启动页
 * 
 */
public class AppStart extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new SplashFragment();
	}
	
}
