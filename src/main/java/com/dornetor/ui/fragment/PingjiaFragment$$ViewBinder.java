/*
 * Binds PingjiaFragment's list, refresh header and refresh layout to its fields by id and casts
 * each view to its field's type, so binding fails on a missing id or a view of another type.
 * unbind sets the three fields to null, and the fragment's request callbacks check for this before
 * they use refreshLayoutHome.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PingjiaFragment$$ViewBinder<T extends PingjiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.head = null;
    target.refreshLayoutHome = null;
  }
}
