/*
 * Binds the flight-purchase dialog's close and submit buttons, its name and phone fields, labels
 * and two container layouts. Close and submit both call the dialog's onViewClicked. Every id is
 * required, so the layout must contain all nine views even when the dialog is used in single-line
 * mode.
 */
package com.dornetor.widgit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CenterFlightBuyDialog$$ViewBinder<T extends CenterFlightBuyDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The dialog runs bind right after setContentView. A view absent from dialog_flight_buy makes
   * findRequiredView throw there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_close and tv_submit are the only views given listeners, and both go to the same
    // dispatcher.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView19, "field 'textView19'");
    target.textView19 = finder.castView(view, R.id.textView19, "field 'textView19'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
    // The name and phone EditTexts are plain fields, which the dialog reads and clears itself.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.textView21, "field 'textView21'");
    target.textView21 = finder.castView(view, R.id.textView21, "field 'textView21'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
    // Submit is debounced like close, so a fast double tap submits once.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all nine fields, including the labels and layouts.
   */
  @Override public void unbind(T target) {
    target.tvClose = null;
    target.textView19 = null;
    target.textView20 = null;
    target.etName = null;
    target.relativeLayout = null;
    target.textView21 = null;
    target.etPhone = null;
    target.relativeLayout1 = null;
    target.tvSubmit = null;
  }
}
