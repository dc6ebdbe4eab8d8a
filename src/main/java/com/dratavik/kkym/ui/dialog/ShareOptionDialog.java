/*
 * Non-cancelable dialog, opened by ImageDownloadCallback after a download, offering to send the
 * downloaded images to WeChat Moments or to a WeChat friend. a(Bundle) reads the ShareInfo and
 * uses its file count to choose multi-image mode (shareType 0) or single-image mode (1). bindViews
 * picks the title from that mode, and onClick picks the ShareUtils call. Every button click ends
 * with a().
 */
package com.dratavik.kkym.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.ui.web.ShareUtils;

import java.io.File;
import java.util.List;

public class ShareOptionDialog extends DialogFragment implements View.OnClickListener{
    private static final String TAG = ShareOptionDialog.class.getSimpleName();

    private ShareInfo shareInfo;
    private int shareType; //是否是图集分享，否则为单独图片分享
    private List<File> imgFiles;

    public static ShareOptionDialog newInstance(ShareInfo shareInfo) {
        ShareOptionDialog dialog = new ShareOptionDialog();
        Bundle args = new Bundle();
        args.putSerializable("share_info", shareInfo);
        dialog.g(args);
        return dialog;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        shareInfo = (ShareInfo) n().getSerializable("share_info");
        // getImgFiles must be non-null here, or size() throws; ImageDownloadCallback fills it
        // before creating this dialog.
        imgFiles = shareInfo.getImgFiles();
        // Example: three files give 0, one file gives 1, and an empty list also gives 1.
        if (imgFiles.size() > 1) {
            shareType = 0;
        }else {
            shareType = 1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(q(), R.style.AppDialog);
        builder.setCancelable(false);

        View view = q().getLayoutInflater().inflate(R.layout.dialog_share_option, null);

        bindViews(view);

        initData();

        builder.setView(view);

        return builder.create();
    }

    private void bindViews(View view) {
        TextView titleTv = (TextView) view.findViewById(R.id.share_option_title);
        // Reads shareType, which a(Bundle) sets; until then the field holds its default 0 and the
        // multi title would show.
        if (shareType == 0){
            titleTv.setText(b(R.string.title_image_multi_view));
        }else{
            titleTv.setText(b(R.string.title_image_single_view));
        }

        TextView mFriendsBtn = (TextView) view.findViewById(R.id.share_option_btn_share_moments);
        TextView mWechatBtn = (TextView) view.findViewById(R.id.share_option_btn_share_wechat);
        TextView mCancelBtn = (TextView) view.findViewById(R.id.share_list_btn_cancel);

        mFriendsBtn.setOnClickListener(this);
        mWechatBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Multi mode sends every image with shareImagesToTimeline. Single mode uses
            // shareImageToWechatMoments and also requests the host's loading dialog, which needs
            // an AppBaseActivity host.
            case R.id.share_option_btn_share_moments:
                /// 分享到朋友圈逻辑
                if (shareType == 0) {
                    ShareUtils.shareImagesToTimeline(q(), shareInfo);
                } else {
                    ShareUtils.shareImageToWechatMoments(q(), shareInfo);
                    ((AppBaseActivity) q()).getLoadingDialog();
                }
                break;
            // Sent through shareToWechat in both modes; shareType is not checked here.
            case R.id.share_option_btn_share_wechat:
                /// 发送给朋友
                ShareUtils.shareToWechat(q(), shareInfo);
                break;
        }


        // Cancel has no case of its own and reaches this line directly, as do both share buttons.
        a();
    }
}
