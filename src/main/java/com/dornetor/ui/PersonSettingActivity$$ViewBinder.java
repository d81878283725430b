/*
 * Connects each view of the settings screen layout to its matching field on a
 * PersonSettingActivity and wires its clicks, in the form ButterKnife expects of a binder. bind
 * looks up each view by id through the Finder, casts it to the field's declared type and stores it
 * on the target. Six of the views (topbar_iv_center, iv_head, rl_nick_name, rl_change_password,
 * rl_change_pay_password, rl_unbind_phone) also get a listener that forwards to
 * target.onViewClicked. unbind clears the same nineteen fields, so bind must run after the layout
 * is in place and before any field is read.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;

/**
 * Generic over T so the same binder serves PersonSettingActivity subclasses; the bound lets bind
 * assign the activity's package-private fields directly.
 */
public class PersonSettingActivity$$ViewBinder<T extends PersonSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener call acts on the view
    // found just before it.
    View view;
    // findRequiredView raises an error when the id is absent from source; the text names the field
    // and the method so that error says what the binding was for.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    // castView converts to the field's declared type and fails with a message naming the field if
    // the view is of another class.
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // The debouncing listener drops further clicks until the first one has been handled, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    // Cast to ImageView, the type this field is declared with.
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
    target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // Cast to RoundedImageView to match the field's declared type.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.textView24, "field 'textView24'");
    target.textView24 = finder.castView(view, R.id.textView24, "field 'textView24'");
    view = finder.findRequiredView(source, R.id.textView25, "field 'textView25'");
    target.textView25 = finder.castView(view, R.id.textView25, "field 'textView25'");
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = finder.castView(view, R.id.rl_nick_name, "field 'rlNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
    target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");
    view = finder.findRequiredView(source, R.id.textView27, "field 'textView27'");
    target.textView27 = finder.castView(view, R.id.textView27, "field 'textView27'");
    view = finder.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = finder.castView(view, R.id.rl_change_password, "field 'rlChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.rl_change_pay_password, "field 'rlChangePayPassword' and method 'onViewClicked'");
    target.rlChangePayPassword = finder.castView(view, R.id.rl_change_pay_password, "field 'rlChangePayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.rl_unbind_phone, "field 'rlUnbindPhone' and method 'onViewClicked'");
    target.rlUnbindPhone = finder.castView(view, R.id.rl_unbind_phone, "field 'rlUnbindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; listeners set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.textView22 = null;
    target.ivHead = null;
    target.rlHead = null;
    target.textView24 = null;
    target.textView25 = null;
    target.rlNickName = null;
    target.textView26 = null;
    target.textView27 = null;
    target.rlChangePassword = null;
    target.tv = null;
    target.tv1 = null;
    target.rlChangePayPassword = null;
    target.textView29 = null;
    target.textView30 = null;
    target.rlUnbindPhone = null;
  }
}
