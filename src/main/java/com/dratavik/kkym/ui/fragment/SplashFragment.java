/*
 * Splash screen that copies a bundled logo image to the image folder, then opens MainActivity two
 * seconds after I() runs unless j() runs first and drops the pending task. It can also check for a
 * newer version: UpdateCheckHandler calls showUpdateDialog, whose answer comes back through
 * onActivityResult, which either starts DownloadService2 or logs, and in both cases navigates to
 * main.
 */
package com.dratavik.kkym.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.dratavik.kkym.R;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.api.ApiService;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.service.DownloadService2;
import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.dialog.UpdateDialog;
import com.dratavik.kkym.util.FilePathUtils;
import com.dratavik.kkym.util.Logger;

public class SplashFragment extends BaseFragment {
    private static final String FIRST_START_KEY = "first_start";
    private static final String TAG = SplashFragment.class.getSimpleName();
    private static final int MSG_RETRY = 1000;
    private static final int MSG_DONE = 1001;
    private static final int MSG_ERROR = 1002;

    private static final int REQUEST_UPDATE = 2;

    private SharedPreferences preferences;

    private int launchCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void setupViews(View contentView) {
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The "config" preferences file is opened in private mode, visible only to this app.
        preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Override
    protected void afterViewCreated() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash_screen_mob);
        try {
            // Written at quality 100 as about_logo.jpg; a failure is only logged, so the splash
            // continues.
            FilePathUtils.saveBitmap(getActivity(), StoragePaths.imageDir + "about_logo.jpg", bitmap, 100);
        } catch (Exception e) {
            Logger.error(TAG, "sava image to sd error: ", e);
        }
    }

    /**
     * One handler owns the delayed navigation, so j() can clear it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();

    @Override
    public void j() {
        super.j();
        // A null token removes every pending callback and message on this handler, including the
        // navigation task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void I() {
        super.I();
        // open the main screen after two seconds
        handler.postDelayed(new SplashNavigateTask(this), 2000);
    }

    final void navigateToMain() {
        // Starts MainActivity through the host activity and finishes it; getActivity() must be
        // non-null here.
        Intent it = new Intent();
        it.setClass(getActivity(), MainActivity.class);
        getActivity().startActivity(it);
        getActivity().finish();
    }

    private AsyncHttpResponseHandler updateCallback = new UpdateCheckHandler(this);

    void showUpdateDialog(UpdateInfo info) {
        UpdateDialog fragment = UpdateDialog.newInstance(info);
        // Targeting this fragment with REQUEST_UPDATE lets onActivityResult recognise the dialog's
        // answer.
        fragment.setTargetFragment(this, REQUEST_UPDATE);
        fragment.show(s(), "update");
    }

    public void checkUpdate() {
        ApiService.checkVersion(updateCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // navigateToMain below runs for every request code and result.
        if (requestCode == REQUEST_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.log(TAG, "立即更新");
                Intent upIntent = new Intent(getActivity(), DownloadService2.class);
                getActivity().startService(upIntent);
                getActivity().finish();
            } else {
                Logger.log(TAG, "以后再说");
            }
        }
        navigateToMain();
    }
}
