/*
 * Looks up each view that RefundDetailActivity needs, stores it in the matching field of the
 * target, and sends clicks on the back button, the call text and the return text to the target's
 * one onViewClicked handler. bind must run after the activity's layout is set, because every
 * lookup is required and ButterKnife reports a missing id using the quoted field description.
 * unbind then clears the same fourteen fields that bind filled.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

public class RefundDetailActivity$$ViewBinder<T extends com.dornetor.ui.RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each click listener has to be attached
   * right after its own lookup and before view is reassigned to the next id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing wrapper drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap on back calls onViewClicked only once.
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
    // These order header views are filled by initView from stored preferences, while the
    // refunddetail views further down are filled later by the network response.
    view = finder.findRequiredView(source, R.id.neworderdetail_image, "field 'neworderdetailImage'");
    target.neworderdetailImage = finder.castView(view, R.id.neworderdetail_image, "field 'neworderdetailImage'");
    view = finder.findRequiredView(source, R.id.neworderdetail_topname, "field 'neworderdetailTopname'");
    target.neworderdetailTopname = finder.castView(view, R.id.neworderdetail_topname, "field 'neworderdetailTopname'");
    view = finder.findRequiredView(source, R.id.neworderdetail_toptime, "field 'neworderdetailToptime'");
    target.neworderdetailToptime = finder.castView(view, R.id.neworderdetail_toptime, "field 'neworderdetailToptime'");
    view = finder.findRequiredView(source, R.id.neworderdetail_toptaocan, "field 'neworderdetailToptaocan'");
    target.neworderdetailToptaocan = finder.castView(view, R.id.neworderdetail_toptaocan, "field 'neworderdetailToptaocan'");
    view = finder.findRequiredView(source, R.id.refunddetail_why, "field 'refunddetailWhy'");
    target.refunddetailWhy = finder.castView(view, R.id.refunddetail_why, "field 'refunddetailWhy'");
    view = finder.findRequiredView(source, R.id.refunddetail_money, "field 'refunddetailMoney'");
    target.refunddetailMoney = finder.castView(view, R.id.refunddetail_money, "field 'refunddetailMoney'");
    view = finder.findRequiredView(source, R.id.refunddetail_time, "field 'refunddetailTime'");
    target.refunddetailTime = finder.castView(view, R.id.refunddetail_time, "field 'refunddetailTime'");
    view = finder.findRequiredView(source, R.id.refunddetail_code, "field 'refunddetailCode'");
    target.refunddetailCode = finder.castView(view, R.id.refunddetail_code, "field 'refunddetailCode'");
    // Shares the back button's handler, and onViewClicked tells the views apart by id, so any new
    // clickable view bound here also needs its own case in that switch.
    view = finder.findRequiredView(source, R.id.refunddetail_call, "field 'refunddetailCall' and method 'onViewClicked'");
    target.refunddetailCall = finder.castView(view, R.id.refunddetail_call, "field 'refunddetailCall'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refunddetail_return, "field 'refunddetailReturn' and method 'onViewClicked'");
    target.refunddetailReturn = finder.castView(view, R.id.refunddetail_return, "field 'refunddetailReturn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
  }

  /**
   * Nulls every field set in bind so the activity stops holding references to its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.neworderdetailImage = null;
    target.neworderdetailTopname = null;
    target.neworderdetailToptime = null;
    target.neworderdetailToptaocan = null;
    target.refunddetailWhy = null;
    target.refunddetailMoney = null;
    target.refunddetailTime = null;
    target.refunddetailCode = null;
    target.refunddetailCall = null;
    target.refunddetailReturn = null;
    target.bottomLinear = null;
  }
}
