/*
 * ShareSDK action listener that converts each share outcome into a Message with what 1, 2 or 3 and
 * sends it to a Handler whose ShareMessageCallback shows the toast. The Handler is built with the
 * constructor that takes no Looper, so it binds to the looper of the thread that creates this
 * listener, and the toasts run there.
 */
package com.dratavik.kkym.ui.web;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareResultListener implements PlatformActionListener {

    Handler handler = new Handler(new ShareMessageCallback(this));

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

        String showText = platformLabel(platform);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = showText + "分享成功";
        handler.sendMessage(msg);
    }

    /**
     * A cancel sends what 3.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The error text joins the platform label, a fixed failure phrase and the throwable's
        // cause; a WeChat friends error with a null cause gives 微信好友分享失败啦null.
        String platformName = platform.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(platformLabel(platform));
        sb.append("分享失败啦" + throwable.getCause());
        // For either WeChat platform, when isClientValid is false, a hint about installing or
        // updating WeChat is appended.
        if ((platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) && !platform.isClientValid()) {
            sb.append(", 目前您的微信版本过低或未安装微信，需要安装微信才能使用");
        }
        Message msg = new Message();
        msg.what = 2;
        msg.obj = sb.toString();
        handler.sendMessage(msg);
    }

    /**
     * Maps the four known platform names to display labels; any other platform, Sina Weibo
     * included, gets an empty label.
     */
    private String platformLabel(Platform platform) {
        String name = platform.getName();
        String result = "";
        if (name.equals(Wechat.NAME)) {
            result = "微信好友";
        } else if (name.equals(WechatMoments.NAME)) {
            result = "微信朋友圈";
        } else if (name.equals(QQ.NAME)) {
            result = "QQ";
        } else if (name.equals(QZone.NAME)) {
            result = "QQ空间";
        }
        return result;
    }
}
