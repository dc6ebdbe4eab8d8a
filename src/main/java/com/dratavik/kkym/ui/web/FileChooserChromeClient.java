/*
 * WebChromeClient whose three openChooser overloads all funnel into one call on a
 * FileChooserCallback, reduced to an upload callback plus an accept type. JavaScript alerts and
 * onShowFileChooser defer to the WebChromeClient base methods.
 */
package com.dratavik.kkym.ui.web;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserChromeClient extends WebChromeClient {
    private static final String TAG = FileChooserChromeClient.class.getSimpleName();
    private FileChooserCallback chooser;

    public FileChooserChromeClient(FileChooserCallback chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    public void openChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        chooser.onFileChosen(uploadMsg, acceptType);
    }

    /**
     * With no accept type given, an empty string is forwarded.
     */
    public void openChooser(ValueCallback<Uri> uploadMsg) {
        openChooser(uploadMsg, "");
    }

    /**
     * capture is dropped; only the accept type is forwarded.
     */
    public void openChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
