/*
 * Connects LeaseSubmitActivity's input and label fields to the layout and wires four clickable
 * views to its onViewClicked(View) handler. bind stores seven views on the target. The back icon
 * and the two selector rows are looked up only to attach listeners, so they have no field. unbind
 * clears those seven fields and leaves the listeners in place.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class LeaseSubmitActivity$$ViewBinder<T extends LeaseSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // tv_submit is both stored and wired, and its click reaches the submit branch of
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Debouncing drops clicks that arrive before the main thread has handled the previous one, so
    // a rapid double tap on submit is not delivered twice in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.et_leasetime, "field 'etLeasetime'");
    target.etLeasetime = finder.castView(view, R.id.et_leasetime, "field 'etLeasetime'");
    view = finder.findRequiredView(source, R.id.et_leasetype, "field 'etLeasetype'");
    target.etLeasetype = finder.castView(view, R.id.et_leasetype, "field 'etLeasetype'");
    // These three ids must exist in the layout even though no field keeps them, because
    // findRequiredView fails on a missing view.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_leasetime, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_leasetype, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.etDescription = null;
    target.tvShuoming = null;
    target.etLeasetime = null;
    target.etLeasetype = null;
  }
}
