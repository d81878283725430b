/*
 * Connects MoneybagActivity's view fields to the views in its inflated layout and wires its click
 * handling. bind looks up each view by resource id, checks its type, and stores it in the matching
 * field of the target. It also attaches a debounced click listener to nine of those views, and
 * every listener calls the same onViewClicked method. unbind later sets all 27 fields back to
 * null, so it must list exactly the fields that bind fills in.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * Generic in T so the binder also serves subclasses of MoneybagActivity. The fields it assigns
 * must not be private, because they are written directly from this class in the same package.
 */
public class MoneybagActivity$$ViewBinder<T extends com.dornetor.ui.MoneybagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // quoted text names the field and method that needed the view, so the failure message points
    // at them.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type (ImageView here). A layout
    // that uses a different widget class therefore fails at bind time rather than at first use.
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // A debounced listener drops a second click that arrives before the first has been handled on
    // the main thread. A quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view along, so onViewClicked tells the nine sources
        // apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener. Only the ids in onViewClicked's @OnClick list are wired
    // for clicks.
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_poin, "field 'tvPoin'");
    target.tvPoin = finder.castView(view, R.id.tv_poin, "field 'tvPoin'");
    view = finder.findRequiredView(source, R.id.money_prompt, "field 'moneyPrompt'");
    target.moneyPrompt = finder.castView(view, R.id.money_prompt, "field 'moneyPrompt'");
    view = finder.findRequiredView(source, R.id.money_web, "field 'moneyWeb'");
    target.moneyWeb = finder.castView(view, R.id.money_web, "field 'moneyWeb'");
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.ll0, "field 'll0' and method 'onViewClicked'");
    target.ll0 = finder.castView(view, R.id.ll0, "field 'll0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv33, "field 'tv33'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    // The custom-amount input is bound like the labels. checked() reads it only while ll5 is the
    // selected row.
    view = finder.findRequiredView(source, R.id.et_money1, "field 'etMoney1'");
    target.etMoney1 = finder.castView(view, R.id.et_money1, "field 'etMoney1'");
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    // The pay button is bound last; its click opens the payment method dialog or the verification
    // screen.
    view = finder.findRequiredView(source, R.id.money_pay, "field 'moneyPay' and method 'onViewClicked'");
    target.moneyPay = finder.castView(view, R.id.money_pay, "field 'moneyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.tvPoin = null;
    target.moneyPrompt = null;
    target.moneyWeb = null;
    target.tv0 = null;
    target.tv00 = null;
    target.ll0 = null;
    target.tv1 = null;
    target.tv11 = null;
    target.ll1 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.ll2 = null;
    target.llOne = null;
    target.tv3 = null;
    target.tv33 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.tv44 = null;
    target.ll4 = null;
    target.tv5 = null;
    target.etMoney1 = null;
    target.ll5 = null;
    target.llTwo = null;
    target.moneyPay = null;
  }
}
