/*
 * Connects the activity's view fields to its layout and routes taps to its single click handler.
 * bind looks up ten views by resource id in the source, stores each cast view in the matching
 * target field, and gives six of them a debounced listener that forwards to onViewClicked. unbind
 * clears the same ten fields. bind must run after the layout is set, because every lookup is
 * required.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class RwxtFlightBActivity$$ViewBinder<T extends com.dornetor.ui.RwxtFlightBActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. findRequiredView fails with an error naming
   * the field and method from the quoted description if the id is absent, so a layout missing any
   * of these ids stops binding outright instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap opens one screen or sends one sign-in request. All six listeners call the
    // same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shaishai, "field 'tvShaishai' and method 'onViewClicked'");
    target.tvShaishai = finder.castView(view, R.id.tv_shaishai, "field 'tvShaishai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_hy, "field 'tvShareHy' and method 'onViewClicked'");
    target.tvShareHy = finder.castView(view, R.id.tv_share_hy, "field 'tvShareHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_register, "field 'tvShareRegister' and method 'onViewClicked'");
    target.tvShareRegister = finder.castView(view, R.id.tv_share_register, "field 'tvShareRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_poin, "field 'activityPoin'");
    target.activityPoin = finder.castView(view, R.id.activity_poin, "field 'activityPoin'");
  }

  /**
   * Drops the target's references to the bound views after unbind. The click listeners set in bind
   * stay attached to the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tvSign = null;
    target.tvShaishai = null;
    target.tvZan = null;
    target.tvShareHy = null;
    target.tvShareRegister = null;
    target.activityPoin = null;
  }
}
