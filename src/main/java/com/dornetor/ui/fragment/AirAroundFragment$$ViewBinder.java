/*
 * Binds nine view fields of AirAroundFragment to views found by id and clears them again. bind
 * looks up each id as a required view and casts it to the field's declared type. unbind sets the
 * same nine fields back to null so the fragment stops holding references to its views.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * ButterKnife calls bind and unbind through the ViewBinder interface, with T as the concrete
 * fragment type.
 */
public class AirAroundFragment$$ViewBinder<T extends AirAroundFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; each pair of calls first finds a view by id, then
   * casts it, and the quoted field name is used in any error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so every id bound here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.mEtSearch, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.mEtSearch, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.rl_flight_air, "field 'rlFlightAir'");
    target.rlFlightAir = finder.castView(view, R.id.rl_flight_air, "field 'rlFlightAir'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  /**
   * The fragment's onDestroyView reaches this through ButterKnife.unbind; nulled fields are what
   * the fragment's network callbacks check before touching views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tvArea = null;
    target.mEtSearch = null;
    target.head = null;
    target.rlFlightAir = null;
    target.refreshLayoutHome = null;
  }
}
