/*
 * Declares how a screen gets a progress dialog, by message resource or text, and dismisses it.
 */
package com.dratavik.kkym.view;

import android.app.ProgressDialog;

/**
 * A screen that can show and dismiss a loading dialog.
 */
public interface LoadingView {
    ProgressDialog getLoadingDialog();

    ProgressDialog getLoadingDialog(int msgResId);

    ProgressDialog showLoadingDialog(String msg);

    void dismissLoadingDialog();
}
