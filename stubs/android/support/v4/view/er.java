// Stands in for the support library's ViewPager page listener.
package android.support.v4.view;

public interface er {
    /** The pager scrolled: page on the left of the view, fraction and pixels shown of the next one. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** A new page is selected. */
    void b(int position);

    /** Scroll state: 0 idle, 1 dragging. */
    void a(int state);
}
