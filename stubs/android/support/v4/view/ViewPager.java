// Stands in for the support library's ViewPager: lays its adapter's pages side by side and shows one; a horizontal swipe turns the page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private Object[] pages = new Object[0];
    private int current;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Makes every page of the adapter and shows the first. */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.startUpdate(this);
        // Makes every page at once, unlike the support ViewPager, which by default keeps only the
        // current page and one on each side.
        pages = new Object[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        adapter.finishUpdate(this);
        current = 0;
        scrollTo(0, 0);
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = pageOf(child) * (r - l);
            child.layout(left, 0, left + r - l, b - t);
        }
        scrollTo(current * (r - l), 0);
    }

    private int pageOf(View child) {
        for (int i = 0; i < pages.length; i++) {
            if (adapter.isViewFromObject(child, pages[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                startDrag();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pages.length == 0) {
            return false;
        }
        float dx = downX - ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int width = Math.max(1, getWidth());
                    int x = (int) Math.max(0, Math.min((pages.length - 1) * width, current * width + dx));
                    scrollTo(x, 0);
                    if (listener != null) {
                        listener.onPageScrolled(x / width, (x % width) / (float) width, x % width);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A fling (fast enough) or a drag over half the width turns the page.
                    long millis = Math.max(1, ev.getEventTime() - ev.getDownTime());
                    float velocity = Math.abs(dx) * 1000f / millis;
                    boolean turn = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (velocity > minFlingVelocity || Math.abs(dx) > getWidth() / 2);
                    dragging = false;
                    select(turn ? current + (dx > 0 ? 1 : -1) : current);
                    if (listener != null) {
                        // Goes straight to idle, state 0, unlike the support ViewPager, which
                        // first reports state 2, settling, while it animates.
                        listener.onPageScrollStateChanged(0);
                    }
                }
                break;
        }
        return true;
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
            listener.onPageScrollStateChanged(1);
        }
    }

    private void select(int page) {
        page = Math.max(0, Math.min(pages.length - 1, page));
        // Jumps straight to the page, unlike the support ViewPager, which scrolls there smoothly
        // and keeps calling onPageScrolled on the way.
        scrollTo(page * getWidth(), 0);
        if (page != current) {
            current = page;
            if (listener != null) {
                listener.onPageSelected(page);
            }
        }
    }

    /** Hears the pager's pages turn. */
    public interface OnPageChangeListener {
        /** The pager scrolled: page on the left of the view, fraction and pixels shown of the next one. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** A new page is selected. */
        void onPageSelected(int position);

        /** Scroll state: 0 idle, 1 dragging. */
        void onPageScrollStateChanged(int state);
    }
}
