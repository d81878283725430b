/*
 * Connects ForgetSecondActivity's view fields and click handler to its layout. bind looks up each
 * id in source, casts the view to the field's type and stores it on target. The back icon and the
 * send-code label also get a debouncing listener that forwards to target.onViewClicked, so rapid
 * repeat taps are dropped. unbind sets the same five fields back to null so the activity no longer
 * holds the views.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.dornetor.R;

public class ForgetSecondActivity$$ViewBinder<T extends ForgetSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used in the error raised when the id is missing or the view has
    // the wrong type, so every field set here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
    target.tvSendPhone = finder.<TextView>castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
    view = finder.findRequiredView(source, R.id.tv_verycode, "field 'tvVerycode'");
    target.tvVerycode = finder.<VerificationCodeEditText>castView(view, R.id.tv_verycode, "field 'tvVerycode'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.<TextView>castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSendPhone = null;
    target.tvVerycode = null;
    target.tvSendCode = null;
  }
}
