// Stand-in for the pull-to-refresh frame: a pull down on its content, when the handler allows it, begins a refresh.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The content follows the pull, slowed by the resistance. A pull past the ratio times the header
 * height (60 dp) begins the refresh: at release, or at once with setPullToRefresh(true).
 */
public class PtrFrameLayout extends FrameLayout {
    private static final int HEADER_HEIGHT_DP = 60;

    private final int touchSlop;
    private final int headerHeight;
    private PtrHandler handler;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh;
    private boolean pulling;
    private boolean refreshing;
    private float downX;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fixed at 60 dp in this stub; the real frame takes the height from its measured header
        // view.
        headerHeight = Math.round(HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    /** How long the content takes to move back after a pull that does not refresh. */
    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    /** How long the content takes to move back when the refresh ends. */
    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /** Whether the content stays a header height down while refreshing. */
    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }

    /** Ends the refresh. */
    public void refreshComplete() {
        refreshing = false;
        moveContent(0, durationToCloseHeader);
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

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                pulling = pulling || canPull(ev);
                if (pulling && !refreshing) {
                    content().setTranslationY(offset(ev));
                    if (pullToRefresh && offset(ev) >= threshold()) {
                        beginRefresh();
                    }
                }
                return pulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = pulling || (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull(ev));
                pulling = false;
                if (pulled && !refreshing) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset(ev) >= threshold()) {
                        beginRefresh();
                    } else {
                        moveContent(0, durationToClose);
                    }
                }
                return pulled;
            default:
                return false;
        }
    }

    /** A downward, mostly vertical move past the touch slop, when the handler allows a refresh. */
    private boolean canPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // The handler gets null for the header, since this stub has no header view; the real frame
        // passes its header.
        return isEnabled() && !refreshing && handler != null && getChildCount() > 0
                && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                && handler.checkCanDoRefresh(this, content(), null);
    }

    private float offset(MotionEvent ev) {
        return Math.max(0, (ev.getY() - downY) / resistance);
    }

    private float threshold() {
        return headerHeight * ratioOfHeaderHeightToRefresh;
    }

    private void beginRefresh() {
        refreshing = true;
        moveContent(keepHeaderWhenRefresh ? headerHeight : 0, durationToClose);
        handler.onRefreshBegin(this);
    }

    private void moveContent(float y, int duration) {
        if (getChildCount() > 0) {
            content().animate().translationY(y).setDuration(duration);
        }
    }

    private View content() {
        return getChildAt(0);
    }
}
