/*
 * Connects an InvoiceActivity instance to the views of its layout and later releases them. bind
 * looks up each view by resource id, casts it to the type of the matching field and stores it on
 * the target. Five of those views also get a click listener that forwards to one of the target's
 * two onViewClicked methods. unbind sets every field that bind filled back to null. bind must run
 * after the layout is set on the target, because each lookup requires the view to exist.
 */
package com.dornetor.ui;

import android.view.View;

import com.dornetor.R;

/**
 * The bound T lets bind and unbind write the activity's package-visible view fields directly, for
 * InvoiceActivity or any subclass of it.
 */
public class InvoiceActivity$$ViewBinder<T extends com.dornetor.ui.InvoiceActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to whatever view it
        // holds at that moment, so a lookup and its setOnClickListener must stay next to each
        // other.
        View view;
        // The third argument is used only in the error message. It names the field and, for
        // clickable views, the method as well, so a missing topbar_iv_center reports both.
        view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
        target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before it
        // re-enables itself, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // p0 is the clicked view itself. onViewClicked switches on its id, which lets the
                // four listeners that pass the view share one method.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
        target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
        view = finder.findRequiredView(source, R.id.textView31, "field 'textView31'");
        target.textView31 = finder.castView(view, R.id.textView31, "field 'textView31'");
        view = finder.findRequiredView(source, R.id.textView00, "field 'textView00'");
        target.textView00 = finder.castView(view, R.id.textView00, "field 'textView00'");
        view = finder.findRequiredView(source, R.id.tv_qytt, "field 'tvQytt' and method 'onViewClicked'");
        target.tvQytt = finder.castView(view, R.id.tv_qytt, "field 'tvQytt'");
        // tvQytt and tvPerson each get their own listener but reach the same method, which tells
        // them apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
        target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
        target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
        view = finder.findRequiredView(source, R.id.et_invoice_write, "field 'etInvoiceWrite'");
        target.etInvoiceWrite = finder.castView(view, R.id.et_invoice_write, "field 'etInvoiceWrite'");
        view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
        target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
        view = finder.findRequiredView(source, R.id.et_shuihao, "field 'etShuihao'");
        target.etShuihao = finder.castView(view, R.id.et_shuihao, "field 'etShuihao'");
        view = finder.findRequiredView(source, R.id.textView33, "field 'textView33'");
        target.textView33 = finder.castView(view, R.id.textView33, "field 'textView33'");
        view = finder.findRequiredView(source, R.id.et_invoice_content, "field 'etInvoiceContent'");
        target.etInvoiceContent = finder.castView(view, R.id.et_invoice_content, "field 'etInvoiceContent'");
        view = finder.findRequiredView(source, R.id.textView44, "field 'textView44'");
        target.textView44 = finder.castView(view, R.id.textView44, "field 'textView44'");
        // The layout id tv_price is stored in the field tvMoney. Renaming either one means
        // changing this line, the unbind line and the field's @Bind annotation together.
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_price, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.textView55, "field 'textView55'");
        target.textView55 = finder.castView(view, R.id.textView55, "field 'textView55'");
        view = finder.findRequiredView(source, R.id.et_more, "field 'etMore'");
        target.etMore = finder.castView(view, R.id.et_more, "field 'etMore'");
        view = finder.findRequiredView(source, R.id.textView66, "field 'textView66'");
        target.textView66 = finder.castView(view, R.id.textView66, "field 'textView66'");
        view = finder.findRequiredView(source, R.id.textView77, "field 'textView77'");
        target.textView77 = finder.castView(view, R.id.textView77, "field 'textView77'");
        view = finder.findRequiredView(source, R.id.et_person, "field 'etPerson'");
        target.etPerson = finder.castView(view, R.id.et_person, "field 'etPerson'");
        view = finder.findRequiredView(source, R.id.textView88, "field 'textView88'");
        target.textView88 = finder.castView(view, R.id.textView88, "field 'textView88'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.textView63, "field 'textView63'");
        target.textView63 = finder.castView(view, R.id.textView63, "field 'textView63'");
        view = finder.findRequiredView(source, R.id.textView99, "field 'textView99'");
        target.textView99 = finder.castView(view, R.id.textView99, "field 'textView99'");
        // tvLoction is both a bound field and a click target. Its click opens the address picker,
        // and the picker's result becomes this view's text.
        view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction' and method 'onViewClicked'");
        target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView100, "field 'textView100'");
        target.textView100 = finder.castView(view, R.id.textView100, "field 'textView100'");
        view = finder.findRequiredView(source, R.id.et_location, "field 'etLocation'");
        target.etLocation = finder.castView(view, R.id.et_location, "field 'etLocation'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // Unlike the other four, this listener calls the no-argument onViewClicked, the submit
        // handler, so the clicked view is not passed on.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
        target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
        target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.et_khh, "field 'etKhh'");
        target.etKhh = finder.castView(view, R.id.et_khh, "field 'etKhh'");
        view = finder.findRequiredView(source, R.id.et_khzh, "field 'etKhzh'");
        // The last three fields are plain text inputs with no listener. unbind below must list
        // every field set here to release them all.
        target.etKhzh = finder.castView(view, R.id.et_khzh, "field 'etKhzh'");
    }

    /**
     * Clearing each of the 33 fields set in bind drops the activity's references to its views. The
     * click listeners set in bind remain on the views and still refer to target.
     */
    @Override
    public void unbind(T target) {
        target.topbarIvCenter = null;
        target.topbarTvTitle = null;
        target.topbarTvTitlea = null;
        target.toplay = null;
        target.textView31 = null;
        target.textView00 = null;
        target.tvQytt = null;
        target.tvPerson = null;
        target.textView11 = null;
        target.etInvoiceWrite = null;
        target.textView22 = null;
        target.etShuihao = null;
        target.textView33 = null;
        target.etInvoiceContent = null;
        target.textView44 = null;
        target.tvMoney = null;
        target.textView55 = null;
        target.etMore = null;
        target.textView66 = null;
        target.textView77 = null;
        target.etPerson = null;
        target.textView88 = null;
        target.etPhone = null;
        target.textView63 = null;
        target.textView99 = null;
        target.tvLoction = null;
        target.textView100 = null;
        target.etLocation = null;
        target.tvSubmit = null;
        target.tvShuoming = null;
        target.etTel = null;
        target.etKhh = null;
        target.etKhzh = null;
    }
}
