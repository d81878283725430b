/*
 * Connects the order screen's tab strip, two view pagers, top-bar views and order-type row to the
 * activity. The back image and the order-type row both forward taps to the single onViewClicked,
 * which tells them apart by view id. unbind clears every field that bind assigned.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class OrderActivity$$ViewBinder<T extends com.dornetor.ui.OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * with an exception quoting the given description, rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager1, "field 'viewpager1'");
    target.viewpager1 = finder.castView(view, R.id.viewpager1, "field 'viewpager1'");
    view = finder.findRequiredView(source, R.id.viewpager0, "field 'viewpager0'");
    target.viewpager0 = finder.castView(view, R.id.viewpager0, "field 'viewpager0'");
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    // The field is named orderTypell while its id is order_type. Its listener sends taps through
    // the same debounced path as the back image.
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderTypell' and method 'onViewClicked'");
    target.orderTypell = finder.castView(view, R.id.order_type, "field 'orderTypell'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the eight view references once the activity no longer needs them.
   */
  @Override public void unbind(T target) {
    target.slidingTabs = null;
    target.viewpager1 = null;
    target.viewpager0 = null;
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.orderTypell = null;
  }
}
