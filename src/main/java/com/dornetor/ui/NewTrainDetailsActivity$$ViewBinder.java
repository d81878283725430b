/*
 * Connects the activity's fields to views in its layout and routes four of those views' clicks to
 * the activity. bind finds each view by resource id through the Finder, casts it to the field's
 * type and stores it on the target, so the activity can use these fields only after bind has run.
 * Each clickable view gets a debouncing listener that calls target.onViewClicked, which tells the
 * views apart by id. unbind nulls the same nineteen fields that bind filled.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;

public class NewTrainDetailsActivity$$ViewBinder<T extends com.dornetor.ui.NewTrainDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field in its description string when the
   * layout lacks the id, so every view listed here must exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to this one method, and it picks the action by
        // switching on the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.tv_flight_name, "field 'tvFlightName'");
    target.tvFlightName = finder.castView(view, R.id.tv_flight_name, "field 'tvFlightName'");
    view = finder.findRequiredView(source, R.id.newtraindetail_type, "field 'newtraindetailType'");
    target.newtraindetailType = finder.castView(view, R.id.newtraindetail_type, "field 'newtraindetailType'");
    view = finder.findRequiredView(source, R.id.newtraindetail_person, "field 'newtraindetailPerson'");
    target.newtraindetailPerson = finder.castView(view, R.id.newtraindetail_person, "field 'newtraindetailPerson'");
    view = finder.findRequiredView(source, R.id.newtraindetail_xueshi, "field 'newtraindetailXueshi'");
    target.newtraindetailXueshi = finder.castView(view, R.id.newtraindetail_xueshi, "field 'newtraindetailXueshi'");
    view = finder.findRequiredView(source, R.id.newtraindetail_money, "field 'newtraindetailMoney'");
    target.newtraindetailMoney = finder.castView(view, R.id.newtraindetail_money, "field 'newtraindetailMoney'");
    view = finder.findRequiredView(source, R.id.newtraindetail_dingjin, "field 'newtraindetailDingjin'");
    target.newtraindetailDingjin = finder.castView(view, R.id.newtraindetail_dingjin, "field 'newtraindetailDingjin'");
    view = finder.findRequiredView(source, R.id.tv66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv66, "field 'tv66'");
    view = finder.findRequiredView(source, R.id.newtraindetail_web, "field 'newtraindetailWeb'");
    target.newtraindetailWeb = finder.castView(view, R.id.newtraindetail_web, "field 'newtraindetailWeb'");
    view = finder.findRequiredView(source, R.id.iv_collection_activity_flight_detail_new, "field 'ivCollectionActivityFlightDetailNew'");
    target.ivCollectionActivityFlightDetailNew = finder.castView(view, R.id.iv_collection_activity_flight_detail_new, "field 'ivCollectionActivityFlightDetailNew'");
    // The click listener goes on the surrounding layout, not the icon inside it, so a tap anywhere
    // in that area toggles the collection.
    view = finder.findRequiredView(source, R.id.newtraindetail_shoucang, "field 'newtraindetailShoucang' and method 'onViewClicked'");
    target.newtraindetailShoucang = finder.castView(view, R.id.newtraindetail_shoucang, "field 'newtraindetailShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    target.ivConsultActivityFlightDetailNew = finder.castView(view, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    // A tap here opens the contact dialog, as decided in onViewClicked.
    view = finder.findRequiredView(source, R.id.newtraindetail_zixun, "field 'newtraindetailZixun' and method 'onViewClicked'");
    target.newtraindetailZixun = finder.castView(view, R.id.newtraindetail_zixun, "field 'newtraindetailZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap here starts the booking checks in onViewClicked: login first, then certification.
    view = finder.findRequiredView(source, R.id.newtraindetail_yuding, "field 'newtraindetailYuding' and method 'onViewClicked'");
    target.newtraindetailYuding = finder.castView(view, R.id.newtraindetail_yuding, "field 'newtraindetailYuding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound without a listener, and the activity hides it right after binding.
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
  }

  /**
   * Only the field references are cleared. Listeners set in bind stay on the views and still hold
   * the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.img = null;
    target.rollViewPager = null;
    target.textView8 = null;
    target.tvFlightName = null;
    target.newtraindetailType = null;
    target.newtraindetailPerson = null;
    target.newtraindetailXueshi = null;
    target.newtraindetailMoney = null;
    target.newtraindetailDingjin = null;
    target.tv66 = null;
    target.newtraindetailWeb = null;
    target.ivCollectionActivityFlightDetailNew = null;
    target.newtraindetailShoucang = null;
    target.ivConsultActivityFlightDetailNew = null;
    target.newtraindetailZixun = null;
    target.newtraindetailYuding = null;
    target.titleShare = null;
  }
}
