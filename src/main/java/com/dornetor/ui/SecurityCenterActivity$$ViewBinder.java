/*
 * Binds SecurityCenterActivity's views for ButterKnife. bind looks up each required view in source
 * by id, casts it into the matching field of target and, for the back image and the two password
 * rows, installs a click listener that forwards to target.onViewClicked. The string passed with
 * each lookup names the field and method for the error raised when a view is missing or has the
 * wrong type. unbind clears the same five fields.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class SecurityCenterActivity$$ViewBinder<T extends SecurityCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = finder.castView(view, R.id.rl_change_password, "field 'rlChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_pay_password, "field 'rlSetPayPassword' and method 'onViewClicked'");
    target.rlSetPayPassword = finder.castView(view, R.id.rl_set_pay_password, "field 'rlSetPayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and the fingerprint row get no listener here; the activity attaches the switch's
    // change listener itself in onCreate.
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    view = finder.findRequiredView(source, R.id.rl_fingerprint_pay, "field 'rlFingerprintPay'");
    target.rlFingerprintPay = finder.castView(view, R.id.rl_fingerprint_pay, "field 'rlFingerprintPay'");
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.topbarIvCenter = null;
    target.rlChangePassword = null;
    target.rlSetPayPassword = null;
    target.tvSwitch = null;
    target.rlFingerprintPay = null;
  }
}
