/*
 * Connects the views of the inflated layout to TrainSubmitActivity's fields and clears them again.
 * bind looks up each view by id through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. For the three clickable views it also installs a listener that
 * forwards to the target's onViewClicked, which tells them apart by view id. unbind is meant to
 * run after bind and resets those same fields to null.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.dornetor.widgit.MyGridView;

/**
 * T is bounded by TrainSubmitActivity so the assignments compile against its fields, which have no
 * access modifier and so are reachable only because this binder sits in the same package.
 */
public class TrainSubmitActivity$$ViewBinder<T extends TrainSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself. findRequiredView
   * throws when an id is absent, and castView throws when the view is not of the field's type; the
   * description string becomes the error message. A layout missing any of these ids therefore
   * stops binding at that point, leaving the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onViewClicked because this one view serves both,
    // and the same view reference is reused for the listener right below.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a double tap on the back icon reaches onViewClicked once.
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
    // Plain fields like this one are only looked up and cast; no listener is attached.
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
    target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.textView27, "field 'textView27'");
    target.textView27 = finder.castView(view, R.id.textView27, "field 'textView27'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.textView28, "field 'textView28'");
    target.textView28 = finder.castView(view, R.id.textView28, "field 'textView28'");
    view = finder.findRequiredView(source, R.id.et_location, "field 'etLocation'");
    target.etLocation = finder.castView(view, R.id.et_location, "field 'etLocation'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    // gridView is cast to the project's MyGridView, so the layout element with this id must be
    // that class or a subclass.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // Second clickable view: taps on the submit text go to the same onViewClicked, which runs
    // validation before sending the order.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv66, "field 'tv66'");
    // The WebView stored here is configured and loaded by onCreate immediately after
    // ButterKnife.bind returns.
    view = finder.findRequiredView(source, R.id.wb_help, "field 'wbHelp'");
    target.wbHelp = finder.castView(view, R.id.wb_help, "field 'wbHelp'");
    view = finder.findRequiredView(source, R.id.rl_jieshao, "field 'rlJieshao'");
    target.rlJieshao = finder.castView(view, R.id.rl_jieshao, "field 'rlJieshao'");
    view = finder.findRequiredView(source, R.id.newtrain_typetext, "field 'newtrainTypetext'");
    target.newtrainTypetext = finder.castView(view, R.id.newtrain_typetext, "field 'newtrainTypetext'");
    // Third clickable view; its clicks open the licence-type bottom dialog through onViewClicked.
    view = finder.findRequiredView(source, R.id.newtrain_typesel, "field 'newtrainTypesel' and method 'onViewClicked'");
    target.newtrainTypesel = finder.castView(view, R.id.newtrain_typesel, "field 'newtrainTypesel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 22 fields that bind assigned, in the same order, so the target stops referencing the
   * views; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv00 = null;
    target.textView26 = null;
    target.etName = null;
    target.textView27 = null;
    target.etPhone = null;
    target.textView28 = null;
    target.etLocation = null;
    target.etDescription = null;
    target.gridView = null;
    target.tvSubmit = null;
    target.tvShuoming = null;
    target.tv = null;
    target.etCode = null;
    target.tv66 = null;
    target.wbHelp = null;
    target.rlJieshao = null;
    target.newtrainTypetext = null;
    target.newtrainTypesel = null;
  }
}
