/*
 * ButterKnife binder for WebActivity. bind looks up each of the five @Bind views by id in the
 * source and assigns it to the matching field, and unbind sets all five back to null.
 * findRequiredView fails with the given field description if a view is missing from the layout,
 * and castView casts to the field's declared type. Any change to WebActivity's @Bind fields needs
 * the matching change here.
 */
package com.dratavik.kkym.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dratavik.kkym.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_back_img_back, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.top_back_img_back, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.top_title_text, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.main_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.main_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.main_web_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.main_web_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.mTopTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorLayout = null;
  }
}
