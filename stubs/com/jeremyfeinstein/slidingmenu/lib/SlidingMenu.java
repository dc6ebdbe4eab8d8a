// Stand-in for the sliding side menu: holds the activity's content and a menu on its left, opened by a rightward swipe.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private final FrameLayout menuFrame;
    private final int touchSlop;
    private View content;
    private int behindOffset;
    private boolean showing;
    private float downX;
    private float downY;

    public SlidingMenu(Activity activity) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        menuFrame = new FrameLayout(activity);
        menuFrame.setVisibility(INVISIBLE);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The stand-in has one menu, on the left. */
    public void setMode(int mode) {
    }

    /** The stand-in opens on a swipe anywhere over the content. */
    public void setTouchModeAbove(int mode) {
    }

    /** How much of the content stays in view while the menu shows. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    /** The menu shows at once, so there is no fade. */
    public void setFadeEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub; the real SlidingMenu uses the degree for its fade while the menu
     * slides.
     */
    public void setFadeDegree(float degree) {
    }

    /** Attaches to the activity: its content view moves into this menu, which takes its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // The slideStyle is ignored: this stub always moves the content view's first child, unlike
        // the real SlidingMenu, which wraps the whole window for SLIDING_WINDOW.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content);
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout. */
    public void setMenu(int layoutRes) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, true);
    }

    /** Whether the menu shows. */
    public boolean isMenuShowing() {
        return showing;
    }

    /** Closes the menu, showing the content alone. */
    public void showContent() {
        show(false);
    }

    private void show(boolean open) {
        showing = open;
        menuFrame.setVisibility(open ? VISIBLE : INVISIBLE);
        placeContent();
    }

    private void placeContent() {
        if (content != null) {
            // The content jumps to its place with no slide, unlike the real SlidingMenu, which
            // scrolls it smoothly.
            content.setTranslationX(showing ? menuFrame.getWidth() : 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        menuFrame.getLayoutParams().width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** A horizontal swipe to the right opens the menu, one to the left closes it. */
    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        boolean swipe = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && (dx > 0) != showing;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return swipe;
            case MotionEvent.ACTION_UP:
                if (swipe) {
                    show(!showing);
                }
                return swipe;
            default:
                return false;
        }
    }
}
