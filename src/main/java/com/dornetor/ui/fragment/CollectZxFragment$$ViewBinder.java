/*
 * Connects CollectZxFragment's three @Bind fields to views found by id in the source. bind looks
 * up rc_collection, head and refreshLayoutHome, casts each to its field's type and assigns it;
 * unbind sets the same fields back to null.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CollectZxFragment$$ViewBinder<T extends CollectZxFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name is used in that error
    // message.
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
