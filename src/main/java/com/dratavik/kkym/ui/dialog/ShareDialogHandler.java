/*
 * Handler callback for ShareDialog that returns true for every message, what 10001 included, so
 * each counts as consumed, and takes no action for any of them.
 */
package com.dratavik.kkym.ui.dialog;

import android.os.Handler;
import android.os.Message;

class ShareDialogHandler implements Handler.Callback{

    final ShareDialog dialog;

    ShareDialogHandler(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:

                break;
        }
        return true;
    }
}
