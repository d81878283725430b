/*
 * Binds FlightMoneyActivity's views after its layout is set. bind finds each required view in the
 * source, casts it into the matching field on the target and, for eight of them, adds a debouncing
 * click listener that forwards to target.onViewClicked. The activity's ButterKnife.bind call comes
 * after setContentView, so the ids can be found. unbind nulls the same sixteen fields; it leaves
 * the listeners on the views.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class FlightMoneyActivity$$ViewBinder<T extends FlightMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws if the id is absent from the
   * source, and castView, which throws if the view is not the field's type. The description string
   * only feeds those exception messages, so a layout without one of these ids fails here instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, so each listener below attaches to the view
    // found just before it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run. Rapid double taps therefore reach onViewClicked once, and doClick passes the clicked
    // view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title text, share icon, balance text and title label get fields only. Clicks on them are not
    // routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.flightmoney_such, "field 'flightmoneySuch'");
    target.flightmoneySuch = finder.castView(view, R.id.flightmoney_such, "field 'flightmoneySuch'");
    view = finder.findRequiredView(source, R.id.title_flight, "field 'titleFlight'");
    target.titleFlight = finder.castView(view, R.id.title_flight, "field 'titleFlight'");
    // The two help views (flightmoney_shuoming here and flightmoney_shuomingll further down) get
    // the same forwarding listener. onViewClicked opens the same screen for both.
    view = finder.findRequiredView(source, R.id.flightmoney_shuoming, "field 'flightmoneyShuoming' and method 'onViewClicked'");
    target.flightmoneyShuoming = finder.castView(view, R.id.flightmoney_shuoming, "field 'flightmoneyShuoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five action rows, sign through yaoqing, all forward to onViewClicked. There each one
    // is checked against the stored user id before it opens a screen.
    view = finder.findRequiredView(source, R.id.flight_sign, "field 'flightSign' and method 'onViewClicked'");
    target.flightSign = finder.castView(view, R.id.flight_sign, "field 'flightSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_shai, "field 'flightShai' and method 'onViewClicked'");
    target.flightShai = finder.castView(view, R.id.flight_shai, "field 'flightShai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_share, "field 'flightShare' and method 'onViewClicked'");
    target.flightShare = finder.castView(view, R.id.flight_share, "field 'flightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_zan, "field 'flightZan' and method 'onViewClicked'");
    target.flightZan = finder.castView(view, R.id.flight_zan, "field 'flightZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flight_yaoqing, "field 'flightYaoqing' and method 'onViewClicked'");
    target.flightYaoqing = finder.castView(view, R.id.flight_yaoqing, "field 'flightYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, tag row, record label and refresh layout are bound without listeners. The activity
    // wires the recycler and the refresh callbacks itself in getData.
    view = finder.findRequiredView(source, R.id.flightmoney_recycler, "field 'flightmoneyRecycler'");
    target.flightmoneyRecycler = finder.castView(view, R.id.flightmoney_recycler, "field 'flightmoneyRecycler'");
    view = finder.findRequiredView(source, R.id.flightmoney_tag, "field 'flightmoneyTag'");
    target.flightmoneyTag = finder.castView(view, R.id.flightmoney_tag, "field 'flightmoneyTag'");
    view = finder.findRequiredView(source, R.id.flightmoney_jilu, "field 'flightmoneyJilu'");
    target.flightmoneyJilu = finder.castView(view, R.id.flightmoney_jilu, "field 'flightmoneyJilu'");
    view = finder.findRequiredView(source, R.id.flightmoney_refresh, "field 'flightmoneyRefresh'");
    target.flightmoneyRefresh = finder.castView(view, R.id.flightmoney_refresh, "field 'flightmoneyRefresh'");
    view = finder.findRequiredView(source, R.id.flightmoney_shuomingll, "field 'flightmoneyShuomingll' and method 'onViewClicked'");
    target.flightmoneyShuomingll = finder.castView(view, R.id.flightmoney_shuomingll, "field 'flightmoneyShuomingll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields bind set, so the target keeps no view references after
   * unbinding. Any listener already installed stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.flightmoneySuch = null;
    target.titleFlight = null;
    target.flightmoneyShuoming = null;
    target.flightSign = null;
    target.flightShai = null;
    target.flightShare = null;
    target.flightZan = null;
    target.flightYaoqing = null;
    target.flightmoneyRecycler = null;
    target.flightmoneyTag = null;
    target.flightmoneyJilu = null;
    target.flightmoneyRefresh = null;
    target.flightmoneyShuomingll = null;
  }
}
