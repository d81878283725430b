/*
 * Binds CouponActivity's six view fields to views found in its layout. bind looks up and casts
 * each id, and adds debounced click listeners to the top-bar icon and the second title text; both
 * forward to onViewClicked. unbind sets every field back to null.
 */
package com.dornetor.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing, so each listed view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    // The debounced listener drops rapid repeat taps before calling onViewClicked, which branches
    // on the view id.
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only bound and get no listener.
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
