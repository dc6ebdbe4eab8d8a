/*
 * Binds and releases the three view fields of AboutFragment2. bind finds each view by its resource
 * id in the given source, casts it to the field's type and assigns it. unbind sets the same three
 * fields back to null.
 */
package com.dratavik.kkym.backup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dratavik.kkym.R;

public class AboutFragment2$$ViewBinder<T extends AboutFragment2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.back, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.back, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersionField'");
    target.mVersionField = finder.castView(view, R.id.version, "field 'mVersionField'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.mVersionField = null;
    target.mRecyclerView = null;
  }
}
