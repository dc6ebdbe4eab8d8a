// Stand-in for the activity WeChat starts: hands each incoming request to the overrides, then finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * WeChat starts it with the extra {@code _wxapi_command_type}: 3 asks for a message
 * (onGetMessageFromWXReq), 4 shows one (onShowMessageFromWXReq). An extra
 * {@code _wxappextendobject_extInfo} makes the message carry a WXAppExtendObject with that extInfo.
 * Other commands are ignored.
 */
public class WechatHandlerActivity extends Activity {
    private static final int COMMAND_GET_MESSAGE = 3;
    private static final int COMMAND_SHOW_MESSAGE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

    private void handle(Intent intent) {
        int command = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
        if (command == COMMAND_GET_MESSAGE || command == COMMAND_SHOW_MESSAGE) {
            WXMediaMessage msg = new WXMediaMessage();
            String extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
            if (extInfo != null) {
                WXAppExtendObject object = new WXAppExtendObject();
                object.extInfo = extInfo;
                msg.mediaObject = object;
            }
            if (command == COMMAND_GET_MESSAGE) {
                onGetMessageFromWXReq(msg);
            } else {
                onShowMessageFromWXReq(msg);
            }
        }
        finish();
    }
}
