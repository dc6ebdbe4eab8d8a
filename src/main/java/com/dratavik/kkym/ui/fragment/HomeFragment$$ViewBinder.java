/*
 * Fills HomeFragment's four view fields from its inflated layout in bind, and clears them again in
 * unbind.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing and castView checks the view's type; the
        // quoted field name is only used in those error messages.
        view = finder.findRequiredView(source, 2131558542, "field 'mWebView'");
        target.mWebView = finder.castView(view, 2131558542, "field 'mWebView'");
        view = finder.findRequiredView(source, 2131558588, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, 2131558588, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, 2131558544, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, 2131558544, "field 'mProgressBar'");
        view = finder.findRequiredView(source, 2131558543, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, 2131558543, "field 'mErrorLayout'");
    }

    /**
     * Dropping the references means the fragment no longer holds its views after they are torn
     * down, and any later use of these fields sees null.
     */
    @Override public void unbind(T target) {
        target.mWebView = null;
        target.mPtrFrame = null;
        target.mProgressBar = null;
        target.mErrorLayout = null;
    }
}
