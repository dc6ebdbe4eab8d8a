/*
 * Decides from the version check's body whether to offer an update. The body is read as an API
 * answer, and a success code leads to the update info. Its versionCode is then compared with the
 * installed one.
 */
package com.dratavik.kkym.ui.web;

import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import com.dratavik.kkym.ActivityStack;
import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.bean.BaseResult;
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.util.AboutInfoParser;

/**
 * Handles the version check response for ShareUtils.registerCallback. Only a server version code
 * above the installed one shows the update dialog, over the activity in front.
 */
class VersionResponseHandler extends AsyncHttpResponseHandler {

    final ShareUtils owner;

    VersionResponseHandler(ShareUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        // Any parse or field error is swallowed, and no dialog shows.
        try {
            // Decoded with the platform's default charset.
            String result = new String(responseBody);
            BaseResult br = AboutInfoParser.parseResult(result);
            if (br.getCode() == 10000) {
                UpdateInfo info = AboutInfoParser.parseUpdateInfo(br.getResultStr());
                int vc = AppContext.getInstance().getVersionCode();
                // For example, installed 3 and server 4 shows the dialog; 4 and 4, or 5 and 4,
                // show nothing.
                if (vc < info.versionCode) {
                    // If the front activity is not a FragmentActivity, the cast throws and the
                    // catch below drops it.
                    FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
                    ShareUtils.showUpdateDialog(activity, info);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A failed request is ignored, so the check offers nothing.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {

    }
}
