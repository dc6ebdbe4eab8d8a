/*
 * Binds GuideActivity2's pager and experience button by resource id, casting each found view to
 * its field type, and sets both fields back to null on unbind.
 */
package com.dratavik.kkym.backup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dratavik.kkym.R;

public class GuideActivity2$$ViewBinder<T extends GuideActivity2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If a view is missing, findRequiredView fails and names the field from the quoted text.
    view = finder.findRequiredView(source, R.id.guide_experience, "field 'mExpericenceButton'");
    target.mExpericenceButton = finder.castView(view, R.id.guide_experience, "field 'mExpericenceButton'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPagerView'");
    target.mPagerView = finder.castView(view, R.id.pager, "field 'mPagerView'");
  }

  @Override public void unbind(T target) {
    target.mExpericenceButton = null;
    target.mPagerView = null;
  }
}
