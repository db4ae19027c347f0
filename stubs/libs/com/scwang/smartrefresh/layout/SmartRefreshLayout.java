/** Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content child filling it. Dragging down while the content is at its top (or up while
 * at its bottom, load-more enabled) by more than 60dp and releasing calls onRefresh (onLoadMore);
 * no further call until finishRefresh() (finishLoadMore()). The drag shows as a content shift.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    /** An autoRefresh posted and not run yet; finishing an earlier refresh does not cancel it. */
    private boolean pending;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View c = content();
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        if (c != null) {
            measureChild(c, widthSpec, heightSpec);
            w = resolveSize(c.getMeasuredWidth(), widthSpec);
            h = resolveSize(c.getMeasuredHeight(), heightSpec);
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) c.layout(0, 0, r - l, b - t);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View c = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                super.dispatchTouchEvent(ev);
                return true; // keep receiving the gesture even if no child takes it
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && c != null && !refreshing && !loading) {
                    if (dy > touchSlop && !c.canScrollVertically(-1)) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !c.canScrollVertically(1)) {
                        dragging = -1;
                    }
                    if (dragging != 0) { // the gesture is ours from now on: the child gets a cancel
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging != 0) {
                    c.setTranslationY(dragging > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    int dir = dragging;
                    dragging = 0;
                    if (c != null) c.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= threshold) {
                        if (dir > 0 && dy > 0) startRefresh();
                        else if (dir < 0 && dy < 0) startLoadMore();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean startRefresh() {
        if (refreshing || loading || pending) return false;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore) return;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Refreshes as if pulled: when attached to a window, once the header has slid down (the
     * library's rebound animation, 300 ms), as the library calls onRefresh; at once otherwise.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || pending) return false;
        if (isAttachedToWindow()) {
            pending = true; // taken now so a second call before the post runs is refused
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    pending = false;
                    startRefresh();
                }
            }, 300);
            return true;
        }
        return startRefresh();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The flag clears at once here, so a new pull is taken straight away; the library first
        // shows the header's finish state and animates it closed.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
