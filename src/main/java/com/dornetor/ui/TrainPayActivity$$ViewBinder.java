/*
 * Wires the views of TrainPayActivity's layout into its fields and sends clicks on five of them to
 * its single onViewClicked handler. bind looks up each id in source through the Finder, casts the
 * view to the field's type, and for clickable ids attaches a debouncing listener that forwards the
 * clicked view. unbind nulls every field that bind set. bind needs the layout already set on the
 * target, and the fields cannot be used after unbind.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * Generic over T, so any subclass of TrainPayActivity is bound by the same code; it writes the
 * target's package-visible fields directly.
 */
public class TrainPayActivity$$ViewBinder<T extends TrainPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes findRequiredView fail, and the quoted string
   * names the field and method in that error. The local view is reused for every lookup, so each
   * listener must be attached right after its own cast and before the next lookup replaces view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // All listeners forward to the same onViewClicked, which tells the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView casts to the type of the field it is assigned to, here a TextView, so a view of
    // another type in the layout fails at this point rather than later.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.flightpay_img, "field 'flightpayImg'");
    target.flightpayImg = finder.castView(view, R.id.flightpay_img, "field 'flightpayImg'");
    view = finder.findRequiredView(source, R.id.flightpay_title, "field 'flightpayTitle'");
    target.flightpayTitle = finder.castView(view, R.id.flightpay_title, "field 'flightpayTitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.flightpay_time, "field 'flightpayTime'");
    target.flightpayTime = finder.castView(view, R.id.flightpay_time, "field 'flightpayTime'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.flightpay_type, "field 'flightpayType'");
    target.flightpayType = finder.castView(view, R.id.flightpay_type, "field 'flightpayType'");
    view = finder.findRequiredView(source, R.id.flightpay_name, "field 'flightpayName'");
    target.flightpayName = finder.castView(view, R.id.flightpay_name, "field 'flightpayName'");
    view = finder.findRequiredView(source, R.id.flightpay_areaCode, "field 'flightpayAreaCode'");
    target.flightpayAreaCode = finder.castView(view, R.id.flightpay_areaCode, "field 'flightpayAreaCode'");
    // The area-code selector takes clicks as well as being a field.
    view = finder.findRequiredView(source, R.id.flightpay_selectCode, "field 'flightpaySelectCode' and method 'onViewClicked'");
    target.flightpaySelectCode = finder.castView(view, R.id.flightpay_selectCode, "field 'flightpaySelectCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flightpay_phoneNum, "field 'flightpayPhoneNum'");
    target.flightpayPhoneNum = finder.castView(view, R.id.flightpay_phoneNum, "field 'flightpayPhoneNum'");
    // The coupon row also takes clicks; the handler opens the coupon screen from it.
    view = finder.findRequiredView(source, R.id.flightpay_coupons, "field 'flightpayCoupons' and method 'onViewClicked'");
    target.flightpayCoupons = finder.castView(view, R.id.flightpay_coupons, "field 'flightpayCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flightpay_feixingbbi, "field 'flightpayFeixingbbi'");
    target.flightpayFeixingbbi = finder.castView(view, R.id.flightpay_feixingbbi, "field 'flightpayFeixingbbi'");
    view = finder.findRequiredView(source, R.id.flightpay_switch, "field 'flightpaySwitch'");
    target.flightpaySwitch = finder.castView(view, R.id.flightpay_switch, "field 'flightpaySwitch'");
    view = finder.findRequiredView(source, R.id.flightpay_price, "field 'flightpayPrice'");
    target.flightpayPrice = finder.castView(view, R.id.flightpay_price, "field 'flightpayPrice'");
    // flightpay_pay and pay_1 both lead to order submission in onViewClicked.
    view = finder.findRequiredView(source, R.id.flightpay_pay, "field 'flightpayPay' and method 'onViewClicked'");
    target.flightpayPay = finder.castView(view, R.id.flightpay_pay, "field 'flightpayPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_1, "field 'pay1' and method 'onViewClicked'");
    target.pay1 = finder.castView(view, R.id.pay_1, "field 'pay1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_2 is bound as a field only and gets no listener; the activity switches its visibility
    // against pay_1.
    view = finder.findRequiredView(source, R.id.pay_2, "field 'pay2'");
    target.pay2 = finder.castView(view, R.id.pay_2, "field 'pay2'");
  }

  /**
   * Clears the same twenty fields bind set, so the target holds no view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.flightpayImg = null;
    target.flightpayTitle = null;
    target.tv1 = null;
    target.flightpayTime = null;
    target.tv2 = null;
    target.flightpayType = null;
    target.flightpayName = null;
    target.flightpayAreaCode = null;
    target.flightpaySelectCode = null;
    target.flightpayPhoneNum = null;
    target.flightpayCoupons = null;
    target.flightpayFeixingbbi = null;
    target.flightpaySwitch = null;
    target.flightpayPrice = null;
    target.flightpayPay = null;
    target.pay1 = null;
    target.pay2 = null;
  }
}
