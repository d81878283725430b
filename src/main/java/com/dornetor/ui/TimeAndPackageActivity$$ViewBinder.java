/*
 * Wires the booking activity to its layout. bind looks up each view the activity uses by id in
 * source, casts it to the field's type and stores it on target. For the ten clickable views (back,
 * the two time slots, the six add and subtract buttons and OK) it also installs a listener that
 * forwards the click to target.onViewClicked. unbind later sets all those fields back to null.
 * bind has to run after the layout is set and before the activity reads any of these fields, which
 * is why the activity calls ButterKnife.bind right after setContentView.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class TimeAndPackageActivity$$ViewBinder<T extends TimeAndPackageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable serves every lookup: it is reassigned for each id, and any listener is
   * attached right after the cast, before the next lookup replaces it. findRequiredView fails if
   * the id is absent from source, and castView fails if the view is not of the field's type. In
   * both cases the quoted description, which names the field and the method where there is one,
   * goes into the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tAp_back, "field 'tApBack' and method 'onViewClicked'");
    target.tApBack = finder.castView(view, R.id.tAp_back, "field 'tApBack'");
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // reset posted by the previous click, so a quick double tap on add or OK does not run
    // onViewClicked twice. Every handler here forwards to the same onViewClicked, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show data or hold other views get a field but no listener.
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    // The date picker gets no handler here; the activity attaches its date-change listener itself
    // when it sets up the picker.
    view = finder.findRequiredView(source, R.id.tAp_datepicker, "field 'tApDatepicker'");
    target.tApDatepicker = finder.castView(view, R.id.tAp_datepicker, "field 'tApDatepicker'");
    view = finder.findRequiredView(source, R.id.tAp_time1, "field 'tApTime1' and method 'onViewClicked'");
    target.tApTime1 = finder.castView(view, R.id.tAp_time1, "field 'tApTime1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tAp_time2, "field 'tApTime2' and method 'onViewClicked'");
    target.tApTime2 = finder.castView(view, R.id.tAp_time2, "field 'tApTime2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tAp_priceSingle, "field 'tApPriceSingle'");
    target.tApPriceSingle = finder.castView(view, R.id.tAp_priceSingle, "field 'tApPriceSingle'");
    view = finder.findRequiredView(source, R.id.subtract_single, "field 'subtractSingle' and method 'onViewClicked'");
    target.subtractSingle = finder.castView(view, R.id.subtract_single, "field 'subtractSingle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_count, "field 'singleCount'");
    target.singleCount = finder.castView(view, R.id.single_count, "field 'singleCount'");
    view = finder.findRequiredView(source, R.id.add_single, "field 'addSingle' and method 'onViewClicked'");
    target.addSingle = finder.castView(view, R.id.add_single, "field 'addSingle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tAp_priceDouble, "field 'tApPriceDouble'");
    target.tApPriceDouble = finder.castView(view, R.id.tAp_priceDouble, "field 'tApPriceDouble'");
    view = finder.findRequiredView(source, R.id.subtract_double, "field 'subtractDouble' and method 'onViewClicked'");
    target.subtractDouble = finder.castView(view, R.id.subtract_double, "field 'subtractDouble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.double_count, "field 'doubleCount'");
    target.doubleCount = finder.castView(view, R.id.double_count, "field 'doubleCount'");
    view = finder.findRequiredView(source, R.id.add_double, "field 'addDouble' and method 'onViewClicked'");
    target.addDouble = finder.castView(view, R.id.add_double, "field 'addDouble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tAp_priceThree, "field 'tApPriceThree'");
    target.tApPriceThree = finder.castView(view, R.id.tAp_priceThree, "field 'tApPriceThree'");
    view = finder.findRequiredView(source, R.id.subtract_three, "field 'subtractThree' and method 'onViewClicked'");
    target.subtractThree = finder.castView(view, R.id.subtract_three, "field 'subtractThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three_count, "field 'threeCount'");
    target.threeCount = finder.castView(view, R.id.three_count, "field 'threeCount'");
    view = finder.findRequiredView(source, R.id.add_three, "field 'addThree' and method 'onViewClicked'");
    target.addThree = finder.castView(view, R.id.add_three, "field 'addThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name totalPriceTv differs from the id total_price; the description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceTv'");
    target.totalPriceTv = finder.castView(view, R.id.total_price, "field 'totalPriceTv'");
    view = finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'");
    target.peopleNum = finder.castView(view, R.id.people_num, "field 'peopleNum'");
    view = finder.findRequiredView(source, R.id.tAp_ok, "field 'tApOk' and method 'onViewClicked'");
    target.tApOk = finder.castView(view, R.id.tAp_ok, "field 'tApOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views. Activity code
   * that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tApBack = null;
    target.topbarTvTitle = null;
    target.toplay = null;
    target.tApDatepicker = null;
    target.tApTime1 = null;
    target.tApTime2 = null;
    target.llTime = null;
    target.tApPriceSingle = null;
    target.subtractSingle = null;
    target.singleCount = null;
    target.addSingle = null;
    target.tApPriceDouble = null;
    target.subtractDouble = null;
    target.doubleCount = null;
    target.addDouble = null;
    target.tApPriceThree = null;
    target.subtractThree = null;
    target.threeCount = null;
    target.addThree = null;
    target.totalPriceTv = null;
    target.peopleNum = null;
    target.tApOk = null;
  }
}
