/*
 * Looks up the six views of RefundStateActivity, stores them in the target's fields, and routes
 * clicks on the back button and the go-home text to the target's onViewClicked, which tells them
 * apart by id. unbind clears the same six fields again.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

public class RefundStateActivity$$ViewBinder<T extends com.dornetor.ui.RefundStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so ButterKnife fails with the quoted description if the layout
    // lacks any of these ids.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Debounced so that a quick double tap yields one onViewClicked call rather than two finish or
    // navigation attempts.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.refund_stateImg, "field 'refundStateImg'");
    target.refundStateImg = finder.castView(view, R.id.refund_stateImg, "field 'refundStateImg'");
    view = finder.findRequiredView(source, R.id.refund_stateText, "field 'refundStateText'");
    target.refundStateText = finder.castView(view, R.id.refund_stateText, "field 'refundStateText'");
    view = finder.findRequiredView(source, R.id.refund_gohome, "field 'refundGohome' and method 'onViewClicked'");
    target.refundGohome = finder.castView(view, R.id.refund_gohome, "field 'refundGohome'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the bound fields so the activity no longer holds its views; the listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.refundStateImg = null;
    target.refundStateText = null;
    target.refundGohome = null;
  }
}
