// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A vertical layout around one content view, with an optional ClassicsHeader above it and
 * ClassicsFooter below it (both hidden until used). Dragging down while the content is at its top
 * starts a refresh; dragging up while it is at its bottom starts a load-more (once a listener for
 * it is set). The header / footer stay shown until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View header;
    private View footer;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only ClassicsHeader and ClassicsFooter children are recognised, so with neither in
            // the layout no row ever shows, while SmartRefreshLayout falls back to its own default
            // header and footer.
            if (child instanceof ClassicsHeader) {
                header = child;
                header.setVisibility(GONE);
            } else if (child instanceof ClassicsFooter) {
                footer = child;
                footer.setVisibility(GONE);
            } else if (content == null) {
                content = child;
                // The content takes the height left between header and footer.
                LayoutParams lp = (LayoutParams) content.getLayoutParams();
                lp.height = 0;
                lp.weight = 1f;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.onLoadmoreListener = listener;
    }

    /**
     * The header is hidden at once here, whereas SmartRefreshLayout animates it back out of view.
     */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    private boolean start(int direction) {
        if (direction > 0 && onRefreshListener != null && !refreshing) {
            refreshing = true;
            if (header != null) {
                header.setVisibility(VISIBLE);
            }
            onRefreshListener.onRefresh(this);
            return true;
        }
        if (direction < 0 && onLoadmoreListener != null && !loading) {
            loading = true;
            if (footer != null) {
                footer.setVisibility(VISIBLE);
            }
            onLoadmoreListener.onLoadmore(this);
            return true;
        }
        return false;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                        pull = 1;
                    } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                        pull = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Nothing moves during the drag: the refresh or load-more starts only when the
                // finger lifts at least 60dp from where it went down, unlike the library, whose
                // header and footer follow the finger.
                if (pull != 0 && Math.abs(ev.getY() - downY) >= triggerDistance) {
                    start(pull);
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
        }
        return pull != 0;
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
}
