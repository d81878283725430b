/*
 * Binds MessageDetailActivity's top-bar views, web view and collect button by id. topbarIvCenter
 * and topbarTvTitlea forward clicks to onViewClicked(View), which switches on the clicked view's
 * id. tv_collect calls the no-argument onViewClicked(), which toggles the collected state. unbind
 * clears all six fields set in bind.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class MessageDetailActivity$$ViewBinder<T extends com.dornetor.ui.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text passed to findRequiredView is what appears in the exception thrown when
    // the id is not in the layout.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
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
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    // This listener and the one above call the same method, and the view passed in selects the
    // branch.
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
    view = finder.findRequiredView(source, R.id.wb_help, "field 'wbHelp'");
    target.wbHelp = finder.castView(view, R.id.wb_help, "field 'wbHelp'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // tv_collect goes to the no-argument overload, so its handler cannot see which view was
    // clicked and relies on tvCollect's selected state instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; the debouncing listeners stay attached to their
    // views.
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.wbHelp = null;
    target.tvCollect = null;
  }
}
