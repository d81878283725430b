/*
 * Binds the train detail screen's views to the fields of a TrainDetailActivity. bind looks up each
 * required view by resource id, casts it to the field's type and stores it on the target. It also
 * sends clicks on five of those views to the target's single onViewClicked handler. unbind clears
 * the same fields again.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class TrainDetailActivity$$ViewBinder<T extends TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id makes ButterKnife fail at once, using the description
   * string to name the field. The views are bound in this fixed order, and each castView reuses
   * the view found on the line before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_collection_activity_flight_detail_new, "field 'ivCollectionActivityFlightDetailNew'");
    target.ivCollectionActivityFlightDetailNew = finder.castView(view, R.id.iv_collection_activity_flight_detail_new, "field 'ivCollectionActivityFlightDetailNew'");
    // This description names both the field and onViewClicked because the view is also given a
    // click listener below. A failed lookup then reports both uses.
    view = finder.findRequiredView(source, R.id.newtraindetail_shoucang, "field 'newtraindetailShoucang' and method 'onViewClicked'");
    target.newtraindetailShoucang = finder.castView(view, R.id.newtraindetail_shoucang, "field 'newtraindetailShoucang'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    // Each of the five clickable views gets its own listener that passes the clicked view on, so
    // onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    target.ivConsultActivityFlightDetailNew = finder.castView(view, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    view = finder.findRequiredView(source, R.id.newtraindetail_zixun, "field 'newtraindetailZixun' and method 'onViewClicked'");
    target.newtraindetailZixun = finder.castView(view, R.id.newtraindetail_zixun, "field 'newtraindetailZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newtraindetail_yuding, "field 'newtraindetailYuding' and method 'onViewClicked'");
    target.newtraindetailYuding = finder.castView(view, R.id.newtraindetail_yuding, "field 'newtraindetailYuding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  /**
   * Sets to null only the ten fields that bind assigned, so the target no longer holds its views.
   * Click listeners set during bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.slidingTabs = null;
    target.viewpager = null;
    target.ivCollectionActivityFlightDetailNew = null;
    target.newtraindetailShoucang = null;
    target.ivConsultActivityFlightDetailNew = null;
    target.newtraindetailZixun = null;
    target.newtraindetailYuding = null;
    target.titleBack = null;
    target.titleShare = null;
    target.image = null;
  }
}
