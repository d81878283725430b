/*
 * Connects NewPaymentActivity to its layout for ButterKnife. bind looks up eleven required views
 * by id in source, casts each into the matching field of target, and attaches debounced click
 * listeners to the back, cancel and pay views. All three listeners forward to
 * target.onViewClicked, which tells them apart by view id. unbind sets the same eleven fields back
 * to null, so the activity may use them only between the two calls.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class NewPaymentActivity$$ViewBinder<T extends com.dornetor.ui.NewPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // the layout, so every view bound here must exist in the inflated content.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.newpay_time, "field 'newpayTime'");
    target.newpayTime = finder.castView(view, R.id.newpay_time, "field 'newpayTime'");
    view = finder.findRequiredView(source, R.id.newpay_total, "field 'newpayTotal'");
    target.newpayTotal = finder.castView(view, R.id.newpay_total, "field 'newpayTotal'");
    view = finder.findRequiredView(source, R.id.newpay_yue, "field 'newpayYue'");
    target.newpayYue = finder.castView(view, R.id.newpay_yue, "field 'newpayYue'");
    view = finder.findRequiredView(source, R.id.newpay_zfb, "field 'newpayZfb'");
    target.newpayZfb = finder.castView(view, R.id.newpay_zfb, "field 'newpayZfb'");
    view = finder.findRequiredView(source, R.id.newpay_wx, "field 'newpayWx'");
    target.newpayWx = finder.castView(view, R.id.newpay_wx, "field 'newpayWx'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.newpay_cancle, "field 'newpayCancle' and method 'onViewClicked'");
    target.newpayCancle = finder.castView(view, R.id.newpay_cancle, "field 'newpayCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newpay_pay, "field 'newpayPay' and method 'onViewClicked'");
    target.newpayPay = finder.castView(view, R.id.newpay_pay, "field 'newpayPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.newpayTime = null;
    target.newpayTotal = null;
    target.newpayYue = null;
    target.newpayZfb = null;
    target.newpayWx = null;
    target.rgType = null;
    target.newpayCancle = null;
    target.newpayPay = null;
  }
}
