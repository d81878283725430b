package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class AboutMeActivity$$ViewBinder<T extends com.dornetor.ui.AboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // bind must run after the content view is set.
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.copyright, "field 'copyright'");
    target.copyright = finder.castView(view, R.id.copyright, "field 'copyright'");
    view = finder.findRequiredView(source, R.id.bottomText, "field 'bottomText'");
    target.bottomText = finder.castView(view, R.id.bottomText, "field 'bottomText'");
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears only the three fields; the click listener set in bind is left on its view.
   */
  @Override public void unbind(T target) {
    target.version = null;
    target.copyright = null;
    target.bottomText = null;
  }
}
