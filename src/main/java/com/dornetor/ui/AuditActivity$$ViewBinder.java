/*
 * Binds AuditActivity's view fields to their layout ids through ButterKnife's Finder and sends
 * clicks on the back and next views to the activity's single onViewClicked handler. bind looks up
 * each id as a required view, casts it to the field's declared type and assigns it. unbind sets
 * the same twelve fields back to null. Each lookup carries a description naming the field, so an
 * id missing from the layout fails with that field's name.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class AuditActivity$$ViewBinder<T extends AuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in titleBack and given a click listener, so the local view variable
    // is reused for the listener before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's debouncing listener forwards a click to doClick and ignores further clicks
    // that arrive before it re-enables, which stops a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.audit_name, "field 'auditName'");
    target.auditName = finder.castView(view, R.id.audit_name, "field 'auditName'");
    view = finder.findRequiredView(source, R.id.audit_code, "field 'auditCode'");
    target.auditCode = finder.castView(view, R.id.audit_code, "field 'auditCode'");
    view = finder.findRequiredView(source, R.id.audit_height, "field 'auditHeight'");
    target.auditHeight = finder.castView(view, R.id.audit_height, "field 'auditHeight'");
    view = finder.findRequiredView(source, R.id.audit_weight, "field 'auditWeight'");
    target.auditWeight = finder.castView(view, R.id.audit_weight, "field 'auditWeight'");
    view = finder.findRequiredView(source, R.id.audit_tel, "field 'auditTel'");
    target.auditTel = finder.castView(view, R.id.audit_tel, "field 'auditTel'");
    view = finder.findRequiredView(source, R.id.audit_next, "field 'auditNext' and method 'onViewClicked'");
    target.auditNext = finder.castView(view, R.id.audit_next, "field 'auditNext'");
    // The next button shares the same handler as the back button, and onViewClicked tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids rb_nan and rb_nv feed the fields rbAdult and rbChildren, which AuditActivity treats
    // as the two options of rg_type.
    view = finder.findRequiredView(source, R.id.rb_nan, "field 'rbAdult'");
    target.rbAdult = finder.castView(view, R.id.rb_nan, "field 'rbAdult'");
    view = finder.findRequiredView(source, R.id.rb_nv, "field 'rbChildren'");
    target.rbChildren = finder.castView(view, R.id.rb_nv, "field 'rbChildren'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here, and the click listeners set in bind stay
    // attached to their views.
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.auditName = null;
    target.auditCode = null;
    target.auditHeight = null;
    target.auditWeight = null;
    target.auditTel = null;
    target.auditNext = null;
    target.rbAdult = null;
    target.rbChildren = null;
    target.rgType = null;
  }
}
