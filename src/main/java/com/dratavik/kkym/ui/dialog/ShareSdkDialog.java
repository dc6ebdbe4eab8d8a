/*
 * Bottom share sheet that posts a ShareInfo to WeChat, WeChat Moments, Sina Weibo, QQ or Qzone by
 * calling the ShareSDK platform APIs directly. The ShareInfo travels in the argument Bundle under
 * "share_info" and is read back and logged in a(Bundle). onClick routes each button to a private
 * sender that fills Platform.ShareParams, attaches a new ShareResultListener and calls share, then
 * calls a(). All five senders use imgUrl when it is non-null and otherwise fall back to imgPath.
 */
package com.dratavik.kkym.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.R;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.ui.web.ShareResultListener;

public class ShareSdkDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = ShareSdkDialog.class.getSimpleName();

    private static final int MESSAGE_DISMISS = 10001;

    private ShareInfo shareInfo;

    /**
     * Its callback, ShareSdkHandler, returns true for every message without acting on any.
     */
    private Handler handler = new Handler(new ShareSdkHandler(this));

    public static ShareSdkDialog newInstance(ShareInfo shareInfo) {
        ShareSdkDialog dialog = new ShareSdkDialog();
        Bundle args = new Bundle();
        args.putSerializable("share_info", shareInfo);
        dialog.g(args);
        return dialog;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The key must match newInstance. Every sender and the onClick log read shareInfo, so it
        // must be set before any click.
        shareInfo = (ShareInfo) n().getSerializable("share_info");
        Logger.log(TAG, "shareType: " + shareInfo.getType() + "shareTitle: " + shareInfo.getTitle() + "shareDesc: " + shareInfo.getDesc()
                + "shareUrl: " + shareInfo.getUrl() + "shareImgUrl: " + shareInfo.getImgUrl());

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(q(), R.style.Theme_dialog);

        View view = q().getLayoutInflater().inflate(R.layout.dialog_share, null);
        bindViews(view);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void h() {
        super.h();
        // getWindow must return non-null here. Bottom gravity and MATCH_PARENT width make the
        // sheet span the bottom edge, and they take effect when written back below.
        Window window = c().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setWindowAnimations(R.style.DialogAnimationPopUp);

        window.setAttributes(params);
    }

    private void bindViews(View view) {
        view.findViewById(R.id.share_list_btn_wx).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_wx_moments).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_qq).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_sina).setOnClickListener(this);

        // Cancel bypasses onClick, so it triggers no share and no logging.
        view.findViewById(R.id.share_list_btn_cancel).setOnClickListener(new ShareSdkDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        Logger.e(TAG, "shareTitle: " + shareInfo.getTitle() + ", shareImageUrl: " + shareInfo.getImgUrl());
        switch (v.getId()) {
            case R.id.share_list_btn_wx:
                shareToWechat(q(), shareInfo);
                break;

            case R.id.share_list_btn_wx_moments:
                shareToWechatMoments(q(), shareInfo);
                break;

            case R.id.share_list_btn_sina:
                shareToSinaWeibo(q(), shareInfo);
                break;

            case R.id.share_list_btn_qq:
                shareToQq(q(), shareInfo);
                break;

            case R.id.share_list_btn_qzone:
                shareToQZone(q(), shareInfo);
                break;
        }
        // Runs after whichever sender was chosen, once per click routed here.
        a();
    }

    private void shareViaOneKey(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTitle(shareInfo.getTitle());
        oks.setTitleUrl(shareInfo.getUrl());
        oks.setText(shareInfo.getDesc());
        if (shareInfo.getType() == 0) {
            oks.setImageUrl(shareInfo.getImgUrl());
        }

        oks.setUrl(shareInfo.getUrl());
        oks.setSite(b(R.string.app_name));
        oks.setSiteUrl(shareInfo.getUrl());

        oks.setVenueName(b(R.string.app_name));
        oks.show(q());
    }

    private void shareToWechat(Context context, ShareInfo shareInfo) {
        // Web-page share carrying title, description and URL, with the image from the remote URL
        // when one is set.
        Platform.ShareParams weibo = new Platform.ShareParams();
        weibo.setShareType(Platform.SHARE_WEBPAGE);
        weibo.setTitle(shareInfo.getTitle());
        weibo.setText(shareInfo.getDesc());
        // Example: with imgUrl set the remote image is used; with imgUrl null, getImgPath is
        // passed instead whatever its value.
        if (shareInfo.getImgUrl() != null) {
            weibo.setImageUrl(shareInfo.getImgUrl());
        } else {
            weibo.setImagePath(shareInfo.getImgPath());
        }
        weibo.setUrl(shareInfo.getUrl());
        // The platform is looked up by name on every call, and a new ShareResultListener is
        // attached for each share.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new ShareResultListener());
        platform.share(weibo);
    }

    /**
     * Same parameters as shareToWechat; only the target platform differs.
     */
    private void shareToWechatMoments(Context context, ShareInfo shareInfo) {
        Platform.ShareParams weibo = new Platform.ShareParams();
        weibo.setShareType(Platform.SHARE_WEBPAGE);
        weibo.setTitle(shareInfo.getTitle());
        weibo.setText(shareInfo.getDesc());
        if (shareInfo.getImgUrl() != null) {
            weibo.setImageUrl(shareInfo.getImgUrl());
        } else {
            weibo.setImagePath(shareInfo.getImgPath());
        }

        weibo.setUrl(shareInfo.getUrl());
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(new ShareResultListener());
        platform.share(weibo);
    }

    private void shareToSinaWeibo(Context context, ShareInfo shareInfo) {
        Platform.ShareParams weibo = new Platform.ShareParams();
        // Weibo gets no share type or title. Title and URL are joined with no separator into the
        // text, so "Title" and "U" become "TitleU".
        weibo.setText(shareInfo.getTitle() + shareInfo.getUrl());
        if (shareInfo.getImgUrl() != null) {
            weibo.setImageUrl(shareInfo.getImgUrl());
        } else {
            weibo.setImagePath(shareInfo.getImgPath());
        }

        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new ShareResultListener());
        platform.share(weibo);
    }

    /**
     * QQ receives the link through setTitleUrl rather than setUrl; the image rule matches the
     * other senders.
     */
    private void shareToQq(Context context, ShareInfo shareInfo) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(shareInfo.getTitle());
        shareParams.setText(shareInfo.getDesc());
        if (shareInfo.getImgUrl() != null) {
            shareParams.setImageUrl(shareInfo.getImgUrl());
        } else {
            shareParams.setImagePath(shareInfo.getImgPath());
        }

        shareParams.setTitleUrl(shareInfo.getUrl());
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(new ShareResultListener());
        platform.share(shareParams);
    }

    private void shareToQZone(Context context, ShareInfo shareInfo) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Qzone's title is the app_name string rather than the ShareInfo title; both the title
        // link and the site URL come from getUrl.
        shareParams.setTitle(b(R.string.app_name));  //分享标题
        shareParams.setTitleUrl(shareInfo.getUrl()); // 标题的超链接
        shareParams.setText(shareInfo.getDesc());
        if (shareInfo.getImgUrl() != null) {
            shareParams.setImageUrl(shareInfo.getImgUrl());
        } else {
            shareParams.setImagePath(shareInfo.getImgPath());
        }

        // The site name is the same app_name string, fetched through AppContext instead of b().
        shareParams.setSite(AppContext.getInstance().getString(R.string.app_name));
        shareParams.setSiteUrl(shareInfo.getUrl());

        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(new ShareResultListener());
        platform.share(shareParams);
    }
}
