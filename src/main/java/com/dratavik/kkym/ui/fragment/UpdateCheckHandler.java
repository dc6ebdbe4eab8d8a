/*
 * Version check response handler for the splash fragment: it parses the body, and when the result
 * code is 10000 and the reported version code is above the installed one, asks the fragment to
 * show the update dialog.
 */
package com.dratavik.kkym.ui.fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.bean.BaseResult;
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.util.AboutInfoParser;

class UpdateCheckHandler extends AsyncHttpResponseHandler {

    final SplashFragment fragment;

    UpdateCheckHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        try {
            // Decoded with the platform default charset.
            String result = new String(responseBody);
            BaseResult br = AboutInfoParser.parseResult(result);
            if (br.getCode() == 10000) {
                UpdateInfo info = AboutInfoParser.parseUpdateInfo(br.getResultStr());
                //版本信息
                int vc = AppContext.getInstance().getVersionCode();
                // With version 5 installed and 6 reported the dialog shows; equal versions do not.
                if (vc < info.versionCode) {
                    fragment.showUpdateDialog(info);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {

    }
}
