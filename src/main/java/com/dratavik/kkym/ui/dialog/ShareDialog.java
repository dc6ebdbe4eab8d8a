/*
 * Bottom-anchored share sheet that sends a ShareInfo's link content to one of six targets through
 * ShareUtils. newInstance stores the ShareInfo under "share_info" and a(Bundle) reads it back.
 * onCreateDialog inflates the layout and wires every button, and h() stretches the window along
 * the bottom with a pop-up animation. After any target is chosen, onClick calls a(); the cancel
 * button uses ShareDialogDismissListener, which also calls a().
 */
package com.dratavik.kkym.ui.dialog;

import android.app.Dialog;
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

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.ui.web.ShareUtils;

public class ShareDialog extends DialogFragment implements View.OnClickListener{

    private static final String TAG = ShareDialog.class.getSimpleName();

    private static final int MESSAGE_DISMISS = 10001;

    private ShareInfo shareInfo;

    /**
     * Its callback, ShareDialogHandler, returns true for every message without acting on any of
     * them.
     */
    private Handler handler = new Handler(new ShareDialogHandler(this));

    public static ShareDialog newInstance(ShareInfo shareInfo) {
        ShareDialog dialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("share_info", shareInfo);
        dialog.g(args);
        return dialog;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The key must match newInstance. onClick dereferences shareInfo, so this read has to have
        // happened before any click.
        shareInfo = (ShareInfo) n().getSerializable("share_info");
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
        // c().getWindow() must be non-null here, or the attribute calls below throw. BOTTOM
        // gravity plus MATCH_PARENT width makes the sheet span the bottom edge.
        Window window = c().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setWindowAnimations(R.style.DialogAnimationPopUp);

        // Writing the params back is what applies the gravity and width changes to the window.
        window.setAttributes(params);
    }

    private void bindViews(View view) {
        view.findViewById(R.id.share_list_btn_wx).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_wx_moments).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_qq).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_sina).setOnClickListener(this);
        view.findViewById(R.id.share_list_btn_sms).setOnClickListener(this);

        // Cancel gets its own listener, so it bypasses onClick and the shareInfo logging there.
        view.findViewById(R.id.share_list_btn_cancel).setOnClickListener(new ShareDialogDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        // Logs on every target click and needs a non-null shareInfo.
        Logger.e(TAG, "shareTitle: " + shareInfo.getTitle() + ", shareImageUrl: " + shareInfo.getImgUrl());
        // WeChat, Moments, QQ and Qzone also request the host's loading dialog after sharing,
        // while Weibo and SMS do not. Each of those casts requires an AppBaseActivity host.
        switch (v.getId()) {
            case R.id.share_list_btn_wx:
                ShareUtils.shareToWechat(q(), shareInfo);
                ((AppBaseActivity) q()).getLoadingDialog();
                break;

            case R.id.share_list_btn_wx_moments:
                ShareUtils.shareToWechatMoments(q(), shareInfo);
                ((AppBaseActivity) q()).getLoadingDialog();
                break;

            case R.id.share_list_btn_sina:
                ShareUtils.shareToWeibo(q(), shareInfo);
                break;

            case R.id.share_list_btn_qq:
                ShareUtils.shareToQq(q(), shareInfo);
                ((AppBaseActivity) q()).getLoadingDialog();
                break;

            case R.id.share_list_btn_qzone:
                ShareUtils.shareToQzone(q(), shareInfo);
                ((AppBaseActivity) q()).getLoadingDialog();
                break;
            case R.id.share_list_btn_sms:
                ShareUtils.shareToSms(q(), shareInfo);
                break;
        }
        // Reached after every target case, so a() runs once per click.
        a();
    }
}
