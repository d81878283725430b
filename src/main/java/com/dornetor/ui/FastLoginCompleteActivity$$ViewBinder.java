/*
 * Binds FastLoginCompleteActivity's five views by id, including the verification code input, and
 * routes clicks on the back icon and the send-code text to onViewClicked through a debouncing
 * listener. unbind nulls the same five fields.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.dornetor.R;

public class FastLoginCompleteActivity$$ViewBinder<T extends FastLoginCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
    target.tvSendPhone = finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
    view = finder.findRequiredView(source, R.id.tv_verycode, "field 'tvVerycode'");
    // castView throws if the view with this id is not a VerificationCodeEditText, which the
    // activity's field requires.
    target.tvVerycode = finder.castView(view, R.id.tv_verycode, "field 'tvVerycode'");
    // The send-code text is clickable, and the activity uses this click to request a new code.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all five bound fields so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSendPhone = null;
    target.tvVerycode = null;
    target.tvSendCode = null;
  }
}
