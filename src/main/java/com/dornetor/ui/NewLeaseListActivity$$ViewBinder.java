/*
 * Connects NewLeaseListActivity's five view fields to the views found in the source by resource
 * id, and clears them again on unbind. The back button also gets a debounced click listener that
 * calls the activity's onViewClicked.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class NewLeaseListActivity$$ViewBinder<T extends NewLeaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the field and method so that failure says which member needed the view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.newlease_recycler, "field 'newleaseRecycler'");
    target.newleaseRecycler = finder.castView(view, R.id.newlease_recycler, "field 'newleaseRecycler'");
    view = finder.findRequiredView(source, R.id.newlease_refresh, "field 'newleaseRefresh'");
    target.newleaseRefresh = finder.castView(view, R.id.newlease_refresh, "field 'newleaseRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls exactly the five fields that bind set, so the target keeps no references to the
    // views.
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.newleaseRecycler = null;
    target.newleaseRefresh = null;
  }
}
