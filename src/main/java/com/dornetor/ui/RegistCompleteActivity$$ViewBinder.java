/*
 * Binds the registration-completion screen's views into RegistCompleteActivity's fields and wires
 * its click handlers through ButterKnife's ViewBinder contract. bind looks up each view by id in
 * source and casts it into the matching field. It attaches debounced click listeners to the back
 * icon and the complete button, and both forward to the target's single onViewClicked. unbind
 * clears the same nine fields.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class RegistCompleteActivity$$ViewBinder<T extends RegistCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat taps, and the target tells the two clickable
    // views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // A plain View field needs no cast, so the found view is assigned directly.
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_Invitation_code, "field 'etInvitationCode'");
    target.etInvitationCode = finder.castView(view, R.id.et_Invitation_code, "field 'etInvitationCode'");
    view = finder.findRequiredView(source, R.id.view_lines, "field 'viewLines'");
    target.viewLines = view;
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etPassword = null;
    target.viewLine1 = null;
    target.etPasswordAgain = null;
    target.viewLine = null;
    target.btnComplete = null;
    target.etInvitationCode = null;
    target.viewLines = null;
  }
}
