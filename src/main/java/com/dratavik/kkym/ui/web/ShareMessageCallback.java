/*
 * Turns share result messages from ShareResultListener into toasts. what 1 shows a fixed success
 * text, 2 shows the error text carried in obj, and 3 reports a cancel; other codes show nothing.
 */
package com.dratavik.kkym.ui.web;

import android.os.Handler;
import android.os.Message;

import com.dratavik.kkym.AppContext;

class ShareMessageCallback implements Handler.Callback {
    final ShareResultListener owner;

    ShareMessageCallback(ShareResultListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AppContext.showToast( "分享成功");
                break;
            case 2:
                AppContext.showToast(msg.obj + "");
                break;
            case 3:
                AppContext.showToast(  "取消了分享");
                break;
            default:
                break;

        }
        // Returns true so the Handler treats every message as consumed.
        return true;
    }
}
