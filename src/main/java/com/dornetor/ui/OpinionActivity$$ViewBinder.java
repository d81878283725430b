/*
 * Wires the feedback screen's views into the activity's fields and routes taps on the send button
 * and the top-bar center image to its onViewClicked handler. bind must run after the layout is
 * inflated, because every lookup goes through the finder against the given source. unbind clears
 * each reference that bind set.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class OpinionActivity$$ViewBinder<T extends com.dornetor.ui.OpinionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with an exception quoting the
   * description string when the view is absent. castView then converts the view to the field's
   * declared type. The local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_qs, "field 'etQs'");
    target.etQs = finder.castView(view, R.id.et_qs, "field 'etQs'");
    // The send button is stored in a field and also given a debouncing listener, so rapid repeated
    // taps are collapsed before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_kf, "field 'activityKf'");
    target.activityKf = finder.castView(view, R.id.activity_kf, "field 'activityKf'");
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
    view = finder.findRequiredView(source, R.id.lianxifangshi, "field 'lianxifangshi'");
    target.lianxifangshi = finder.castView(view, R.id.lianxifangshi, "field 'lianxifangshi'");
  }

  /**
   * Nulls the same eight fields that bind assigned, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.etQs = null;
    target.btSend = null;
    target.activityKf = null;
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.lianxifangshi = null;
  }
}
