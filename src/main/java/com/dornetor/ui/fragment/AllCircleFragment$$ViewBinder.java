/*
 * Binds the three views that AllCircleFragment's layout provides to the fragment's fields by id,
 * and clears them again. bind looks each id up in source through the finder and casts the view to
 * the field's declared type; unbind sets the same three fields back to null so the fragment no
 * longer holds its views.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AllCircleFragment$$ViewBinder<T extends com.dornetor.ui.fragment.AllCircleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView takes a description of the target field, which ButterKnife uses in its
        // error when the id is not found in source.
        view = finder.findRequiredView(source, R.id.rc_collection, "field 'rcCollection'");
        target.rcCollection = finder.castView(view, R.id.rc_collection, "field 'rcCollection'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    }

    @Override
    public void unbind(T target) {
        target.rcCollection = null;
        target.head = null;
        target.refreshLayoutHome = null;
    }
}
