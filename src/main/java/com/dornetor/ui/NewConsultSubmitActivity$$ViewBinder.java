/*
 * Wires the activity's annotated view fields to the views in its content layout and routes clicks
 * on five of them to the activity's single click handler. bind runs once after the layout is set:
 * for each id it finds the view, casts it to the field's type and stores it, then attaches a
 * debouncing listener where the field also has a click method. unbind clears every field that bind
 * set.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;

/**
 * Binder used by ButterKnife.bind for NewConsultSubmitActivity; a field on the activity must be
 * added both here and in unbind to stay in step with the layout.
 */
public class NewConsultSubmitActivity$$ViewBinder<T extends NewConsultSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup; each listener is attached right after its
   * cast, so it must go on that same view before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is what appears in that error, so a layout without this id fails at bind time, not at first
    // use.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.<ImageView>castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.<TextView>castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = finder.<ImageView>castView(view, R.id.title_share, "field 'titleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_collect, "field 'titleCollect' and method 'onViewClicked'");
    target.titleCollect = finder.<ImageView>castView(view, R.id.title_collect, "field 'titleCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.<RollPagerView>castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.<TextView>castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.telLinear, "field 'telLinear' and method 'onViewClicked'");
    target.telLinear = finder.<LinearLayout>castView(view, R.id.telLinear, "field 'telLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bland, "field 'bland'");
    target.bland = finder.<TextView>castView(view, R.id.bland, "field 'bland'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.<TextView>castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.origin, "field 'origin'");
    target.origin = finder.<TextView>castView(view, R.id.origin, "field 'origin'");
    view = finder.findRequiredView(source, R.id.prive, "field 'prive'");
    target.prive = finder.<TextView>castView(view, R.id.prive, "field 'prive'");
    // The layout id and the field name differ here; the field wantBtn is set from the view with id
    // newlease_wantLease.
    view = finder.findRequiredView(source, R.id.newlease_wantLease, "field 'wantBtn' and method 'onViewClicked'");
    target.wantBtn = finder.<TextView>castView(view, R.id.newlease_wantLease, "field 'wantBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web, "field 'remarks'");
    target.remarks = finder.<TextView>castView(view, R.id.web, "field 'remarks'");
  }

  /**
   * Nulling the fields drops the references to the views so they are not reached through the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.titleCollect = null;
    target.rollViewPager = null;
    target.name = null;
    target.tel = null;
    target.telLinear = null;
    target.bland = null;
    target.type = null;
    target.origin = null;
    target.prive = null;
    target.wantBtn = null;
    target.remarks = null;
  }
}
