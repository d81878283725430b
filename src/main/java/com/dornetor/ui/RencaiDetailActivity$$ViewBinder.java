/*
 * Connects the activity's view fields and click handling to its layout. bind finds each required
 * view by resource id in source, casts it to the field's type and stores it on target. For four
 * ids it attaches a debouncing click listener that forwards to target.onViewClicked. unbind sets
 * the same twenty-seven fields back to null, so it pairs with an earlier bind on the same target,
 * and bind needs the layout to be in place already.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type parameter is bounded by the activity, so every field assignment below is checked
 * against that class's fields.
 */
public class RencaiDetailActivity$$ViewBinder<T extends com.dornetor.ui.RencaiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_gsmc, "field 'mTvGsmc'");
    // castView converts the found view to the field's declared type and uses the same description
    // if the view is of another type.
    target.mTvGsmc = finder.castView(view, R.id.tv_gsmc, "field 'mTvGsmc'");
    view = finder.findRequiredView(source, R.id.tv_zpgw, "field 'mTvZpgw'");
    target.mTvZpgw = finder.castView(view, R.id.tv_zpgw, "field 'mTvZpgw'");
    view = finder.findRequiredView(source, R.id.tv_zprs, "field 'mTvZprs'");
    target.mTvZprs = finder.castView(view, R.id.tv_zprs, "field 'mTvZprs'");
    view = finder.findRequiredView(source, R.id.tv_zwxc, "field 'mTvZwxc'");
    target.mTvZwxc = finder.castView(view, R.id.tv_zwxc, "field 'mTvZwxc'");
    view = finder.findRequiredView(source, R.id.tv_rzyq, "field 'mTvRzyq'");
    target.mTvRzyq = finder.castView(view, R.id.tv_rzyq, "field 'mTvRzyq'");
    view = finder.findRequiredView(source, R.id.tv_xlyq, "field 'mTvXlyq'");
    target.mTvXlyq = finder.castView(view, R.id.tv_xlyq, "field 'mTvXlyq'");
    view = finder.findRequiredView(source, R.id.tv_fldy, "field 'mTvFldy'");
    target.mTvFldy = finder.castView(view, R.id.tv_fldy, "field 'mTvFldy'");
    view = finder.findRequiredView(source, R.id.tv_lxr, "field 'mTvLxr'");
    target.mTvLxr = finder.castView(view, R.id.tv_lxr, "field 'mTvLxr'");
    view = finder.findRequiredView(source, R.id.tv_lxfs, "field 'mTvLxfs'");
    target.mTvLxfs = finder.castView(view, R.id.tv_lxfs, "field 'mTvLxfs'");
    view = finder.findRequiredView(source, R.id.tv_dzyx, "field 'mTvDzyx'");
    target.mTvDzyx = finder.castView(view, R.id.tv_dzyx, "field 'mTvDzyx'");
    view = finder.findRequiredView(source, R.id.tv_gsdz, "field 'mTvGsdz'");
    target.mTvGsdz = finder.castView(view, R.id.tv_gsdz, "field 'mTvGsdz'");
    view = finder.findRequiredView(source, R.id.tv_zpjz, "field 'mTvZpjz'");
    target.mTvZpjz = finder.castView(view, R.id.tv_zpjz, "field 'mTvZpjz'");
    // The twelve numbered label views are bound like the value views, and the activity rewrites
    // their text later for one of its two modes.
    view = finder.findRequiredView(source, R.id.tv01, "field 'mTv01'");
    target.mTv01 = finder.castView(view, R.id.tv01, "field 'mTv01'");
    view = finder.findRequiredView(source, R.id.tv02, "field 'mTv02'");
    target.mTv02 = finder.castView(view, R.id.tv02, "field 'mTv02'");
    view = finder.findRequiredView(source, R.id.tv03, "field 'mTv03'");
    target.mTv03 = finder.castView(view, R.id.tv03, "field 'mTv03'");
    view = finder.findRequiredView(source, R.id.tv04, "field 'mTv04'");
    target.mTv04 = finder.castView(view, R.id.tv04, "field 'mTv04'");
    view = finder.findRequiredView(source, R.id.tv05, "field 'mTv05'");
    target.mTv05 = finder.castView(view, R.id.tv05, "field 'mTv05'");
    view = finder.findRequiredView(source, R.id.tv06, "field 'mTv06'");
    target.mTv06 = finder.castView(view, R.id.tv06, "field 'mTv06'");
    view = finder.findRequiredView(source, R.id.tv07, "field 'mTv07'");
    target.mTv07 = finder.castView(view, R.id.tv07, "field 'mTv07'");
    view = finder.findRequiredView(source, R.id.tv08, "field 'mTv08'");
    target.mTv08 = finder.castView(view, R.id.tv08, "field 'mTv08'");
    view = finder.findRequiredView(source, R.id.tv09, "field 'mTv09'");
    target.mTv09 = finder.castView(view, R.id.tv09, "field 'mTv09'");
    view = finder.findRequiredView(source, R.id.tv10, "field 'mTv10'");
    target.mTv10 = finder.castView(view, R.id.tv10, "field 'mTv10'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'mTv11'");
    target.mTv11 = finder.castView(view, R.id.tv11, "field 'mTv11'");
    view = finder.findRequiredView(source, R.id.tv12, "field 'mTv12'");
    target.mTv12 = finder.castView(view, R.id.tv12, "field 'mTv12'");
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'mTopbarTvTitle'");
    target.mTopbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'mTopbarTvTitle'");
    // This view is both a field and a click target, so the description names both. The field is
    // stored before the listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'mTopbarTvTitlea' and method 'onViewClicked'");
    target.mTopbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'mTopbarTvTitlea'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shenqing, "field 'shenqing'");
    target.shenqing = finder.castView(view, R.id.shenqing, "field 'shenqing'");
    // This view is bound only for its click. No field keeps it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the one above, this view only forwards clicks and is not stored.
    view = finder.findRequiredView(source, R.id.tv_lease, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the four click targets, and all of them share the single onViewClicked
    // handler.
    view = finder.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvGsmc = null;
    target.mTvZpgw = null;
    target.mTvZprs = null;
    target.mTvZwxc = null;
    target.mTvRzyq = null;
    target.mTvXlyq = null;
    target.mTvFldy = null;
    target.mTvLxr = null;
    target.mTvLxfs = null;
    target.mTvDzyx = null;
    target.mTvGsdz = null;
    target.mTvZpjz = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
    target.mTv04 = null;
    target.mTv05 = null;
    target.mTv06 = null;
    target.mTv07 = null;
    target.mTv08 = null;
    target.mTv09 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTopbarTvTitle = null;
    target.mTopbarTvTitlea = null;
    target.shenqing = null;
  }
}
