/*
 * Binds the fingerprint dialog's cancel button, a text view and the guide image. Only the cancel
 * button gets a click listener, and it calls onViewClicked.
 */
package com.dornetor.widgit.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class BottomZhiwenPayDialog$$ViewBinder<T extends BottomZhiwenPayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Bind order follows the listed views. Just the first, mTvCancel, gets a debounced listener.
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
    // textView64 and fingerprintGuide are plain fields with no listener.
    view = finder.findRequiredView(source, R.id.textView64, "field 'textView64'");
    target.textView64 = finder.castView(view, R.id.textView64, "field 'textView64'");
    view = finder.findRequiredView(source, R.id.fingerprint_guide, "field 'fingerprintGuide'");
    target.fingerprintGuide = finder.castView(view, R.id.fingerprint_guide, "field 'fingerprintGuide'");
  }

  /**
   * Releases the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.textView64 = null;
    target.fingerprintGuide = null;
  }
}
