/*
 * Non-cancelable update prompt that can be built from the app's own UpdateInfo or from an Umeng
 * UpdateResponse. Each factory stores an update_type flag, 0 for UpdateInfo and 1 for
 * UpdateResponse, beside the object under "update_info". a(Bundle) reads the flag and, for type 1,
 * copies the log and version into a new UpdateInfo, so bindViews only ever reads updateInfo. The
 * buttons are wired to DismissClickListener and UpdateClickListener, each given this dialog.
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
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.util.Logger;
import com.umeng.update.UpdateResponse;

public class UpdateDialog extends DialogFragment{
    private static final String TAG = UpdateDialog.class.getSimpleName();


    private UpdateInfo updateInfo;
    UpdateResponse updateResponse;

    int updateType;
    public static UpdateDialog newInstance(UpdateInfo updateInfo) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putInt("update_type", 0);
        args.putSerializable("update_info", updateInfo);

        dialog.g(args);

        return dialog;
    }

    public static UpdateDialog newInstance(UpdateResponse updateResponse) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putInt("update_type", 1);
        // The UpdateResponse shares the update_info key; only update_type tells a(Bundle) which
        // cast to apply.
        args.putSerializable("update_info", updateResponse);
        dialog.g(args);

        return dialog;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        updateType = n().getInt("update_type");
        Logger.e(TAG, "type: " + updateType);

        // Any flag other than 0 takes the UpdateResponse path. For example, type 1 copies
        // updateResponse.version into versionName and updateLog across unchanged.
        if (updateType == 0) {
            updateInfo = (UpdateInfo) n().getSerializable("update_info");
        }else{
            updateResponse = (UpdateResponse) n().getSerializable("update_info");
            updateInfo = new UpdateInfo();
            updateInfo.updateLog = updateResponse.updateLog;
            updateInfo.versionName = updateResponse.version;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(q(), R.style.AppDialog);
        builder.setCancelable(false);
        builder.setNegativeButton("以后再说", new DismissClickListener(this));
        builder.setPositiveButton("立即更新", new UpdateClickListener(this));

        View view = q().getLayoutInflater().inflate(R.layout.dialog_update, null);

        bindViews(view);

        builder.setView(view);

        return builder.create();
    }

    private void bindViews(View view) {
        TextView versionNameTv = (TextView) view.findViewById(R.id.update_dialog_version_tv);
        // title_update_version is a format string filled with versionName; updateInfo is null
        // until a(Bundle) has run.
        versionNameTv.setText(r().getString(R.string.title_update_version, updateInfo.versionName));

        TextView updateLogTv = (TextView) view.findViewById(R.id.update_dialog_log_tv);
        updateLogTv.setText(updateInfo.updateLog);
    }
}
