/*
 * Fills TestFragment's single WebView field in bind and clears it to null in unbind.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class TestFragment$$ViewBinder<T extends TestFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view or one of the wrong type throws, naming the quoted field.
        view = finder.findRequiredView(source, 2131558542, "field 'mWebView'");
        target.mWebView = finder.castView(view, 2131558542, "field 'mWebView'");
    }

    @Override public void unbind(T target) {
        target.mWebView = null;
    }
}
