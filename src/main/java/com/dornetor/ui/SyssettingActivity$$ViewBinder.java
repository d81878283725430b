/*
 * Connects each view field of SyssettingActivity to its layout view by resource id, and gives some
 * of those views click listeners that call back into the activity; unbind clears the same fields
 * again. bind must run once the activity's content view is set, because each lookup searches
 * source for the id and stops with an error that quotes the description string if the view is
 * absent. In each step the view is found, cast to the field's type and stored, and only then given
 * a listener, so the field is filled before any click can reach the activity.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * Generic on T so the same binder also fits subclasses of the activity, whose inherited fields it
 * fills.
 */
public class SyssettingActivity$$ViewBinder<T extends com.dornetor.ui.SyssettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup; each step overwrites it before casting it
    // and, where the description names a method, attaching a listener to that same view.
    View view;
    // The description names both a field and a method, which is why a click listener follows the
    // field assignment.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // The debouncing listener drops a click that arrives before an earlier accepted click has been
    // released, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = finder.castView(view, R.id.textView37, "field 'textView37'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    // The field is named tv while its view id is tv_name; the description string quotes the field
    // name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_name, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = finder.castView(view, R.id.rl_me, "field 'rlMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unbaind, "field 'rlUnbaind' and method 'onViewClicked'");
    target.rlUnbaind = finder.castView(view, R.id.rl_unbaind, "field 'rlUnbaind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unbaind, "field 'tvUnbaind'");
    target.tvUnbaind = finder.castView(view, R.id.tv_unbaind, "field 'tvUnbaind'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = finder.castView(view, R.id.rl_check, "field 'rlCheck'");
    // This listener is the only one here that calls the no-argument onViewClicked overload, which
    // starts the update check instead of dispatching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_security_center, "field 'rlSecurityCenter' and method 'onViewClicked'");
    target.rlSecurityCenter = finder.castView(view, R.id.rl_security_center, "field 'rlSecurityCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_red, "field 'tvCheckRed'");
    target.tvCheckRed = finder.castView(view, R.id.tv_check_red, "field 'tvCheckRed'");
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = finder.castView(view, R.id.rl_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null each of the 19 fields that bind fills, so the activity holds no view references
   * after unbinding; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tvNotice = null;
    target.textView37 = null;
    target.tvSwitch = null;
    target.tv = null;
    target.rlMe = null;
    target.rlUnbaind = null;
    target.tv1 = null;
    target.textView38 = null;
    target.tvBack = null;
    target.tvUnbaind = null;
    target.tvCheck = null;
    target.rlCheck = null;
    target.rlSecurityCenter = null;
    target.tvCheckRed = null;
    target.rlContact = null;
  }
}
