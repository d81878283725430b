/*
 * Binds the views of a CircleActivity to its fields and sends clicks on two of them to its
 * onViewClicked handler. bind looks up each required view by resource id in the given source,
 * casts it to the field's type and stores it on the target. unbind clears the same thirteen
 * fields, so the target no longer holds those views. bind must run before the target touches any
 * of these fields.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CircleActivity$$ViewBinder<T extends CircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found and cast into its field, and the
    // clickable ones get their listener while the view is still held here.
    View view;
    // The description names both the field and the method. findRequiredView and castView use it in
    // the error raised when the id is missing from the layout or the view has a different type.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap on the back icon runs onViewClicked once.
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
    // Uses the same handler as the back icon; onViewClicked tells the two views apart by their id.
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.ImgCircle, "field 'ImgCircle'");
    target.ImgCircle = finder.castView(view, R.id.ImgCircle, "field 'ImgCircle'");
    view = finder.findRequiredView(source, R.id.TvaCircle, "field 'TvaCircle'");
    target.TvaCircle = finder.castView(view, R.id.TvaCircle, "field 'TvaCircle'");
    view = finder.findRequiredView(source, R.id.TvbCircle, "field 'TvbCircle'");
    target.TvbCircle = finder.castView(view, R.id.TvbCircle, "field 'TvbCircle'");
    view = finder.findRequiredView(source, R.id.BtaCircle, "field 'BtaCircle'");
    target.BtaCircle = finder.castView(view, R.id.BtaCircle, "field 'BtaCircle'");
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
    view = finder.findRequiredView(source, R.id.RecycleCircle, "field 'RecycleCircle'");
    target.RecycleCircle = finder.castView(view, R.id.RecycleCircle, "field 'RecycleCircle'");
    view = finder.findRequiredView(source, R.id.Imgbtn, "field 'Imgbtn'");
    target.Imgbtn = finder.castView(view, R.id.Imgbtn, "field 'Imgbtn'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  /**
   * Nulls every field that bind set, so views from a destroyed layout stay unreachable through the
   * activity.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.ImgCircle = null;
    target.TvaCircle = null;
    target.TvbCircle = null;
    target.BtaCircle = null;
    target.rollViewPager = null;
    target.RecycleCircle = null;
    target.Imgbtn = null;
    target.head = null;
    target.refreshLayoutHome = null;
  }
}
