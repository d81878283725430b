/*
 * Connects ForjobActivity's seven view fields to its layout and routes two clicks to its handler.
 * bind finds each id in source, casts the view to the field's type and stores it on target; the
 * rh_forjob list goes into the field grQiuzhi. The centre top-bar icon and the topbar_tv_titlea
 * label also get a debouncing listener that forwards to target.onViewClicked and drops rapid
 * repeat taps. unbind sets all seven fields back to null.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ForjobActivity$$ViewBinder<T extends ForjobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error raised when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.<ImageView>castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.<TextView>castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.<TextView>castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.<RelativeLayout>castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<ClassicsHeader>castView(view, R.id.head, "field 'head'");
    // The field name differs from the id, so the description names grQiuzhi and any error points
    // at that field.
    view = finder.findRequiredView(source, R.id.rh_forjob, "field 'grQiuzhi'");
    target.grQiuzhi = finder.<RecyclerView>castView(view, R.id.rh_forjob, "field 'grQiuzhi'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.head = null;
    target.grQiuzhi = null;
    target.refreshLayoutHome = null;
  }
}
