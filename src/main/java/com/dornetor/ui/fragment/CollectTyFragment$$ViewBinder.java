/*
 * Looks up three required views in the fragment's layout by resource id and assigns them to its
 * package-visible fields, cast to each field's declared type. unbind sets the same three fields
 * back to null so the fragment stops holding the views.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CollectTyFragment$$ViewBinder<T extends CollectTyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when this id is not found in
    // the source.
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
