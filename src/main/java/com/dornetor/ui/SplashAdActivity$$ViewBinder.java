/*
 * Binds SplashAdActivity's views for ButterKnife. bind finds the carousel and the enter image by
 * id and stores them in the target's fields, and it sends debounced clicks on the enter image to
 * onViewClicked. unbind clears both fields but leaves the click listener on the view.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;

public class SplashAdActivity$$ViewBinder<T extends SplashAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'mRollViewPager'");
    target.mRollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'mRollViewPager'");
    view = finder.findRequiredView(source, R.id.splashgo, "field 'splashgo' and method 'onViewClicked'");
    target.splashgo = finder.castView(view, R.id.splashgo, "field 'splashgo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRollViewPager = null;
    target.splashgo = null;
  }
}
