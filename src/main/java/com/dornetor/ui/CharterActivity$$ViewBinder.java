/*
 * Connects the views of a CharterActivity to its fields by resource ID, and routes clicks from
 * four of them to the activity's single onViewClicked(View) handler. bind looks up each required
 * view, casts it to the field's type and stores it on the target. For the back arrow, both time
 * views and the submit button it also attaches a click listener. unbind clears every field set by
 * bind, so bind must run before the fields are read.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CharterActivity$$ViewBinder<T extends CharterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field in its description string if
   * the layout has no view with that ID, so every ID listed here must exist in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops repeated rapid clicks, so one fast double tap on back or
    // submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.charter_type, "field 'charterType'");
    target.charterType = finder.castView(view, R.id.charter_type, "field 'charterType'");
    view = finder.findRequiredView(source, R.id.charter_area, "field 'charterArea'");
    target.charterArea = finder.castView(view, R.id.charter_area, "field 'charterArea'");
    // Both time views and the back button share one handler on the activity, which tells them
    // apart by calling getId on the view it receives.
    view = finder.findRequiredView(source, R.id.charter_time, "field 'charterTime' and method 'onViewClicked'");
    target.charterTime = finder.castView(view, R.id.charter_time, "field 'charterTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charter_name, "field 'charterName'");
    target.charterName = finder.castView(view, R.id.charter_name, "field 'charterName'");
    view = finder.findRequiredView(source, R.id.charter_tel, "field 'charterTel'");
    target.charterTel = finder.castView(view, R.id.charter_tel, "field 'charterTel'");
    view = finder.findRequiredView(source, R.id.charter_description, "field 'charterDescription'");
    target.charterDescription = finder.castView(view, R.id.charter_description, "field 'charterDescription'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.charter_submit, "field 'charterSubmit' and method 'onViewClicked'");
    target.charterSubmit = finder.castView(view, R.id.charter_submit, "field 'charterSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // charterTimenor gets the same kind of click listener as charterTime, so either view opens a
    // time picker in the activity.
    view = finder.findRequiredView(source, R.id.charter_timenor, "field 'charterTimenor' and method 'onViewClicked'");
    target.charterTimenor = finder.castView(view, R.id.charter_timenor, "field 'charterTimenor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound but gets no listener here; the activity only hides it.
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
  }

  /**
   * Nulls each field bind assigned so the target stops referencing its views; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.charterType = null;
    target.charterArea = null;
    target.charterTime = null;
    target.charterName = null;
    target.charterTel = null;
    target.charterDescription = null;
    target.gridView = null;
    target.tvShuoming = null;
    target.charterSubmit = null;
    target.charterTimenor = null;
    target.titleShare = null;
  }
}
