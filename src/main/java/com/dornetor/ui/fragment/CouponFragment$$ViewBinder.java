/*
 * Attaches the fragment's layout views to its fields by id and casts each view to its field's
 * type. findRequiredView fails with the quoted description when an id is absent from the layout.
 * The redeem-code button also gets a click listener that calls onViewClicked. unbind clears every
 * field so the views can be released once the fragment's view is destroyed.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_collection, "field 'rcCollection'");
    target.rcCollection = finder.castView(view, R.id.rc_collection, "field 'rcCollection'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    view = finder.findRequiredView(source, R.id.et_ma, "field 'etMa'");
    target.etMa = finder.castView(view, R.id.et_ma, "field 'etMa'");
    view = finder.findRequiredView(source, R.id.tv_ma, "field 'tvMa' and method 'onViewClicked'");
    target.tvMa = finder.castView(view, R.id.tv_ma, "field 'tvMa'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not start two redemption requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ma, "field 'rlMa'");
    target.rlMa = finder.castView(view, R.id.rl_ma, "field 'rlMa'");
  }

  @Override public void unbind(T target) {
    target.rcCollection = null;
    target.head = null;
    target.refreshLayoutHome = null;
    target.etMa = null;
    target.tvMa = null;
    target.rlMa = null;
  }
}
