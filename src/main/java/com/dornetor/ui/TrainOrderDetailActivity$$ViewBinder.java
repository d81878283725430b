/*
 * Connects each view field of TrainOrderDetailActivity to its layout view and sends clicks back to
 * the activity. bind looks up every id through the Finder, casts the view to the field's declared
 * type and stores it on the target. The back button and the two bottom action views also get click
 * listeners that call target.onViewClicked. unbind sets the same fifteen fields back to null, so
 * the activity no longer holds those views.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * T is bounded to the activity so the binder can write its package-private fields directly, which
 * also requires this class to sit in the same package.
 */
public class TrainOrderDetailActivity$$ViewBinder<T extends com.dornetor.ui.TrainOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each castView it still holds the plain View, and
    // that reference is what receives the click listener.
    View view;
    // findRequiredView throws an exception naming this description if the id is absent, so a
    // layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView checks the view against the field's type, ImageView here, and reports a mismatch
    // using the description string.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.neworderdetail_image, "field 'neworderdetailImage'");
    target.neworderdetailImage = finder.castView(view, R.id.neworderdetail_image, "field 'neworderdetailImage'");
    view = finder.findRequiredView(source, R.id.neworderdetail_topname, "field 'neworderdetailTopname'");
    target.neworderdetailTopname = finder.castView(view, R.id.neworderdetail_topname, "field 'neworderdetailTopname'");
    view = finder.findRequiredView(source, R.id.neworderdetail_toptime, "field 'neworderdetailToptime'");
    target.neworderdetailToptime = finder.castView(view, R.id.neworderdetail_toptime, "field 'neworderdetailToptime'");
    view = finder.findRequiredView(source, R.id.neworderdetail_toptaocan, "field 'neworderdetailToptaocan'");
    target.neworderdetailToptaocan = finder.castView(view, R.id.neworderdetail_toptaocan, "field 'neworderdetailToptaocan'");
    view = finder.findRequiredView(source, R.id.neworderdetail_bottomname, "field 'neworderdetailBottomname'");
    target.neworderdetailBottomname = finder.castView(view, R.id.neworderdetail_bottomname, "field 'neworderdetailBottomname'");
    view = finder.findRequiredView(source, R.id.neworderdetail_bottomtel, "field 'neworderdetailBottomtel'");
    target.neworderdetailBottomtel = finder.castView(view, R.id.neworderdetail_bottomtel, "field 'neworderdetailBottomtel'");
    view = finder.findRequiredView(source, R.id.neworderdetail_bottomcode, "field 'neworderdetailBottomcode'");
    target.neworderdetailBottomcode = finder.castView(view, R.id.neworderdetail_bottomcode, "field 'neworderdetailBottomcode'");
    view = finder.findRequiredView(source, R.id.neworderdetail_bottomtime, "field 'neworderdetailBottomtime'");
    target.neworderdetailBottomtime = finder.castView(view, R.id.neworderdetail_bottomtime, "field 'neworderdetailBottomtime'");
    view = finder.findRequiredView(source, R.id.neworderdetail_bottomorder, "field 'neworderdetailBottomorder'");
    target.neworderdetailBottomorder = finder.castView(view, R.id.neworderdetail_bottomorder, "field 'neworderdetailBottomorder'");
    // Same pattern as the back button: the field is assigned and a listener forwards clicks to the
    // shared onViewClicked handler.
    view = finder.findRequiredView(source, R.id.neworderdetail_left, "field 'neworderdetailLeft' and method 'onViewClicked'");
    target.neworderdetailLeft = finder.castView(view, R.id.neworderdetail_left, "field 'neworderdetailLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.neworderdetail_right, "field 'neworderdetailRight' and method 'onViewClicked'");
    target.neworderdetailRight = finder.castView(view, R.id.neworderdetail_right, "field 'neworderdetailRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bind has no early return, but an exception at any earlier lookup leaves this field and the
    // ones after it unset.
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
  }

  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.neworderdetailImage = null;
    target.neworderdetailTopname = null;
    target.neworderdetailToptime = null;
    target.neworderdetailToptaocan = null;
    target.neworderdetailBottomname = null;
    target.neworderdetailBottomtel = null;
    target.neworderdetailBottomcode = null;
    target.neworderdetailBottomtime = null;
    target.neworderdetailBottomorder = null;
    target.neworderdetailLeft = null;
    target.neworderdetailRight = null;
    target.bottomLinear = null;
  }
}
