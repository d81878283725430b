/*
 * Binds the RecyclerView, the ClassicsHeader and the SmartRefreshLayout fields of a
 * TrainOrderFragment to views found in the source by layout id, and sets those fields back to null
 * on unbind.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

public class TrainOrderFragment$$ViewBinder<T extends com.dornetor.ui.fragment.TrainOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rc_collection, "field 'rcCollection'");
    target.rcCollection = finder.castView(view, R.id.rc_collection, "field 'rcCollection'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment drop its references to the old view hierarchy.
    target.rcCollection = null;
    target.head = null;
    target.refreshLayoutHome = null;
  }
}
