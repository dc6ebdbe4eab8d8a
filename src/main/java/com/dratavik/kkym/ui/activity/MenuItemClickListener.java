/*
 * Routes taps on the sliding-menu list by position, matching the order in which
 * MainActivity.initMenuList adds items. Positions 0 to 4 open the about page, check for updates,
 * start scanning, or show the clear-cache or exit dialog.
 */
package com.dratavik.kkym.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dratavik.kkym.api.ApiService;
import com.dratavik.kkym.ui.web.ShareUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	MenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0: // 关于
			ShareUtils.openAboutPage(activity);
			break;
		case 1: // 检测版本
			// Passes true, unlike the delayed startup check, which passes false.
			ShareUtils.checkUpdate(activity, true);
			break;
		case 2: // 扫一扫
			ShareUtils.startCaptureActivity(activity);
			break;
		case 3: // 清理缓存
			activity.showClearCacheDialog();
			break;
		case 4: // 退出
			activity.showExitDialog();
			break;
		case 6:
			// The response arrives in the activity's shared payHandler.
			ApiService.requestWxPay(activity.payHandler);
			break;
		default:
			break;
		}
	}
}
