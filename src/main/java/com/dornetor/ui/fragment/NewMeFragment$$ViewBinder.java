/*
 * Connects each id in the fragment's layout to the matching field of a NewMeFragment, and sends
 * taps on most of those views to that fragment's single onViewClicked method. bind asks the Finder
 * for every id, casts the found view to the field's type and stores it on the target. For
 * clickable ids it also attaches a DebouncingOnClickListener that passes the tapped view on.
 * unbind sets the same fields back to null, so the fragment keeps no views after its layout is
 * gone. bind must run before any code reads these fields, and nothing may read them after unbind.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * T is any NewMeFragment or subclass, so one binder serves them all; it writes the target's
 * package-visible fields directly, which is why those fields are not private.
 */
public class NewMeFragment$$ViewBinder<T extends com.dornetor.ui.fragment.NewMeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the ids in the order listed, reusing the local view for each one so every listener goes
   * on the view just stored. source is what the Finder searches, such as the inflated root. The
   * first required id the Finder cannot find raises an error, and fields listed after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both uses of iv_head. The Finder puts it in the error for a missing
    // id, and castView uses the field part when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, so a fast double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind calls this same method with the tapped view, and the method picks
        // its action from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_renzhengs, "field 'tvRenzhengs' and method 'onViewClicked'");
    target.tvRenzhengs = finder.castView(view, R.id.tv_renzhengs, "field 'tvRenzhengs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_renzheng is bound only as a field and gets no listener, so only the tv_renzhengs label
    // reacts to taps.
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng'");
    target.tvRenzheng = finder.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label views such as tv_balance_name only receive the cast; they have no click handling.
    view = finder.findRequiredView(source, R.id.tv_balance_name, "field 'tvBalanceName'");
    target.tvBalanceName = finder.castView(view, R.id.tv_balance_name, "field 'tvBalanceName'");
    view = finder.findRequiredView(source, R.id.tv_flight_currency, "field 'tvFlightCurrency' and method 'onViewClicked'");
    target.tvFlightCurrency = finder.castView(view, R.id.tv_flight_currency, "field 'tvFlightCurrency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_flght, "field 'tvNameFlght'");
    target.tvNameFlght = finder.castView(view, R.id.tv_name_flght, "field 'tvNameFlght'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_coupon, "field 'tvNameCoupon'");
    target.tvNameCoupon = finder.castView(view, R.id.tv_name_coupon, "field 'tvNameCoupon'");
    view = finder.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = finder.castView(view, R.id.tv_my_order, "field 'tvMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_publish, "field 'tvMyPublish' and method 'onViewClicked'");
    target.tvMyPublish = finder.castView(view, R.id.tv_my_publish, "field 'tvMyPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_collect, "field 'tvMyCollect' and method 'onViewClicked'");
    target.tvMyCollect = finder.castView(view, R.id.tv_my_collect, "field 'tvMyCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_invitation, "field 'tvMyInvitation' and method 'onViewClicked'");
    target.tvMyInvitation = finder.castView(view, R.id.tv_my_invitation, "field 'tvMyInvitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    // task_more, tv_today_sign, tv_share_hy and tv_shaishai below are the clickable parts of the
    // task rows. Their icons iv_sign, iv_share and iv_shaimood are bound without listeners, and
    // the fragment only changes their selected state.
    view = finder.findRequiredView(source, R.id.task_more, "field 'taskMore' and method 'onViewClicked'");
    target.taskMore = finder.castView(view, R.id.task_more, "field 'taskMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_today_sign, "field 'tvTodaySign' and method 'onViewClicked'");
    target.tvTodaySign = finder.castView(view, R.id.tv_today_sign, "field 'tvTodaySign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_share_hy, "field 'tvShareHy' and method 'onViewClicked'");
    target.tvShareHy = finder.castView(view, R.id.tv_share_hy, "field 'tvShareHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shaimood, "field 'ivShaimood'");
    target.ivShaimood = finder.castView(view, R.id.iv_shaimood, "field 'ivShaimood'");
    view = finder.findRequiredView(source, R.id.tv_shaishai, "field 'tvShaishai' and method 'onViewClicked'");
    target.tvShaishai = finder.castView(view, R.id.tv_shaishai, "field 'tvShaishai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the ll_ rows the container gets the listener, while its icon and text children are plain
    // fields. A tap anywhere in the row therefore reaches onViewClicked unless a child is itself
    // clickable.
    view = finder.findRequiredView(source, R.id.img_business, "field 'imgBusiness'");
    target.imgBusiness = finder.castView(view, R.id.img_business, "field 'imgBusiness'");
    view = finder.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = finder.castView(view, R.id.ll_business, "field 'llBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_yz, "field 'imgYz'");
    target.imgYz = finder.castView(view, R.id.img_yz, "field 'imgYz'");
    view = finder.findRequiredView(source, R.id.textView48, "field 'textView48'");
    target.textView48 = finder.castView(view, R.id.textView48, "field 'textView48'");
    view = finder.findRequiredView(source, R.id.ll_yz, "field 'llYz' and method 'onViewClicked'");
    target.llYz = finder.castView(view, R.id.ll_yz, "field 'llYz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view field is declared as plain View, so the found view is stored without a castView
    // call.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.img_fk, "field 'imgFk'");
    target.imgFk = finder.castView(view, R.id.img_fk, "field 'imgFk'");
    view = finder.findRequiredView(source, R.id.textView49, "field 'textView49'");
    target.textView49 = finder.castView(view, R.id.textView49, "field 'textView49'");
    view = finder.findRequiredView(source, R.id.ll_fk, "field 'llFk' and method 'onViewClicked'");
    target.llFk = finder.castView(view, R.id.ll_fk, "field 'llFk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sz, "field 'imgSz'");
    target.imgSz = finder.castView(view, R.id.img_sz, "field 'imgSz'");
    view = finder.findRequiredView(source, R.id.textView50, "field 'textView50'");
    target.textView50 = finder.castView(view, R.id.textView50, "field 'textView50'");
    view = finder.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onViewClicked'");
    target.llSz = finder.castView(view, R.id.ll_sz, "field 'llSz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_scan gets a listener even though the fragment hides it for most user types; a view set
    // to GONE receives no taps.
    view = finder.findRequiredView(source, R.id.mine_scan, "field 'mineScan' and method 'onViewClicked'");
    target.mineScan = finder.castView(view, R.id.mine_scan, "field 'mineScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three *ll containers are LinearLayouts wired separately from the tv_balance,
    // tv_flight_currency and tv_coupon texts. The handler must list both ids of each pair to react
    // across the whole area.
    view = finder.findRequiredView(source, R.id.tv_balancell, "field 'tvBalancell' and method 'onViewClicked'");
    target.tvBalancell = finder.castView(view, R.id.tv_balancell, "field 'tvBalancell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_flight_currencyll, "field 'tvFlightCurrencyll' and method 'onViewClicked'");
    target.tvFlightCurrencyll = finder.castView(view, R.id.tv_flight_currencyll, "field 'tvFlightCurrencyll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_couponll, "field 'tvCouponll' and method 'onViewClicked'");
    target.tvCouponll = finder.castView(view, R.id.tv_couponll, "field 'tvCouponll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops holding views from
   * a destroyed layout. Listeners stay attached to the views themselves. Calling this before bind
   * only writes nulls.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvRenzhengs = null;
    target.tvRenzheng = null;
    target.tvBalance = null;
    target.tvBalanceName = null;
    target.tvFlightCurrency = null;
    target.tvNameFlght = null;
    target.tvCoupon = null;
    target.tvNameCoupon = null;
    target.tvMyOrder = null;
    target.tvMyPublish = null;
    target.tvMyCollect = null;
    target.tvMyInvitation = null;
    target.textView3 = null;
    target.taskMore = null;
    target.ivSign = null;
    target.tvTodaySign = null;
    target.ivShare = null;
    target.tvShareHy = null;
    target.ivShaimood = null;
    target.tvShaishai = null;
    target.imgBusiness = null;
    target.llBusiness = null;
    target.imgYz = null;
    target.textView48 = null;
    target.llYz = null;
    target.view = null;
    target.imgFk = null;
    target.textView49 = null;
    target.llFk = null;
    target.imgSz = null;
    target.textView50 = null;
    target.llSz = null;
    target.mineScan = null;
    target.tvBalancell = null;
    target.tvFlightCurrencyll = null;
    target.tvCouponll = null;
  }
}
