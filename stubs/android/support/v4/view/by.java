// Stands in for the support library's PagerAdapter: gives a ViewPager its pages.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class by {

    /** The number of pages. */
    public abstract int b();

    /** Makes the page at this position in the container and returns its object. */
    public abstract Object a(ViewGroup container, int position);

    /** Whether this view is the page of this object. */
    public abstract boolean a(View view, Object object);

    /** Removes the page at this position. */
    public void a(ViewGroup container, int position, Object object) {
    }

    /** Before the pages are made. */
    public void a(ViewGroup container) {
    }

    /** After the pages are made. */
    public void b(ViewGroup container) {
    }

    public Parcelable a() {
        return null;
    }

    public void a(Parcelable state, ClassLoader loader) {
    }
}
