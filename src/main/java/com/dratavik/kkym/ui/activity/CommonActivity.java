/*
 * Hosts one simple page, chosen by an integer extra. start and startForResult copy the caller's
 * extras into an intent. onCreate reads "extra_index" from those extras, builds the matching
 * fragment, hands it the same extras and adds it to the main_content container. A fragment is
 * created only when the container is empty, so a recreated activity keeps the fragment the
 * FragmentManager restored instead of stacking a second one.
 */
package com.dratavik.kkym.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.ui.fragment.AboutFragment;
import com.dratavik.kkym.ui.fragment.WebFragment;

/**
 * 一些基础的页面用Fragment构建后交由此Activity统一显示。
 */
public class CommonActivity extends AppBaseActivity {
	private static final String TAG = CommonActivity.class.getSimpleName();
	
	/**
	 * Every extra is copied, so callers must put the page index under "extra_index" for onCreate
	 * to find it.
	 */
	public static void start(Context context, Bundle extras) {
		Intent intent = new Intent(context, CommonActivity.class);
		intent.putExtras(extras);
		context.startActivity(intent);
	}
	
	public static void startForResult(Context context, Fragment fragment, Bundle extras, int requestCode) {
		Intent intent = new Intent(context, CommonActivity.class);
		intent.putExtras(extras);
		fragment.a(intent, requestCode);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        Bundle extras = getIntent().getExtras();
        int fragmentIndex = extras.getInt("extra_index");
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
		
		FragmentManager fm = i();
		Fragment fragment = fm.findFragmentById(R.id.main_content);
		// Empty only on a fresh start; after recreation the restored fragment already sits in
		// main_content.
		if (fragment == null) {
			fragment = createFragment(fragmentIndex);
			if (extras != null) {
				fragment.g(extras);
			}
			fm.beginTransaction().add(R.id.main_content, fragment).commit();
		}
	}
	
	private Fragment createFragment(int fragmentIndex) {
		BaseFragment fragment = null;
		// Index 2 gives AboutFragment and index 3 gives WebFragment.
		switch (fragmentIndex) {
		case 2: // 关于
			fragment = new AboutFragment();
			break;
		case 3: // 网页
			fragment = new WebFragment();
			break;
		default:
			break;
		}
		
		return fragment;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
