/*
 * Binds the three view fields of an AllFragment from its inflated layout, and clears them again.
 * bind looks up each view by resource id in the source and casts it to the field's type. unbind
 * sets the same fields back to null, so the fragment stops holding its views.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed along so that ButterKnife can name the field in its error if
    // the id is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.rc_collection, "field 'rcCollection'");
    target.rcCollection = (RecyclerView) finder.castView(view, R.id.rc_collection, "field 'rcCollection'");
    view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (ClassicsHeader) finder.castView(view, R.id.head, "field 'head'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, AllFragment.isViewGone sees a null refreshLayoutHome and treats the fragment's
    // views as gone.
    target.rcCollection = null;
    target.head = null;
    target.refreshLayoutHome = null;
  }
}
