/*
 * Connects KfActivity's view fields and click handlers to the inflated layout, then clears them
 * again. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it on the target. Three of the views also get listeners that forward their clicks to the
 * activity. unbind is meant to follow bind and sets all twelve fields back to null, so the
 * activity stops holding the views.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class KfActivity$$ViewBinder<T extends KfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method in that error. castView uses its own text when the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap on send does not queue a second request in the same
    // moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_kf, "field 'activityKf'");
    target.activityKf = finder.castView(view, R.id.activity_kf, "field 'activityKf'");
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
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.textView41, "field 'textView41'");
    target.textView41 = finder.castView(view, R.id.textView41, "field 'textView41'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.textView40, "field 'textView40'");
    target.textView40 = finder.castView(view, R.id.textView40, "field 'textView40'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // Unlike the other two wired views, bt_call forwards to the no-argument onViewClicked
    // overload, which opens the phone dialog instead of switching on the view id.
    view = finder.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'onViewClicked'");
    target.btCall = finder.castView(view, R.id.bt_call, "field 'btCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.btSend = null;
    target.activityKf = null;
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.textView41 = null;
    target.tvQq = null;
    target.textView40 = null;
    target.tvEmail = null;
    target.ivTel = null;
    target.btCall = null;
  }
}
