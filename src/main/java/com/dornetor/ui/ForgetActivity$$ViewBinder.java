/*
 * Connects each view of the forgot-password layout to its ForgetActivity field and sends taps on
 * six of those views to the activity's single click handler. bind looks each id up through the
 * Finder in the given source, casts it to the field's type and stores it on the target. unbind
 * later sets every one of those seventeen fields back to null. bind has to run before the activity
 * reads any bound field, and after unbind those fields are null again.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The clicked view is passed on
        // so onViewClicked can pick its branch by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    // The clear button on the account row gets the same field-plus-listener treatment as the
    // top-bar image.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rr_username, "field 'rrUsername'");
    target.rrUsername = finder.castView(view, R.id.rr_username, "field 'rrUsername'");
    view = finder.findRequiredView(source, R.id.et_phonecode, "field 'etPhonecode'");
    target.etPhonecode = finder.castView(view, R.id.et_phonecode, "field 'etPhonecode'");
    // The get-code text starts the countdown and the SMS request through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rr_phonecode, "field 'rrPhonecode'");
    target.rrPhonecode = finder.castView(view, R.id.rr_phonecode, "field 'rrPhonecode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // Both eye toggles share the handler; onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_eye, "field 'tvEye' and method 'onViewClicked'");
    target.tvEye = finder.castView(view, R.id.tv_eye, "field 'tvEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rr_password, "field 'rrPassword'");
    target.rrPassword = finder.castView(view, R.id.rr_password, "field 'rrPassword'");
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.tv_eye_again, "field 'tvEyeAgain' and method 'onViewClicked'");
    target.tvEyeAgain = finder.castView(view, R.id.tv_eye_again, "field 'tvEyeAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rr_password_again, "field 'rrPasswordAgain'");
    target.rrPasswordAgain = finder.castView(view, R.id.rr_password_again, "field 'rrPasswordAgain'");
    // The submit button's listener leads to the validation and the reset request.
    view = finder.findRequiredView(source, R.id.bt_regis, "field 'btRegis' and method 'onViewClicked'");
    target.btRegis = finder.castView(view, R.id.bt_regis, "field 'btRegis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity stops holding those views; any
   * bound field read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.etUsername = null;
    target.tvClose = null;
    target.rrUsername = null;
    target.etPhonecode = null;
    target.tvCode = null;
    target.rrPhonecode = null;
    target.etPassword = null;
    target.tvEye = null;
    target.rrPassword = null;
    target.etPasswordAgain = null;
    target.tvEyeAgain = null;
    target.rrPasswordAgain = null;
    target.btRegis = null;
  }
}
