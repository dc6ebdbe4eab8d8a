/*
 * Receives the result of ImageShareDialog's image download. On success it attaches the files to
 * the dialog's ShareInfo, scans them, opens a ShareOptionDialog and calls the dialog's a(); on
 * failure it only reports the error.
 */
package com.dratavik.kkym.ui.dialog;

import android.view.View;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.utils.DownloadCallback;

import java.io.File;
import java.util.List;

class ImageDownloadCallback implements DownloadCallback {

    final ImageShareDialog dialog;

    ImageDownloadCallback(ImageShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(List<File> files) {
        // Set before newInstance so the ShareInfo handed to ShareOptionDialog already carries the
        // files, which that dialog counts to choose single or multi mode.
        dialog.shareInfo.setImgFiles(files);
        dialog.scanFiles(files);


        ShareOptionDialog.newInstance(dialog.shareInfo)
                .a(dialog.q().i(), "share_info");

        dialog.a();
    }

    @Override
    public void onFailure() {
        // Failure hides the progress bar and shows a toast; no dialog is closed or opened.
        dialog.progressBar.setVisibility(View.GONE);
        AppContext.showToast("图片保存失败");
    }
}
