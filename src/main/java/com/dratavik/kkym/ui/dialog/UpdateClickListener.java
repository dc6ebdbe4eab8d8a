/*
 * Handles a click on an UpdateDialog button. When the dialog's update type is 1, it installs a
 * package that UmengUpdateAgent has already downloaded for the response, or starts that download
 * if there is none.
 */
package com.dratavik.kkym.ui.dialog;

import android.content.DialogInterface;

import com.umeng.update.UmengUpdateAgent;

import java.io.File;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For any other update type, the click takes no action here.
        if (this.dialog.updateType == 1) {
            File file = UmengUpdateAgent.downloadedFile(this.dialog.q(), this.dialog.updateResponse);
            if (null == file) {
                // 没有本地文件则下载
                UmengUpdateAgent.startDownload(this.dialog.q(), this.dialog.updateResponse);
            } else {
                // 有本地文件则安装
                UmengUpdateAgent.startInstall(this.dialog.q(), file);
            }
        }
    }
}
