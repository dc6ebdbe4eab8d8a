/*
 * Main screen: sets up a left sliding menu over a home fragment, schedules an update check three
 * seconds after creation, and starts ShareSDK and the Umeng online-config refresh. Menu taps go to
 * MenuItemClickListener, which calls back into the dialog methods here. Each dialog button is a
 * small listener class that holds this activity. The back key works in layers: close the menu,
 * then let the home page go back, then defer to BackPressHandler. currentFragment is shared by
 * back handling, refreshHome and onActivityResult.
 */
package com.dratavik.kkym.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.bean.MenuInfo;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.util.FileSizeUtil;
import com.dratavik.kkym.ui.adapter.MenuAdapter;
import com.dratavik.kkym.ui.fragment.HomeFragment;
import com.dratavik.kkym.ui.web.BackPressHandler;
import com.dratavik.kkym.ui.web.ShareUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends AppBaseActivity {
    /**
     * Package-visible so PayResponseHandler logs under the same tag.
     */
    static final String TAG = MainActivity.class.getSimpleName();
    
	/* 退出处理器 */
	private BackPressHandler backKeyHandler;
	
	/* 侧边栏 */
	private SlidingMenu slidingMenu;
	
    /* 当前显示的主页面 */
    private Fragment currentFragment;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		backKeyHandler = new BackPressHandler(this);
		
		// Must follow setContentView, since initMenuList looks up the list view inside the menu
		// frame that initSlidingMenu attaches.
		initViews();
		scheduleSplash();
		
		// Paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
	}
    
    @Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		/* 侧边栏打开状态下退出主界面时, 恢复侧边栏到关闭状态, 不保存其打开状态 */
		if (slidingMenu != null && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		}
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	private void initViews() {
		initSlidingMenu();
		showHomeFragment();
	}

    private void scheduleSplash() {
		// Delay is 3000 ms; the Handler is created on the main thread here, so the update check
		// runs on it.
		new Handler().postDelayed(new DelayedStartTask(this), 3000L);
	}

	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(1);
		slidingMenu.setTouchModeAbove(0);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
        // Leaves half the screen width of content visible; on a 1080-pixel-wide display the behind
        // offset is 540 pixels, and integer division rounds odd widths down.
        slidingMenu.setBehindOffset(width / 2);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(R.layout.menu_frame);
        // Must come after setMenu, because menu_item_list lives in menu_frame and findViewById
        // only finds it once the menu is attached.
        initMenuList();
	}

	@SuppressWarnings("unused")
	private void initMenuList() {
		ListView menuListView = (ListView) findViewById(R.id.menu_item_list);
		List<MenuInfo> menuInfos = new ArrayList<MenuInfo>();
		// List order fixes the positions MenuItemClickListener switches on: 0 about, 1 version
		// check, 2 scan, 3 clear cache, 4 exit.
		menuInfos.add(new MenuInfo(R.drawable.icon_about, "关  于"));
		menuInfos.add(new MenuInfo(R.drawable.icon_update, "检测版本"));
		menuInfos.add(new MenuInfo(R.drawable.icon_scan, "扫一扫"));
		menuInfos.add(new MenuInfo(R.drawable.icon_clear_cache, "清理缓存"));
		menuInfos.add(new MenuInfo(R.drawable.icon_exit, "退  出"));
		
		menuListView.setAdapter(new MenuAdapter(this, R.layout.menu_list_item, menuInfos));
		menuListView.setOnItemClickListener(new MenuItemClickListener(this));
	}
	
	@SuppressWarnings("unused")
	private void shareApp() {
		ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getResources().getString(R.string.app_name));
        shareInfo.setUrl("http://app.example/");
        ShareUtils.showShareDialog(this, shareInfo);
	}

	private void showHomeFragment() {
		FragmentManager fm = i();
		// Reuses a fragment restored after recreation, so a new HomeFragment is added only when
		// main_content is empty.
		currentFragment = fm.findFragmentById(R.id.main_content);
		if (currentFragment == null) {
			currentFragment = new HomeFragment();
			fm.beginTransaction().add(R.id.main_content, currentFragment).commit();
		}
	}
	
	/**
	 * Casts, so the fragment in main_content must be the HomeFragment that showHomeFragment adds.
	 */
	public void refreshHome() {
		((HomeFragment) currentFragment).reloadPage();
	}
	
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
		builder.setTitle(R.string.dialog_title);
		builder.setMessage(R.string.exit_dialog_message);
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.dialog_cancel, new CancelDialogListener(this));
		builder.setPositiveButton(R.string.dialog_ok, new ExitDialogListener(this));
		builder.show();
	}
	
	public void showClearCacheDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
		builder.setTitle(R.string.dialog_title);
		// The size is computed each time the dialog opens, so it reflects the current contents.
		builder.setMessage("当前缓存为" + getCacheSize() + ", 是否清空缓存?");
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.dialog_cancel, new DismissDialogListener(this));
		builder.setPositiveButton(R.string.dialog_ok, new ClearCacheDialogListener(this));
		builder.show();
	}
	
	/**
	 * Adds the sizes of the internal files directory and the cache directory. A total of 0 keeps
	 * the text "0KB"; any other total is formatted by FileSizeUtil.
	 */
	private String getCacheSize() {
		String cacheSize = "0KB";
		File dirFile = getFilesDir();
		File cacheDir = getCacheDir();
		long dataSize = 0l;
		dataSize += FileSizeUtil.getDirSize(dirFile);
		dataSize += FileSizeUtil.getDirSize(cacheDir);
		if (dataSize > 0) {
			cacheSize = FileSizeUtil.formatSize(dataSize);
		}
		
		return cacheSize;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/* 如果菜单在打开状态, 那么优先关闭菜单 */
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return true;
			}
			
			/* 如果打开的页面可回退则次优先回退 */
			if (currentFragment.A()) {
				// If the home page can go back, it consumes the press; otherwise the press goes to
				// BackPressHandler, just as when the check above fails.
				return ((HomeFragment)currentFragment).goBackIfPossible() ? true : backKeyHandler.handleKeyDown(keyCode, event);
			}
			return backKeyHandler.handleKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to the current fragment when the request code is 2 or 3, or when the
		// result code is 4 whatever the request.
		if (requestCode == 2 || requestCode == 3 || resultCode == 4) {
			currentFragment.a(requestCode, resultCode, data);
		}
	}

	public void onPlatformAction(Platform platform) {}

	@SuppressWarnings("unused")
	private void showMessage(String message) {
		// Hides any progress indicator before showing the toast.
		dismissProgress();
		Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Package-visible so MenuItemClickListener can hand it to the pay request; one instance
	 * answers every request.
	 */
	AsyncHttpResponseHandler payHandler = new PayResponseHandler(this);
}
