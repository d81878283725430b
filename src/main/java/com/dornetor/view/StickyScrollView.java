/*
 * Keeps a list of listeners and, after ScrollView's own handling, passes each scroll change to
 * them in the order they were added. A listener cannot be removed, and one added twice is called
 * twice.
 */
package com.dornetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that reports every scroll change to its listeners.
 */
public class StickyScrollView extends ScrollView {

    public interface ScrollChangeListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    private final List<ScrollChangeListener> listeners = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollChangeListener(ScrollChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollChangeListener listener : listeners) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }
}
