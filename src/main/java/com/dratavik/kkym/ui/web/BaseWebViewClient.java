/*
 * Routes every link clicked in one WebView: image addresses go to the ImageSaveListener, and
 * anything else loads in place. The same object is registered as the page's script interface, so
 * the page can switch touch handling of the enclosing view on and off.
 */
package com.dratavik.kkym.ui.web;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratavik.kkym.util.UrlUtils;

/**
 * Loads links in the same WebView and hands image links to the ImageSaveListener. It is also the
 * page's "imagelistner" object: closetouch keeps the page's touches from the parent (the
 * pull-to-refresh frame), opentouch gives them back.
 */
public class BaseWebViewClient extends WebViewClient {

    final WebView webView;
    private ImageSaveListener imageSaveListener;

    public BaseWebViewClient(WebView webView, ImageSaveListener imageSaveListener) {
        this.webView = webView;
        this.imageSaveListener = imageSaveListener;
        // Pages must use the name exactly as spelled here, e.g. imagelistner.closetouch().
        webView.addJavascriptInterface(this, "imagelistner");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (UrlUtils.isImageUrl(url)) {
            imageSaveListener.saveImage(url, null);
        } else {
            view.loadUrl(url);
        }
        // Returns true on both paths, so the WebView never opens the link itself or hands it to
        // another app.
        return true;
    }

    @JavascriptInterface
    public void closetouch() {
        setParentEnabled(false);
    }

    @JavascriptInterface
    public void opentouch() {
        setParentEnabled(true);
    }

    // The script calls in on a background thread, so the change is posted to the view's thread.
    private void setParentEnabled(final boolean enabled) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((View) webView.getParent()).setEnabled(enabled);
            }
        });
    }
}
