/*
 * Non-cancelable dialog offering three ways to share a ShareInfo's images. Two of the options
 * download first: loadImages splits the pipe-separated image list and passes either all entries or
 * only the first to ImageDownloader, whose ImageDownloadCallback then stores the files, scans them
 * and opens ShareOptionDialog. The third option shares straight to WeChat Moments through
 * ShareUtils. shareInfo is read from the Bundle set by newInstance, and progressBar is bound in
 * onCreateDialog; both must be set before any click.
 */
package com.dratavik.kkym.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavik.kkym.R;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.bean.ShareInfo;
import com.dratavik.kkym.util.CacheCleaner;
import com.dratavik.kkym.utils.ImageDownloader;
import com.dratavik.kkym.util.Logger;
import com.dratavik.kkym.ui.web.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageShareDialog extends DialogFragment implements View.OnClickListener{

    private static final String TAG = ImageShareDialog.class.getSimpleName();

    /**
     * Read directly by ImageDownloadCallback, which hides the bar on failure and attaches the
     * downloaded files to shareInfo on success.
     */
    ProgressBar progressBar;
    ShareInfo shareInfo;

    public static ImageShareDialog newInstance(ShareInfo shareInfo) {

        Bundle args = new Bundle();
        // The key "share_info" must match the one loadShareInfo reads back.
        args.putSerializable("share_info", shareInfo);

        ImageShareDialog dialog = new ImageShareDialog();
        dialog.g(args);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(q(), R.style.AppDialog);
        builder.setCancelable(false);

        View view = q().getLayoutInflater().inflate(R.layout.dialog_image_share, null);
        bindViews(view);
        // Runs only during dialog creation, so shareInfo stays null until onCreateDialog has been
        // called.
        loadShareInfo();
        builder.setView(view);

        return builder.create();
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.share_image_progressBar);

        RelativeLayout shareImagesLayout = (RelativeLayout) view.findViewById(R.id.share_image_layout_share_images_btn);
        RelativeLayout shareSlideImageLayout = (RelativeLayout) view.findViewById(R.id.share_image_layout_share_one_image_btn);
        RelativeLayout shareBestImageLayout = (RelativeLayout) view.findViewById(R.id.share_image_layout_share_best_btn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.share_list_btn_cancel);

        shareImagesLayout.setOnClickListener(this);
        shareSlideImageLayout.setOnClickListener(this);
        shareBestImageLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void loadShareInfo() {
        shareInfo = (ShareInfo) n().getSerializable("share_info");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_list_btn_cancel: // 取消分享
                a();
                break;
            case R.id.share_image_layout_share_images_btn: // 分享图集到朋友圈
                loadImages(0);
                break;
            case R.id.share_image_layout_share_one_image_btn: // 分享轮播图
                loadImages(1);
                break;

            // Needs an AppBaseActivity host, because the cast before the share throws
            // ClassCastException otherwise. This path downloads nothing and calls a() straight
            // away.
            case R.id.share_image_layout_share_best_btn: // 分享最美图片
                ((AppBaseActivity) q()).getLoadingDialog();
                ShareUtils.shareToWechatMoments(q(), shareInfo);
                a();
                break;
        }
    }

    @Override
    public void i() {
        super.i();
        // Relies on progressBar having been bound by onCreateDialog; before that the field is
        // null.
        progressBar.setVisibility(View.GONE);
    }

    private void loadImages(int type) {
        Logger.e(TAG, "ShareInfo, imgarray:" + shareInfo.getImgArray());
        // The bar stays visible until the download fails or i() runs; a successful download does
        // not hide it here.
        progressBar.setVisibility(View.VISIBLE);
        List<String> imgs = new ArrayList<>();
        // split takes a regex, so the pipe must be escaped: "a.jpg|b.jpg" gives two entries.
        // getImgArray must not return null, or this line throws.
        String[] imgArray = shareInfo.getImgArray().split("\\|");
        // Type 0 queues every entry, so both files in the example above; any other type queues
        // only the first, "a.jpg".
        if (type == 0) {
            for (int i=0; i<imgArray.length; i++){
                imgs.add(imgArray[i]);
                Logger.e(TAG, imgArray[i]);
            }
        }else{
            imgs.add(imgArray[0]);
        }

        // Files go into StoragePaths.imageDir. The callback holds this dialog and continues the
        // flow when downloads finish.
        new ImageDownloader(StoragePaths.imageDir, imgs, new ImageDownloadCallback(this)).start();
    }

    /**
     * Called by ImageDownloadCallback after a successful download; it passes q() and each file in
     * turn to CacheCleaner.scanFile.
     */
    void scanFiles(List<File> files) {
        for (File file : files) {
            CacheCleaner.scanFile(q(), file);
        }
    }
}
