/*
 * Binds a WXPayEntryActivity to its inflated layout. bind looks up each required view by resource
 * id in the source and casts it into the matching target field. It also attaches a debouncing
 * click listener to the back button and both bottom buttons, and all three forward to the target's
 * onViewClicked. unbind sets every field assigned in bind back to null. bind has to run once the
 * layout is set, which the activity does by calling ButterKnife.bind right after setContentView,
 * because findRequiredView fails on any id it cannot find.
 */
package com.dornetor.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type bound lets this binder serve WXPayEntryActivity or a subclass of it. Fields are
 * assigned directly on the target, so they must stay non-private in the activity, and this class
 * must stay in the same package.
 */
public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // One local is reused for every lookup. The description string passed with each id is only
      // the text used in the error raised when that view is missing or cannot be cast to the
      // field's type.
      View view;
      view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
      // castView returns the view as the declared field type, ImageView here, so a layout that
      // changes this id to another widget type fails at bind time rather than later.
      target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back does not
      // run the navigation in onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passing the clicked view lets onViewClicked switch on its id to tell title_back,
          // bottom_left and bottom_right apart.
          target.onViewClicked(p0);
        }
      });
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
      // bottom_left and bottom_right share the handler used by title_back. Their labels and
      // targets are set later by the activity from the payment outcome, not here.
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
      // The three wxpay containers are bound as LinearLayout. The activity later hides or shows
      // them according to the stored payment tag.
      view = finder.findRequiredView(source, R.id.wxpay_middle, "field 'wxpayMiddle'");
      target.wxpayMiddle = finder.castView(view, R.id.wxpay_middle, "field 'wxpayMiddle'");
      view = finder.findRequiredView(source, R.id.wxpay_bottom, "field 'wxpayBottom'");
      target.wxpayBottom = finder.castView(view, R.id.wxpay_bottom, "field 'wxpayBottom'");
      view = finder.findRequiredView(source, R.id.wxpay_btn, "field 'wxpayBtn'");
      target.wxpayBtn = finder.castView(view, R.id.wxpay_btn, "field 'wxpayBtn'");
    }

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
      target.wxpayMiddle = null;
      target.wxpayBottom = null;
      target.wxpayBtn = null;
    }
}
