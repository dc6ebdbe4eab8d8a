/*
 * Base activity for the app's screens. onCreate registers the activity in ActivityStack, makes the
 * status bar translucent on KitKat and later and tints it, and onDestroy removes it again.
 * onResume and onPause report to MobclickAgent in pairs. It offers a progress dialog and a reused
 * loading dialog that onStop dismisses. As a PlatformActionListener, it turns each share outcome
 * into a message code sent to shareHandler, whose ShareHandlerCallback shows the toast.
 */
package com.dratavik.kkym.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dratavik.kkym.ActivityStack;
import com.dratavik.kkym.R;
import com.dratavik.kkym.ui.web.DialogFactory;
import com.dratavik.kkym.view.LoadingView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * A base activity
 */
public abstract class AppBaseActivity extends AppCompatActivity implements PlatformActionListener, LoadingView {

    /**
     * Recreated on every showProgress call, so dismissProgress only affects the most recent
     * dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Created once on demand and reused until dismissLoadingDialog clears it.
     */
    private ProgressDialog loadingDialog;

    private boolean loadingEnabled = true;

    /**
     * Built when the activity is constructed, so messages are handled on that thread's looper
     * whichever thread the share callback ran on.
     */
    Handler shareHandler = new Handler(new ShareHandlerCallback(this));



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().pushActivity(this);

        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, which is why there is a version
        // check here and @TargetApi on the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.colorPrimaryDark);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags
            // unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed activity leaves ActivityStack, so the stack's top is the one in front.
        ActivityStack.getInstance().popActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A loading dialog still open when the activity stops is dismissed and forgotten, so the
        // next showLoadingDialog builds a new one.
        dismissLoadingDialog();
    }

    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public ProgressDialog getLoadingDialog() {
        // Uses the default loading string, and it shows the dialog as well as returning it.
        return getLoadingDialog(R.string.loading);
    }

    @Override
    public ProgressDialog getLoadingDialog(int msgResId) {
        return showLoadingDialog(getString(msgResId));
    }

    @Override
    public ProgressDialog showLoadingDialog(String msg) {
        ProgressDialog dialog = null;
        if (loadingEnabled) {
            // The first call's message is used to create the dialog; later calls reuse that dialog
            // and only replace its message.
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createProgressDialog(this, msg);
            }
            // If DialogFactory.createProgressDialog returns null, nothing is shown and null is returned.
            if (loadingDialog != null) {
                loadingDialog.setMessage(msg);
                loadingDialog.show();
            }
            dialog = loadingDialog;
        }
        return dialog;
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingEnabled && loadingDialog != null) {
            // The reference is cleared only if dismiss succeeds; on an exception the stack trace
            // is printed and the old dialog is kept.
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享回调
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareHandler.sendEmptyMessage(1);
    }

    /**
     * 分享回调
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message message = new Message();
        message.what = 2;
        // Joins the error message and its cause as text, and either one prints as "null" when
        // absent.
        message.obj = throwable.getMessage() + throwable.getCause();
        shareHandler.sendMessage(message);
    }

    /**
     * 分享回调
     */
    @Override
    public void onCancel(Platform platform, int i) {
        shareHandler.sendEmptyMessage(3);
    }
}
