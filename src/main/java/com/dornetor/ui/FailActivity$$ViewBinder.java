/*
 * Binds FailActivity's five views by resource id into its fields and routes clicks on the back
 * icon and the next text to onViewClicked; unbind sets the same fields back to null.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class FailActivity$$ViewBinder<T extends FailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener ignores extra taps that arrive while an earlier click is still being
    // handled, so onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.fail_reason, "field 'failReason'");
    target.failReason = finder.castView(view, R.id.fail_reason, "field 'failReason'");
    view = finder.findRequiredView(source, R.id.fail_next, "field 'failNext' and method 'onViewClicked'");
    target.failNext = finder.castView(view, R.id.fail_next, "field 'failNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its references to the views once they are released.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.failReason = null;
    target.failNext = null;
  }
}
