/*
 * Chrome client that keeps a TestFragment reference and uses WebChromeClient's default behaviour.
 */
package com.dratavik.kkym.ui.fragment;

import android.webkit.WebChromeClient;

class TestWebChromeClient extends WebChromeClient {

    final TestFragment fragment;

    TestWebChromeClient(TestFragment fragment) {
        this.fragment = fragment;
    }
}
