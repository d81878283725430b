/*
 * Connects the views of a FlightNewsActivity to its fields and click handler through ButterKnife.
 * bind looks up each of fourteen ids in the given source, casts each view to its field's type and
 * stores it on the target, and unbind clears those same fields. The back icon and the menu icon
 * also get listeners that forward to target.onViewClicked, so bind must run after the layout
 * holding these ids has been inflated.
 */
package com.dornetor.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;

/**
 * The type parameter lets one binder serve FlightNewsActivity or any subclass, since every field
 * it writes is declared there.
 */
public class FlightNewsActivity$$ViewBinder<T extends com.dornetor.ui.FlightNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from source, so every id here must exist in the layout; castView fails the same way
    // if the view's class does not fit the field.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // The debouncing listener drops further clicks until the main thread has run the re-enable
    // step it posts after the first one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    // castView takes its return type from the field it is assigned to, which here is an ImageView.
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.layonecommunity, "field 'layonecommunity'");
    target.layonecommunity = finder.castView(view, R.id.layonecommunity, "field 'layonecommunity'");
    view = finder.findRequiredView(source, R.id.laytwocommunity, "field 'laytwocommunity'");
    target.laytwocommunity = finder.castView(view, R.id.laytwocommunity, "field 'laytwocommunity'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.laythreecommunity, "field 'laythreecommunity'");
    target.laythreecommunity = finder.castView(view, R.id.laythreecommunity, "field 'laythreecommunity'");
    view = finder.findRequiredView(source, R.id.layfourcommunity, "field 'layfourcommunity'");
    target.layfourcommunity = finder.castView(view, R.id.layfourcommunity, "field 'layfourcommunity'");
    view = finder.findRequiredView(source, R.id.offerTablay, "field 'offerTablay'");
    target.offerTablay = finder.castView(view, R.id.offerTablay, "field 'offerTablay'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.offerViewPager, "field 'offerViewPager'");
    target.offerViewPager = finder.castView(view, R.id.offerViewPager, "field 'offerViewPager'");
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and would
    // still call onViewClicked on this target if clicked afterwards.
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.toolbarLayout = null;
    target.layonecommunity = null;
    target.laytwocommunity = null;
    target.textView = null;
    target.laythreecommunity = null;
    target.layfourcommunity = null;
    target.offerTablay = null;
    target.appBar = null;
    target.offerViewPager = null;
    target.rollViewPager = null;
  }
}
