/*
 * Connects TrainApplyActivity's view fields and click handler to its inflated layout. bind looks
 * up each required view by id in the source, casts it to the field's type, stores it on the
 * target, and wires three of those views to target.onViewClicked. unbind clears every field again
 * but leaves the click listeners on the views. The same ids appear in the activity's @Bind and
 * @OnClick annotations, so the two must be changed together.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * Typed on T extending TrainApplyActivity, so it can serve subclasses too, and writes straight to
 * the activity's package-private fields.
 */
public class TrainApplyActivity$$ViewBinder<T extends TrainApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so a listener must be attached right after
        // its own lookup, before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, then forwards the clicked view to
        // onViewClicked, where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });

        // These views are display-only: each is found, cast and stored with no listener.
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
        target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
        view = finder.findRequiredView(source, R.id.newapply_titleimage, "field 'newapplyTitleimage'");
        target.newapplyTitleimage = finder.castView(view, R.id.newapply_titleimage, "field 'newapplyTitleimage'");
        view = finder.findRequiredView(source, R.id.newapply_titlestate, "field 'newapplyTitlestate'");
        target.newapplyTitlestate = finder.castView(view, R.id.newapply_titlestate, "field 'newapplyTitlestate'");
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
        view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
        target.payMoney = finder.castView(view, R.id.pay_money, "field 'payMoney'");
        view = finder.findRequiredView(source, R.id.newapply_flightbi, "field 'newapplyFlightbi'");
        target.newapplyFlightbi = finder.castView(view, R.id.newapply_flightbi, "field 'newapplyFlightbi'");
        view = finder.findRequiredView(source, R.id.newapply_coupon, "field 'newapplyCoupon'");
        target.newapplyCoupon = finder.castView(view, R.id.newapply_coupon, "field 'newapplyCoupon'");
        view = finder.findRequiredView(source, R.id.newapply_pay, "field 'newapplyPay'");
        target.newapplyPay = finder.castView(view, R.id.newapply_pay, "field 'newapplyPay'");
        view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
        target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
        view = finder.findRequiredView(source, R.id.newapply_realmoney, "field 'newapplyRealmoney'");
        target.newapplyRealmoney = finder.castView(view, R.id.newapply_realmoney, "field 'newapplyRealmoney'");
        view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
        target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
        view = finder.findRequiredView(source, R.id.wxpay_middle, "field 'wxpayMiddle'");
        target.wxpayMiddle = finder.castView(view, R.id.wxpay_middle, "field 'wxpayMiddle'");
        view = finder.findRequiredView(source, R.id.newapply_ordercode, "field 'newapplyOrdercode'");
        target.newapplyOrdercode = finder.castView(view, R.id.newapply_ordercode, "field 'newapplyOrdercode'");
        view = finder.findRequiredView(source, R.id.newapply_creattime, "field 'newapplyCreattime'");
        target.newapplyCreattime = finder.castView(view, R.id.newapply_creattime, "field 'newapplyCreattime'");
        view = finder.findRequiredView(source, R.id.newapply_paytime, "field 'newapplyPaytime'");
        target.newapplyPaytime = finder.castView(view, R.id.newapply_paytime, "field 'newapplyPaytime'");
        view = finder.findRequiredView(source, R.id.wxpay_bottom, "field 'wxpayBottom'");
        target.wxpayBottom = finder.castView(view, R.id.wxpay_bottom, "field 'wxpayBottom'");
        // bottom_left and bottom_right share the handler used for title_back; onViewClicked tells
        // the three apart by view id.
        view = finder.findRequiredView(source, R.id.bottom_left, "field 'bottomLeft' and method 'onViewClicked'");
        target.bottomLeft = finder.castView(view, R.id.bottom_left, "field 'bottomLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.bottom_right, "field 'bottomRight' and method 'onViewClicked'");
        target.bottomRight = finder.castView(view, R.id.bottom_right, "field 'bottomRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });

        // wxpayBtn is bound as a field only and gets no click listener here.
        view = finder.findRequiredView(source, R.id.wxpay_btn, "field 'wxpayBtn'");
        target.wxpayBtn = finder.castView(view, R.id.wxpay_btn, "field 'wxpayBtn'");
        // line is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    /**
     * Nulls each field set by bind so the target holds no view references. The views keep their
     * click listeners, and those listeners still refer to target.
     */
    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
        target.titleShare = null;
        target.newapplyTitleimage = null;
        target.newapplyTitlestate = null;
        target.newallImage = null;
        target.tvPrName = null;
        target.tvTime = null;
        target.tvTaocan = null;
        target.newapplyMoney = null;
        target.payMoney = null;
        target.newapplyFlightbi = null;
        target.newapplyCoupon = null;
        target.newapplyPay = null;
        target.payStatus = null;
        target.newapplyRealmoney = null;
        target.payPrice = null;
        target.wxpayMiddle = null;
        target.newapplyOrdercode = null;
        target.newapplyCreattime = null;
        target.newapplyPaytime = null;
        target.wxpayBottom = null;
        target.bottomLeft = null;
        target.bottomRight = null;
        target.wxpayBtn = null;
        target.line = null;
    }
}
