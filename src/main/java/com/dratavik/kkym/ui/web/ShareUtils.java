/*
 * Static entry points for the web UI's native features. It shows update, share and image-share
 * dialogs, checks for updates through UmengUpdateAgent, and opens the scanner and about screens.
 * It also sends WeChat payments, shares content to each ShareSDK platform, shares images to WeChat
 * Moments and starts a bound download service. Platform shares cast the given context to
 * AppBaseActivity to receive results, so a Context of any other kind throws ClassCastException.
 * The one instance member sends a version check through ApiService with a VersionResponseHandler.
 */
package com.dratavik.kkym.ui.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.api.ApiService;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.bean.PayInfo;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.service.DownloadService3;
import com.dratavik.kkym.ui.activity.CommonActivity;
import com.dratavik.kkym.ui.dialog.ImageShareDialog;
import com.dratavik.kkym.ui.dialog.ShareMenuDialog;
import com.dratavik.kkym.ui.dialog.ShareSdkDialog;
import com.dratavik.kkym.ui.dialog.UpdateDialog;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.ui.activity.ScanActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ShareSDK 工具类
 */
public class ShareUtils {

    /**
     * Request code for the scan activity launch; match it in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 2;
    public static final int REQUEST_CODE_PICK = 3;
    public static final int REQUEST_CODE_UPDATE = 3;

    public static final int SHARE_TYPE_WEBPAGE = 4;
    public static final int RESULT_NONE = -1;
    public static final String EXTRA_GUIDE = "extra_guide";

    /**
     * Extras keys; openAboutPage fills EXTRA_INDEX and EXTRA_TITLE for CommonActivity.
     */
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SHARE_INFO = "share_info";
    public static final String EXTRA_UPDATE_INFO = "update_info";
    public static final String EXTRA_UPDATE_TYPE = "update_type";
    static final String TAG = ShareUtils.class.getSimpleName();

    /**
     * 显示更新窗口
     *
     * @param activity
     * @param info
     */
    static void showUpdateDialog(FragmentActivity activity, UpdateInfo info) {
        // Builds the dialog from the app's own UpdateInfo; showUpdateDialogFor does the same from
        // an Umeng UpdateResponse.
        UpdateDialog dialog = UpdateDialog.newInstance(info);
        dialog.a(activity.i(), EXTRA_UPDATE_INFO);
    }

    static void showUpdateDialogFor(FragmentActivity activity, UpdateResponse response) {
        UpdateDialog dialog = UpdateDialog.newInstance(response);
        dialog.a(activity.i(), EXTRA_UPDATE_INFO);
    }

    public static void showMessage(Context context, String message) {
    }

    @JavascriptInterface
    public static void handleJsCall(Context context, int type, String[] args) {
    }

    /**
     * 检查新版本
     */
    public static void checkUpdate(Context context, boolean showToast) {
        // Allows checks on any network and turns off Umeng's own popup, so UpdateStatusListener
        // decides what to show. The listener has to be set before update is called for the result
        // to reach it.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateListener listener = new UpdateStatusListener(context, showToast);
        UmengUpdateAgent.setUpdateListener(listener);
        UmengUpdateAgent.update(context);
    }

    /**
     * 打开扫码界面
     *
     * @param activity
     */
    public static void startCaptureActivity(Activity activity) {
        // The scan result comes back through the activity's onActivityResult under
        // REQUEST_CODE_SCAN.
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    public static void openAboutPage(Context context) {
        // CommonActivity receives index 2 and the title 关于 in its extras.
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_INDEX, 2);
        extras.putString(EXTRA_TITLE, "关于");
        CommonActivity.start(context, extras);
    }

    /**
     * 微信支付
     *
     * @param context
     * @param info
     */
    public static void payWithWechat(Context context, PayInfo info) {
        Logger.info(TAG, "调用微信支付");
        // Copies the seven PayInfo fields into the request object and submits it through the API
        // object created with the literal app id string; no result is returned to the caller.
        com.tencent.b.b.i.a_2 wxApi = com.tencent.b.b.i.e.a(context, "WECHAT_APP_ID");
        com.tencent.b.b.h.a_2 req = new com.tencent.b.b.h.a_2();
        req.c = info.appId;
        req.d = info.partnerId;
        req.e = info.prepayId;
        req.f = info.nonceStr;
        req.g = info.timeStamp;
        req.h = info.packageValue;
        req.i = info.sign;
        wxApi.a(req);
    }

    /**
     * 显示分享的dialog
     *
     * @param activity
     * @param shareInfo 分享的参数
     */
    public static void showShareDialog(FragmentActivity activity,
                                       ShareInfo shareInfo) {
        // Builds a ShareSdkDialog from shareInfo and displays it through the activity.
        ShareSdkDialog dialog = ShareSdkDialog.newInstance(shareInfo);
        dialog.a(activity.i(), EXTRA_SHARE_INFO);
    }

    public static void showShareChooser(Context context, ShareInfo info) {
        Logger.debug(TAG, "ShareInfo, imgarray:" + info.getImgArray());

        // Both listeners act on this same dialog instance, so either one closes it.
        ShareMenuDialog dialog = new ShareMenuDialog(context);

        dialog.setCancelListener(new ShareDialogClickListener(dialog));
        dialog.setItemClickListener(new ShareItemClickListener(dialog));
    }

    public static void shareToWechat(Context context, ShareInfo info) {
        // Shares a web page card to WeChat friends: title, description, image URL and link. The
        // result goes to the context cast as an AppBaseActivity.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(info.getTitle());
        shareParams.setText(info.getDesc());
        shareParams.setImageUrl(info.getImgUrl());
        shareParams.setUrl(info.getUrl());
        Platform sinaWeibo = ShareSDK.getPlatform(Wechat.NAME);
        sinaWeibo.setPlatformActionListener((AppBaseActivity) context);
        sinaWeibo.share(shareParams);
    }

    public static void shareToWechatMoments(Context context, ShareInfo info) {
        // Same card as shareToWechat, sent to WeChat Moments.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(info.getTitle());
        shareParams.setText(info.getDesc());
        shareParams.setImageUrl(info.getImgUrl());
        shareParams.setUrl(info.getUrl());
        Platform sinaWeibo = ShareSDK.getPlatform(WechatMoments.NAME);
        sinaWeibo.setPlatformActionListener((AppBaseActivity) context);
        sinaWeibo.share(shareParams);
    }

    public static void shareToWeibo(Context context, ShareInfo info) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(info.getTitle() + info.getUrl());
        shareParams.setImageUrl(info.getImgUrl());
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener((AppBaseActivity) context);
        weibo.share(shareParams);
    }

    public static void shareToQq(Context context, ShareInfo info) {
        // QQ carries the link in titleUrl rather than url.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(info.getTitle());
        shareParams.setText(info.getDesc());
        shareParams.setImageUrl(info.getImgUrl());
        shareParams.setTitleUrl(info.getUrl());
        Platform qqWeibo = ShareSDK.getPlatform(QQ.NAME);
        qqWeibo.setPlatformActionListener((AppBaseActivity) context);
        qqWeibo.share(shareParams);
    }

    public static void shareToQzone(Context context, ShareInfo info) {
        // Qzone uses the title as its text and carries the link in titleUrl; the description is
        // not sent.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setText(info.getTitle());
        shareParams.setImageUrl(info.getImgUrl());
        shareParams.setTitleUrl(info.getUrl());
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener((AppBaseActivity) context);
        qzone.share(shareParams);
    }

    public static void shareToSms(Context context, ShareInfo info) {
        // SMS sends only the description as text.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(info.getDesc());
        Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
        sms.setPlatformActionListener((AppBaseActivity) context);
        sms.share(shareParams);
    }

    public static void showShareFragment(FragmentActivity activity,
                                         ShareInfo shareInfo) {
        ImageShareDialog dialog = ImageShareDialog.newInstance(shareInfo);
        dialog.a(activity.i(), EXTRA_SHARE_INFO);
    }

    public static void shareImageToWechatMoments(Context context, ShareInfo info) {
        // Uses the path of the first entry of getImgFiles; an empty list
        // throws IndexOutOfBoundsException. No action listener is set, so no result is reported.
        String url = info.getImgFiles().get(0).getPath();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(info.getTitle());
        shareParams.setUrl(info.getUrl());
        shareParams.setImagePath(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.share(shareParams);
    }

    public static void shareImagesToTimeline(Context context, ShareInfo info) {
        // Launches the WeChat timeline share screen directly by component, with every image file
        // as a file URI and the description under the extra key Kdescription. startActivity throws
        // ActivityNotFoundException when that component is absent.
        List<File> fileList = info.getImgFiles();
        ArrayList<Uri> imageUris = new ArrayList<>();

        for (int i = 0; i < fileList.size(); i++) {
            imageUris.add(Uri.fromFile(fileList.get(i)));
        }

        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra("Kdescription", info.getDesc());
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(intent);
    }

    public static void startDownloadService(Context context, String downloadUrl, String title) {
        // Progress data from the service goes to NoopDataCallback and is discarded.
        NoopDataCallback callback = new NoopDataCallback();
        DownloadServiceConnection connection = new DownloadServiceConnection(callback);
        Intent intent = new Intent(context, DownloadService3.class);
        intent.putExtra("download_url", downloadUrl);
        // Starting the service before binding keeps it running independently of the binding. Once
        // bound, DownloadServiceConnection triggers the download.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Receives the response of ApiService.checkVersion; registerCallback therefore needs a
     * ShareUtils instance rather than a static call.
     */
    private AsyncHttpResponseHandler shareCallback = new VersionResponseHandler(this);

    public void registerCallback() {
        ApiService.checkVersion(shareCallback);
    }

    /**
     * Opens url in whichever app handles ACTION_VIEW for it; if no app matches, startActivity
     * throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
