/*
 * Receives a WebView file upload callback together with the requested accept type.
 */
package com.dratavik.kkym.ui.web;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface FileChooserCallback {
    void onFileChosen(ValueCallback<Uri> uploadMsg, String acceptType);
}
