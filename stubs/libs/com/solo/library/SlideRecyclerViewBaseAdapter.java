// Stand-in for SwipeLayout's SlideRecyclerViewBaseAdapter (not served): only the members this app calls.
package com.solo.library;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A RecyclerView adapter whose rows hide the views named by getBindOnClickViewsIds (the row's
 * action buttons) until the row is swiped left; a swipe right hides them again. Once the data
 * changes every row starts hidden again.
 */
public abstract class SlideRecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int[] getBindOnClickViewsIds();

    public void setupRecyclerView(final RecyclerView recyclerView) {
        final int slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            showActions(recyclerView.getChildAt(i), false);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                showActions(view, false);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    showActions(recyclerView.getChildAt(i), false);
                }
            }
        });
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        float dx = e2.getX() - e1.getX();
                        if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e2.getY() - e1.getY())) {
                            View row = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                            if (row != null) {
                                // The action views just switch between shown and gone here, with
                                // no sliding of the row as the finger moves.
                                showActions(row, dx < 0);
                            }
                        }
                        return false;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private void showActions(View row, boolean show) {
        for (int id : getBindOnClickViewsIds()) {
            View action = row.findViewById(id);
            if (action != null) {
                action.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
