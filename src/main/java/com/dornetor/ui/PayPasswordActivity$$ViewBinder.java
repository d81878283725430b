/*
 * Wires the views of a PayPasswordActivity to its fields and click handlers through ButterKnife's
 * Finder, and clears those fields again on unbind. bind looks up each view by resource id in
 * source and casts it into the matching target field. For the back icon, the code label and the
 * complete button, it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind nulls the same nine fields, so the fields hold views only between
 * the two calls.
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

public class PayPasswordActivity$$ViewBinder<T extends PayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method so the error points at the binding that broke.
    view = finder.findRequiredView(source, R.id.topbar_back, "field 'topbarBack' and method 'onViewClicked'");
    target.topbarBack = finder.castView(view, R.id.topbar_back, "field 'topbarBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // Uses the same handler as the back icon; onViewClicked tells the three clickable views apart
    // by their id.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pay_password, "field 'etPayPassword'");
    target.etPayPassword = finder.castView(view, R.id.et_pay_password, "field 'etPayPassword'");
    view = finder.findRequiredView(source, R.id.et_pay_passwordre, "field 'etPayPasswordre'");
    target.etPayPasswordre = finder.castView(view, R.id.et_pay_passwordre, "field 'etPayPasswordre'");
    // The complete button is the third view that feeds onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set; the listeners already attached to the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.topbarBack = null;
    target.topbarTitle = null;
    target.etPhone = null;
    target.tv = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPayPassword = null;
    target.etPayPasswordre = null;
    target.btnComplete = null;
  }
}
