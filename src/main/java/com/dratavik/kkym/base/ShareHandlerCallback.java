/*
 * Turns AboutBaseActivity's share message codes into toasts: 1 comes from onComplete, 2 from
 * onError with the error text in obj appended, and 3 from onCancel.
 */
package com.dratavik.kkym.base;

import android.os.Handler;
import android.os.Message;

import com.dratavik.kkym.AppContext;

class ShareHandlerCallback implements Handler.Callback {
    final AppBaseActivity activity;

    ShareHandlerCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AppContext.showToast("分享成功");
                break;
            case 2:
                AppContext.showToast("分享失败啦" + msg.obj);
                break;
            case 3:
                AppContext.showToast("取消了分享");
                break;
        }
        // Returning true marks every message as handled, unknown codes included, so the Handler's
        // own handleMessage is not called.
        return true;
    }
}
