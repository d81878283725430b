/*
 * Assigns RecruitActivity's layout views to its fields and attaches its click handlers. bind looks
 * up each required view by id, casts it to its field's type and stores it on the target, so it has
 * to run after the activity's content view is set. The back icon and the secondary title view also
 * get listeners that route to onViewClicked. unbind clears every field bind set.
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

public class RecruitActivity$$ViewBinder<T extends RecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error ButterKnife raises when this id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.rh_recruit, "field 'rhZhaopin'");
    target.rhZhaopin = finder.castView(view, R.id.rh_recruit, "field 'rhZhaopin'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override
  public void unbind(T target) {
    // Setting the seven fields to null releases the view references bound above, so the target no
    // longer holds its old views after unbinding.
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.head = null;
    target.rhZhaopin = null;
    target.refreshLayoutHome = null;
  }
}
