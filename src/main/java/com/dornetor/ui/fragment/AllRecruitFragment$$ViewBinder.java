/*
 * Finds the three views the list fragment uses by resource id, casts each one to its field's type
 * and assigns it to the target. unbind sets the same three fields back to null.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

public class AllRecruitFragment$$ViewBinder<T extends AllRecruitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is absent, the description string names the field in the error that
    // findRequiredView raises.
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
