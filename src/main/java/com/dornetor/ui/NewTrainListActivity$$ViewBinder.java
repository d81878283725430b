/*
 * Connects an activity's fields to the views in its layout and wires the back button. bind looks
 * up each view by id in source, casts it to the field's type and stores it on target. For
 * title_back it also sets a click listener that calls target.onViewClicked. unbind clears the same
 * five fields, so target keeps no view references after it runs.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTrainListActivity$$ViewBinder<T extends NewTrainListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This one view fills a field and also carries the click handler, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The debouncing listener drops taps that arrive together, so a quick double tap on back
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.newtrain_recycler, "field 'newtrainRecycler'");
        target.newtrainRecycler = finder.castView(view, R.id.newtrain_recycler, "field 'newtrainRecycler'");
        view = finder.findRequiredView(source, R.id.newtrain_refresh, "field 'newtrainRefresh'");
        target.newtrainRefresh = finder.castView(view, R.id.newtrain_refresh, "field 'newtrainRefresh'");
        view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
        target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so a later bind starts from a clean state.
     */
    @Override public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
        target.newtrainRecycler = null;
        target.newtrainRefresh = null;
        target.titleShare = null;
    }
}
