/*
 * Error overlay built in code: one centred line of text inside a LinearLayout. It is hidden at
 * start and only setErrorType changes its visibility.
 */
package com.dratavik.kkym.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands over a page that failed to load. Hidden until setErrorType(NETWORK_ERROR); a click on it
 * goes to the listener of setOnLayoutClickListener.
 */
public class EmptyLayout extends LinearLayout {

    /** A load started: the layout is hidden. */
    public static final int HIDE_LAYOUT = 1;
    /** The load failed: the network-error view shows. */
    public static final int NETWORK_ERROR = 3;

    private TextView messageView;

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setText("网络错误，点击重新加载");
        addView(messageView);
        // Starts GONE, so a page that loads fine never shows it.
        setVisibility(GONE);
    }

    /**
     * HIDE_LAYOUT hides the layout, NETWORK_ERROR shows it; other types change nothing.
     */
    public void setErrorType(int type) {
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
        } else if (type == NETWORK_ERROR) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The whole layout is the click target, not just the text.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
