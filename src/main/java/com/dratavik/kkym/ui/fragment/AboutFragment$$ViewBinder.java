/*
 * Binds the three views of AboutFragment's layout to its fields by id, casting each to the field's
 * type. unbind nulls the same fields, so the fragment holds no views afterwards.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dratavik.kkym.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.back, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersionField'");
    target.mVersionField = finder.castView(view, R.id.version, "field 'mVersionField'");
    view = finder.findRequiredView(source, R.id.about_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.about_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.mVersionField = null;
    target.mListView = null;
  }
}
