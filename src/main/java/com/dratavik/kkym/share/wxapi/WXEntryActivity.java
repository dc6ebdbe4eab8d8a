/*
 * Receives callbacks from the WeChat client through the ShareSDK handler base class. A request for
 * a message relaunches this app through its own launch intent. A request to show a message pops a
 * short toast with the message's extension info.
 */
package com.dratavik.kkym.share.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信终端会回调本Activity.
 */
public class WXEntryActivity extends WechatHandlerActivity {
	
	/**
	 * Brings this app forward by starting its own launch intent; the message itself is not read.
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	    PackageManager packageManager = getPackageManager();  
	    Intent it = packageManager.getLaunchIntentForPackage(getPackageName());  
	    startActivity(it); 
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Messages with no media object, or with any media type other than an app-extend object,
		// are ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject mediaObject = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, mediaObject.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
