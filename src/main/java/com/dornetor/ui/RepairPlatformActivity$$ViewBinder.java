/*
 * Binds the platform activity's only WebView field by resource id and clears it on unbind. The
 * lookup throws if the id is absent, and the cast fails if that view isn't a WebView.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dornetor.R;

public class RepairPlatformActivity$$ViewBinder<T extends RepairPlatformActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.platformWb, "field 'platformWb'");
    target.platformWb = finder.castView(view, R.id.platformWb, "field 'platformWb'");
  }

  @Override
  public void unbind(T target) {
    target.platformWb = null;
  }
}
