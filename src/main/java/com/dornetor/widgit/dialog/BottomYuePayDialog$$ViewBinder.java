/*
 * Binds the password dialog's cancel button, OK button, password field and title into the dialog.
 * Both buttons call the dialog's single onViewClicked, and unbind releases the four fields.
 */
package com.dornetor.widgit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class BottomYuePayDialog$$ViewBinder<T extends BottomYuePayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The buttons are bound first with debounced listeners. The password EditText and the title
   * follow as plain field bindings.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.mTvCancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvOk, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.mTvOk, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nothing listens on the password field here; the dialog reads its text only when OK is
    // pressed.
    view = finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears the four references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvOk = null;
    target.mEtPassword = null;
    target.tvTitle = null;
  }
}
