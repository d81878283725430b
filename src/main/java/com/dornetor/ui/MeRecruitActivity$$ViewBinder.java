/*
 * Binds MeRecruitActivity's view fields by id to views in its layout and connects the top-bar
 * image to onViewClicked. findRequiredView throws when an id is absent from the layout, and
 * castView converts each view to the field's declared type. unbind nulls every field that bind
 * set, so the activity stops holding references to its views.
 */
package com.dornetor.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class MeRecruitActivity$$ViewBinder<T extends com.dornetor.ui.MeRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named viewpager is bound to R.id.viewpager1, while viewpager0 is bound separately
    // at the end; the activity hides viewpager0 and drives its tabs with viewpager.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager1, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager1, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.viewpager0, "field 'viewpager0'");
    target.viewpager0 = finder.castView(view, R.id.viewpager0, "field 'viewpager0'");
  }

  @Override
  public void unbind(T target) {
    // Only the eight fields assigned in bind are cleared; the click listener stays attached to the
    // view itself.
    target.slidingTabs = null;
    target.viewpager = null;
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.orderType = null;
    target.viewpager0 = null;
  }
}
