/*
 * Connects the recharge dialog's layout views to its fields and sends clicks on four of them to
 * the dialog's onViewClicked. Every lookup is required, so bind must run after the dialog's
 * content view is set, and a layout missing any of these ids fails the bind. unbind clears the
 * same ten fields so the dialog stops holding the views.
 */
package com.dornetor.widgit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class BottomRechargeDialog$$ViewBinder<T extends BottomRechargeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id in source, casts it to the field's type and assigns it. The
   * description string only labels the field in the error raised when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView62, "field 'textView62'");
    target.textView62 = finder.castView(view, R.id.textView62, "field 'textView62'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap on a payment option reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao' and method 'onViewClicked'");
    target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yinlian, "field 'tvYinlian' and method 'onViewClicked'");
    target.tvYinlian = finder.castView(view, R.id.tv_yinlian, "field 'tvYinlian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share views and textView62 are bound as fields only, with no click listener, so tapping
    // them does nothing through this binder.
    view = finder.findRequiredView(source, R.id.tv_friendquan_share, "field 'tvFriendquanShare'");
    target.tvFriendquanShare = finder.castView(view, R.id.tv_friendquan_share, "field 'tvFriendquanShare'");
    view = finder.findRequiredView(source, R.id.tv_xinlang_share, "field 'tvXinlangShare'");
    target.tvXinlangShare = finder.castView(view, R.id.tv_xinlang_share, "field 'tvXinlangShare'");
    view = finder.findRequiredView(source, R.id.tv_1_share, "field 'tv1Share'");
    target.tv1Share = finder.castView(view, R.id.tv_1_share, "field 'tv1Share'");
    view = finder.findRequiredView(source, R.id.tv_2_share, "field 'tv2Share'");
    target.tv2Share = finder.castView(view, R.id.tv_2_share, "field 'tv2Share'");
    view = finder.findRequiredView(source, R.id.tv_3_share, "field 'tv3Share'");
    target.tv3Share = finder.castView(view, R.id.tv_3_share, "field 'tv3Share'");
    // tv_no shares the same onViewClicked entry point as the three payment views, and the dialog
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, and leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.textView62 = null;
    target.tvWeixin = null;
    target.tvZhifubao = null;
    target.tvYinlian = null;
    target.tvFriendquanShare = null;
    target.tvXinlangShare = null;
    target.tv1Share = null;
    target.tv2Share = null;
    target.tv3Share = null;
    target.tvNo = null;
  }
}
