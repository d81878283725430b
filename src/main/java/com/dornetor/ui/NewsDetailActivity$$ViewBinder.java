/*
 * Connects the views of the news detail screen to fields of a NewsDetailActivity and routes clicks
 * on three of them to its handlers. bind runs once after the layout is set, and unbind later
 * clears the same six fields. Each view is looked up by id through the Finder, cast to the field's
 * type and, where the screen needs it, given a click listener.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description when the id is not in
    // the inflated layout, so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.wb_help, "field 'wbHelp'");
    target.wbHelp = finder.castView(view, R.id.wb_help, "field 'wbHelp'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The favourite button goes to the no-argument onViewClicked, which toggles the favourite. It
    // does not use the View overload that the two top-bar buttons share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.wbHelp = null;
    target.tvCollect = null;
  }
}
