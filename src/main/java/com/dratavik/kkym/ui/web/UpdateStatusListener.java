/*
 * Umeng update result handler. When an update is available it shows the update dialog for the
 * returned response. For no-update or timeout it prepares a message that is toasted only when
 * showToast is set.
 */
package com.dratavik.kkym.ui.web;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.util.Logger;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/** 应用更新 */

final class UpdateStatusListener implements UmengUpdateListener {
    final Context context;
    final boolean showToast;

    UpdateStatusListener(Context context, boolean showToast) {
        this.context = context;
        this.showToast = showToast;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        Logger.debug(ShareUtils.TAG, "UPDATE STATUS" + updateStatus);

        String message = "";
        // Statuses other than Yes, No and Timeout leave the message empty, so no toast appears
        // even with showToast set.
        switch (updateStatus) {
            case UpdateStatus.Yes: // has update
                UpdateInfo info = new UpdateInfo();
                info.versionName = updateInfo.version;
                info.updateLog = updateInfo.updateLog;
                // The context must be a FragmentActivity for this cast to succeed.
                ShareUtils.showUpdateDialogFor((FragmentActivity) context, updateInfo);
                break;
            case UpdateStatus.No: // has no update
                message = "已经是最新版本";
                break;
            case UpdateStatus.Timeout: // time out
                message = "超时";
                break;
        }

        if (showToast && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
