/*
 * Binds the home coupon dialog's close icon, coupon list and receive button into the dialog. The
 * icon and the button both call onViewClicked, and unbind clears the three fields.
 */
package com.dornetor.widgit.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CenterHomeCouponDialog$$ViewBinder<T extends CenterHomeCouponDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The close icon gets a debounced listener, then the RecyclerView is bound as a plain field,
   * then the receive button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close_home_coupon, "field 'ivCloseHomeCoupon' and method 'onViewClicked'");
    target.ivCloseHomeCoupon = finder.castView(view, R.id.iv_close_home_coupon, "field 'ivCloseHomeCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
    // The view id is tv_reseive while the field is tvLingqu; the dialog's switch matches on this
    // id.
    view = finder.findRequiredView(source, R.id.tv_reseive, "field 'tvLingqu' and method 'onViewClicked'");
    target.tvLingqu = finder.castView(view, R.id.tv_reseive, "field 'tvLingqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ivCloseHomeCoupon = null;
    target.rvCoupons = null;
    target.tvLingqu = null;
  }
}
