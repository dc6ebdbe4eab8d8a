// Stands in for the support library's PagerAdapter: gives a ViewPager its pages.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * destroyItem does nothing by default in this stub, unlike the support class, where it throws
 * UnsupportedOperationException.
 */
public abstract class PagerAdapter {

    /** The number of pages. */
    public abstract int getCount();

    /** Makes the page at this position in the container and returns its object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Whether this view is the page of this object. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Removes the page at this position. */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /** Before the pages are made. */
    public void startUpdate(ViewGroup container) {
    }

    /** After the pages are made. */
    public void finishUpdate(ViewGroup container) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
