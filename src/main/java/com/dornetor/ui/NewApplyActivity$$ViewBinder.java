/*
 * Connects NewApplyActivity's view fields to the views of its inflated layout and wires three
 * click listeners to its onViewClicked handler. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and assigns it straight onto the target, so
 * every field it writes must be visible from this package. unbind sets the same twenty fields back
 * to null.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type bound limits the target to NewApplyActivity or a subclass, so the direct field writes
 * compile against the fields that class declares.
 */
public class NewApplyActivity$$ViewBinder<T extends NewApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is absent from the source;
   * the quoted text names the field and method so the error shows which member needed the view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView casts the found view to the field's type (ImageView for titleBack) and throws,
    // naming the field, if the layout holds a view of another type under that id.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // it after the current one, so a fast double tap leads to a single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onViewClicked, which tells the buttons apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // The one local view is reused for every lookup; entries whose description names no method get
    // no listener.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.newapply_titleimage, "field 'newapplyTitleimage'");
    target.newapplyTitleimage = finder.castView(view, R.id.newapply_titleimage, "field 'newapplyTitleimage'");
    view = finder.findRequiredView(source, R.id.newapply_titlestate, "field 'newapplyTitlestate'");
    target.newapplyTitlestate = finder.castView(view, R.id.newapply_titlestate, "field 'newapplyTitlestate'");
    view = finder.findRequiredView(source, R.id.newapply_titletime, "field 'newapplyTitletime'");
    target.newapplyTitletime = finder.castView(view, R.id.newapply_titletime, "field 'newapplyTitletime'");
    view = finder.findRequiredView(source, R.id.newall_image, "field 'newallImage'");
    target.newallImage = finder.castView(view, R.id.newall_image, "field 'newallImage'");
    view = finder.findRequiredView(source, R.id.tv_pr_name, "field 'tvPrName'");
    target.tvPrName = finder.castView(view, R.id.tv_pr_name, "field 'tvPrName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_taocan, "field 'tvTaocan'");
    target.tvTaocan = finder.castView(view, R.id.tv_taocan, "field 'tvTaocan'");
    view = finder.findRequiredView(source, R.id.newapply_money, "field 'newapplyMoney'");
    target.newapplyMoney = finder.castView(view, R.id.newapply_money, "field 'newapplyMoney'");
    view = finder.findRequiredView(source, R.id.newapply_flightbi, "field 'newapplyFlightbi'");
    target.newapplyFlightbi = finder.castView(view, R.id.newapply_flightbi, "field 'newapplyFlightbi'");
    view = finder.findRequiredView(source, R.id.newapply_coupon, "field 'newapplyCoupon'");
    target.newapplyCoupon = finder.castView(view, R.id.newapply_coupon, "field 'newapplyCoupon'");
    view = finder.findRequiredView(source, R.id.newapply_pay, "field 'newapplyPay'");
    target.newapplyPay = finder.castView(view, R.id.newapply_pay, "field 'newapplyPay'");
    view = finder.findRequiredView(source, R.id.newapply_realmoney, "field 'newapplyRealmoney'");
    target.newapplyRealmoney = finder.castView(view, R.id.newapply_realmoney, "field 'newapplyRealmoney'");
    view = finder.findRequiredView(source, R.id.newapply_ordercode, "field 'newapplyOrdercode'");
    target.newapplyOrdercode = finder.castView(view, R.id.newapply_ordercode, "field 'newapplyOrdercode'");
    view = finder.findRequiredView(source, R.id.newapply_creattime, "field 'newapplyCreattime'");
    target.newapplyCreattime = finder.castView(view, R.id.newapply_creattime, "field 'newapplyCreattime'");
    view = finder.findRequiredView(source, R.id.newapply_paytime, "field 'newapplyPaytime'");
    target.newapplyPaytime = finder.castView(view, R.id.newapply_paytime, "field 'newapplyPaytime'");
    // bottomLeft and bottomRight are both stored and made clickable, because the activity rewrites
    // their labels once the pay result arrives.
    view = finder.findRequiredView(source, R.id.bottom_left, "field 'bottomLeft' and method 'onViewClicked'");
    target.bottomLeft = finder.castView(view, R.id.bottom_left, "field 'bottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_right, "field 'bottomRight' and method 'onViewClicked'");
    target.bottomRight = finder.castView(view, R.id.bottom_right, "field 'bottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the target's references to its views; the click listeners set in bind
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.newapplyTitleimage = null;
    target.newapplyTitlestate = null;
    target.newapplyTitletime = null;
    target.newallImage = null;
    target.tvPrName = null;
    target.tvTime = null;
    target.tvTaocan = null;
    target.newapplyMoney = null;
    target.newapplyFlightbi = null;
    target.newapplyCoupon = null;
    target.newapplyPay = null;
    target.newapplyRealmoney = null;
    target.newapplyOrdercode = null;
    target.newapplyCreattime = null;
    target.newapplyPaytime = null;
    target.bottomLeft = null;
    target.bottomRight = null;
  }
}
