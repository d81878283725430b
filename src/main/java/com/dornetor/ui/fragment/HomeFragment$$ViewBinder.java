/*
 * Connects HomeFragment's layout to its fields and its click handler through ButterKnife. bind
 * looks up each view by resource id in source, casts the view to the field's type and stores it on
 * target. It gives the views the fragment handles clicks for a debouncing listener, and each of
 * these listeners forwards the view to the single target.onViewClicked, which switches on the view
 * id. unbind clears the same 34 fields, and the fragment's network callbacks check for those nulls
 * before they touch views. Two ids get a listener but no field, because the fragment only needs
 * their clicks.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * The type bound lets one binder serve HomeFragment or a subclass, since it only uses the fields
 * and onViewClicked declared there.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source, findRequiredView throws, and
   * the quoted description names the field or method that needed the view. The whole bind then
   * fails, so every id listed must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below attaches to the view
    // found just before it and never to an earlier one.
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    // When a view serves both a field and onViewClicked, the lookup description names both. The
    // cast description names only the field, because only the field needs the cast type.
    view = finder.findRequiredView(source, R.id.top_new_push, "field 'topNewPush' and method 'onViewClicked'");
    target.topNewPush = finder.castView(view, R.id.top_new_push, "field 'topNewPush'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the clicked view, and onViewClicked chooses its action from p0's id. That is why
        // the same listener body is correct for every view below.
        target.onViewClicked(p0);
      }
    });
    // tvSysNum is the unread-message badge that the fragment shows or hides after each home
    // response.
    view = finder.findRequiredView(source, R.id.tv_sys_num, "field 'tvSysNum'");
    target.tvSysNum = finder.castView(view, R.id.tv_sys_num, "field 'tvSysNum'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    // The top banner is bound like every other view even though the fragment hides it in initView.
    // A missing id would still abort bind.
    view = finder.findRequiredView(source, R.id.mz_top_banner, "field 'mzTopBanner'");
    target.mzTopBanner = finder.castView(view, R.id.mz_top_banner, "field 'mzTopBanner'");
    view = finder.findRequiredView(source, R.id.tv_repair, "field 'tvRepair' and method 'onViewClicked'");
    target.tvRepair = finder.castView(view, R.id.tv_repair, "field 'tvRepair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lease, "field 'tvLease' and method 'onViewClicked'");
    target.tvLease = finder.castView(view, R.id.tv_lease, "field 'tvLease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plane_managed, "field 'tvPlaneManaged' and method 'onViewClicked'");
    target.tvPlaneManaged = finder.castView(view, R.id.tv_plane_managed, "field 'tvPlaneManaged'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cost_consulting, "field 'tvCostConsulting' and method 'onViewClicked'");
    target.tvCostConsulting = finder.castView(view, R.id.tv_cost_consulting, "field 'tvCostConsulting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_talent_market, "field 'tvTalentMarket' and method 'onViewClicked'");
    target.tvTalentMarket = finder.castView(view, R.id.tv_talent_market, "field 'tvTalentMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.flight_more, "field 'flightMore' and method 'onViewClicked'");
    target.flightMore = finder.castView(view, R.id.flight_more, "field 'flightMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The four RecyclerView fields get no listener here; the fragment sets item clicks on their
    // adapters instead.
    view = finder.findRequiredView(source, R.id.rh_flight, "field 'rhFlight'");
    target.rhFlight = finder.castView(view, R.id.rh_flight, "field 'rhFlight'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.business_more, "field 'businessMore' and method 'onViewClicked'");
    target.businessMore = finder.castView(view, R.id.business_more, "field 'businessMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mz_banner, "field 'mzBanner'");
    target.mzBanner = finder.castView(view, R.id.mz_banner, "field 'mzBanner'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.license_more, "field 'licenseMore' and method 'onViewClicked'");
    target.licenseMore = finder.castView(view, R.id.license_more, "field 'licenseMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rh_news, "field 'rhNews'");
    target.rhNews = finder.castView(view, R.id.rh_news, "field 'rhNews'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.flight_mores, "field 'flightMores' and method 'onViewClicked'");
    target.flightMores = finder.castView(view, R.id.flight_mores, "field 'flightMores'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rh_flight_circle, "field 'rhFlightCircle'");
    target.rhFlightCircle = finder.castView(view, R.id.rh_flight_circle, "field 'rhFlightCircle'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.flight_news_more, "field 'flightNewsMore' and method 'onViewClicked'");
    target.flightNewsMore = finder.castView(view, R.id.flight_news_more, "field 'flightNewsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rh_flight_news, "field 'rhFlightNews'");
    target.rhFlightNews = finder.castView(view, R.id.rh_flight_news, "field 'rhFlightNews'");
    view = finder.findRequiredView(source, R.id.textView59, "field 'textView59'");
    target.textView59 = finder.castView(view, R.id.textView59, "field 'textView59'");
    view = finder.findRequiredView(source, R.id.textView57, "field 'textView57'");
    target.textView57 = finder.castView(view, R.id.textView57, "field 'textView57'");
    view = finder.findRequiredView(source, R.id.textView56, "field 'textView56'");
    target.textView56 = finder.castView(view, R.id.textView56, "field 'textView56'");
    view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
    target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // refreshLayoutHome is the field that most of the fragment's callbacks test for null to learn
    // whether the views are still bound.
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    view = finder.findRequiredView(source, R.id.weixiuyunpingtai, "field 'weixiuyunpingtai' and method 'onViewClicked'");
    target.weixiuyunpingtai = finder.castView(view, R.id.weixiuyunpingtai, "field 'weixiuyunpingtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    // These two ids only get click listeners. Since no field is assigned, unbind has nothing to
    // clear for them, and each listener stays on its view until the view is discarded.
    view = finder.findRequiredView(source, R.id.fl_commerce_chartered_airplane_fragment_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The maintenance tile and license_more both lead to the same training list screen in
    // onViewClicked, by different call paths.
    view = finder.findRequiredView(source, R.id.fl_maintenance_fragment_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears, in bind's order, each field that bind set; the click listeners stay on their views.
   * Once this runs, code in the fragment that reads a field must first check it for null.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topNewPush = null;
    target.tvSysNum = null;
    target.toplay = null;
    target.mzTopBanner = null;
    target.tvRepair = null;
    target.tvLease = null;
    target.tvPlaneManaged = null;
    target.tvCostConsulting = null;
    target.tvTalentMarket = null;
    target.textView3 = null;
    target.flightMore = null;
    target.rhFlight = null;
    target.textView4 = null;
    target.businessMore = null;
    target.mzBanner = null;
    target.textView5 = null;
    target.licenseMore = null;
    target.rhNews = null;
    target.textView6 = null;
    target.flightMores = null;
    target.rhFlightCircle = null;
    target.textView7 = null;
    target.flightNewsMore = null;
    target.rhFlightNews = null;
    target.textView59 = null;
    target.textView57 = null;
    target.textView56 = null;
    target.relativeLayout2 = null;
    target.head = null;
    target.refreshLayoutHome = null;
    target.weixiuyunpingtai = null;
    target.topImg = null;
  }
}
