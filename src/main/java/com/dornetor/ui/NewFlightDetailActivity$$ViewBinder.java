/*
 * Connects the views of a NewFlightDetailActivity layout to the activity's fields and click
 * handling, following ButterKnife's ViewBinder contract. bind looks up each view by resource id
 * inside source and casts it to the type of the matching field on target. It then stores the view
 * in that field and, for the clickable views, attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind later sets every field that bind filled back to null. bind needs
 * the layout holding these ids to be present in source already, because every lookup is required.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The bound T extends NewFlightDetailActivity, so this binder also serves subclasses. It assigns
 * the fields directly, so each field it writes must be reachable from this package, meaning none
 * may be private.
 */
public class NewFlightDetailActivity$$ViewBinder<T extends NewFlightDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, for example as an Activity or a View. findRequiredView
   * throws IllegalStateException carrying the given description when an id is absent, so bind
   * stops at the first missing view with the fields before it already assigned. No step reads a
   * field set by an earlier one, so reordering steps only changes which missing view is reported
   * first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView or setOnClickListener must act on the
    // view found just above it, so a new lookup cannot be inserted between a find and its cast or
    // listener.
    View view;
    // The description string appears only in the error message, so it has to name the field
    // actually assigned on the next line for that message to point at the right place.
    view = finder.findRequiredView(source, R.id.tv_purchase_price_activity_flight_detail_new, "field 'mTvPurchasePrice'");
    // castView casts to the type of mTvPurchasePrice, inferred from the assignment. It throws
    // IllegalStateException naming the description if the layout's view under this id has another
    // class.
    target.mTvPurchasePrice = finder.castView(view, R.id.tv_purchase_price_activity_flight_detail_new, "field 'mTvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.roll_view_pager_activity_flight_detail_new, "field 'mRpvImage'");
    target.mRpvImage = finder.castView(view, R.id.roll_view_pager_activity_flight_detail_new, "field 'mRpvImage'");
    view = finder.findRequiredView(source, R.id.tv_describe_title_activity_flight_detail_new, "field 'mTvDesTitle'");
    target.mTvDesTitle = finder.castView(view, R.id.tv_describe_title_activity_flight_detail_new, "field 'mTvDesTitle'");
    view = finder.findRequiredView(source, R.id.tv_sales_volume_month_activity_flight_detail_new, "field 'mTvSalesVolume'");
    target.mTvSalesVolume = finder.castView(view, R.id.tv_sales_volume_month_activity_flight_detail_new, "field 'mTvSalesVolume'");
    view = finder.findRequiredView(source, R.id.tv_current_price_activity_flight_detail_new, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price_activity_flight_detail_new, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_address_activity_flight_detail_new, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address_activity_flight_detail_new, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_name_activity_flight_detail_new, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name_activity_flight_detail_new, "field 'mTvCompanyName'");
    // mIvStarOne to mIvStarFive are five independent required lookups. No later step depends on
    // them, but a layout without any one of them fails here.
    view = finder.findRequiredView(source, R.id.iv_star_one_activity_flight_detail_new, "field 'mIvStarOne'");
    target.mIvStarOne = finder.castView(view, R.id.iv_star_one_activity_flight_detail_new, "field 'mIvStarOne'");
    view = finder.findRequiredView(source, R.id.iv_star_two_activity_flight_detail_new, "field 'mIvStarTow'");
    target.mIvStarTow = finder.castView(view, R.id.iv_star_two_activity_flight_detail_new, "field 'mIvStarTow'");
    view = finder.findRequiredView(source, R.id.iv_star_three_activity_flight_detail_new, "field 'mIvStarThree'");
    target.mIvStarThree = finder.castView(view, R.id.iv_star_three_activity_flight_detail_new, "field 'mIvStarThree'");
    view = finder.findRequiredView(source, R.id.iv_star_four_activity_flight_detail_new, "field 'mIvStarFour'");
    target.mIvStarFour = finder.castView(view, R.id.iv_star_four_activity_flight_detail_new, "field 'mIvStarFour'");
    view = finder.findRequiredView(source, R.id.iv_star_five_activity_flight_detail_new, "field 'mIvStarFive'");
    target.mIvStarFive = finder.castView(view, R.id.iv_star_five_activity_flight_detail_new, "field 'mIvStarFive'");
    view = finder.findRequiredView(source, R.id.tv_mark_activity_flight_detail_new, "field 'mTvMark'");
    target.mTvMark = finder.castView(view, R.id.tv_mark_activity_flight_detail_new, "field 'mTvMark'");
    // The description names both the field and onViewClicked because this one view serves both, so
    // an error for a missing view points at both uses.
    view = finder.findRequiredView(source, R.id.iv_back_activity_flight_detail_new, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back_activity_flight_detail_new, "field 'mIvBack'");
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such listeners.
    // It clears the flag on a click and restores it in a post to the clicked view. Two taps on any
    // bound views before that post runs therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every wired view calls the same onViewClicked with the clicked view as p0, so the
        // activity has to tell the sources apart from p0 alone, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comment_activity_flight_detail_new, "field 'mRlCommentView'");
    target.mRlCommentView = finder.castView(view, R.id.rl_comment_activity_flight_detail_new, "field 'mRlCommentView'");
    view = finder.findRequiredView(source, R.id.tv_comment_user_name_activity_flight_detail_new, "field 'mTvCommentUserName'");
    target.mTvCommentUserName = finder.castView(view, R.id.tv_comment_user_name_activity_flight_detail_new, "field 'mTvCommentUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time_activity_flight_detail_new, "field 'mTvCommentTime'");
    target.mTvCommentTime = finder.castView(view, R.id.tv_comment_time_activity_flight_detail_new, "field 'mTvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_activity_flight_detail_new, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment_activity_flight_detail_new, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.iv_head_activity_flight_detail_new, "field 'mIvCommentUserHead'");
    target.mIvCommentUserHead = finder.castView(view, R.id.iv_head_activity_flight_detail_new, "field 'mIvCommentUserHead'");
    // The three comment picture views each get their own listener instance but the same handler;
    // only the view passed as p0 differs between them.
    view = finder.findRequiredView(source, R.id.iv_comment_pic_one_activity_flight_detail_new, "field 'mIvCommentPicOne' and method 'onViewClicked'");
    target.mIvCommentPicOne = finder.castView(view, R.id.iv_comment_pic_one_activity_flight_detail_new, "field 'mIvCommentPicOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment_pic_two_activity_flight_detail_new, "field 'mIvCommentPicTwo' and method 'onViewClicked'");
    target.mIvCommentPicTwo = finder.castView(view, R.id.iv_comment_pic_two_activity_flight_detail_new, "field 'mIvCommentPicTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment_pic_three_activity_flight_detail_new, "field 'mIvCommentPicThree' and method 'onViewClicked'");
    target.mIvCommentPicThree = finder.castView(view, R.id.iv_comment_pic_three_activity_flight_detail_new, "field 'mIvCommentPicThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // newflightAddress and newflightDate are both a field and a click source. A layout that
    // replaces either with a non-matching class fails in castView before its listener is set.
    view = finder.findRequiredView(source, R.id.newflight_address, "field 'newflightAddress' and method 'onViewClicked'");
    target.newflightAddress = finder.castView(view, R.id.newflight_address, "field 'newflightAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newflight_date, "field 'newflightDate' and method 'onViewClicked'");
    target.newflightDate = finder.castView(view, R.id.newflight_date, "field 'newflightDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // companyIcon gets no listener; of the company views here, only newflightCompany, bound next,
    // forwards clicks.
    view = finder.findRequiredView(source, R.id.iv_company_brand_activity_flight_detail_new, "field 'companyIcon'");
    target.companyIcon = finder.castView(view, R.id.iv_company_brand_activity_flight_detail_new, "field 'companyIcon'");
    view = finder.findRequiredView(source, R.id.newflight_company, "field 'newflightCompany' and method 'onViewClicked'");
    target.newflightCompany = finder.castView(view, R.id.newflight_company, "field 'newflightCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shareBtn and topGoneShare below forward to the same handler as separate view objects. A
    // branch in onViewClicked keyed on one of them does not see clicks from the other unless it
    // checks both ids.
    view = finder.findRequiredView(source, R.id.iv_share_activity_flight_detail_new, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = finder.castView(view, R.id.iv_share_activity_flight_detail_new, "field 'shareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_more_activity_flight_detail_new, "field 'lookMore' and method 'onViewClicked'");
    target.lookMore = finder.castView(view, R.id.tv_look_more_activity_flight_detail_new, "field 'lookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only collectionLinear, bound next, forwards clicks; collectionImg is bound as a field alone.
    view = finder.findRequiredView(source, R.id.iv_collection_activity_flight_detail_new, "field 'collectionImg'");
    target.collectionImg = finder.castView(view, R.id.iv_collection_activity_flight_detail_new, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.ll_collection_activity_flight_detail_new, "field 'collectionLinear' and method 'onViewClicked'");
    target.collectionLinear = finder.castView(view, R.id.ll_collection_activity_flight_detail_new, "field 'collectionLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_ll, "field 'imageLl'");
    target.imageLl = finder.castView(view, R.id.image_ll, "field 'imageLl'");
    // topGoneBack reaches onViewClicked as a different view from mIvBack, so code keyed on
    // mIvBack's id alone does not react to it.
    view = finder.findRequiredView(source, R.id.top_gone_back, "field 'topGoneBack' and method 'onViewClicked'");
    target.topGoneBack = finder.castView(view, R.id.top_gone_back, "field 'topGoneBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_gone_share, "field 'topGoneShare' and method 'onViewClicked'");
    target.topGoneShare = finder.castView(view, R.id.top_gone_share, "field 'topGoneShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_gone_linear, "field 'topGoneLinear'");
    target.topGoneLinear = finder.castView(view, R.id.top_gone_linear, "field 'topGoneLinear'");
    view = finder.findRequiredView(source, R.id.rl_id_one, "field 'rlIdOne'");
    target.rlIdOne = finder.castView(view, R.id.rl_id_one, "field 'rlIdOne'");
    view = finder.findRequiredView(source, R.id.rl_id_tow, "field 'rlIdTow'");
    target.rlIdTow = finder.castView(view, R.id.rl_id_tow, "field 'rlIdTow'");
    // The id scrollView fills the field stickyscrollview. Ids and fields are paired only by these
    // calls, so renaming either one means editing this pair of lines and its description string.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'stickyscrollview'");
    target.stickyscrollview = finder.castView(view, R.id.scrollView, "field 'stickyscrollview'");
    view = finder.findRequiredView(source, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    target.ivConsultActivityFlightDetailNew = finder.castView(view, R.id.iv_consult_activity_flight_detail_new, "field 'ivConsultActivityFlightDetailNew'");
    // The field name mirrors the id here. Only the id argument decides which view is found; the
    // field name plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.ll_consult_call_phone_activity_flight_detail_new, "field 'llConsultCallPhoneActivityFlightDetailNew' and method 'onViewClicked'");
    target.llConsultCallPhoneActivityFlightDetailNew = finder.castView(view, R.id.ll_consult_call_phone_activity_flight_detail_new, "field 'llConsultCallPhoneActivityFlightDetailNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tAp_show, "field 'tApShow'");
    target.tApShow = finder.castView(view, R.id.tAp_show, "field 'tApShow'");
    view = finder.findRequiredView(source, R.id.toprl, "field 'toprl'");
    target.toprl = finder.castView(view, R.id.toprl, "field 'toprl'");
    // newflightOk is another click source with no handler of its own; like every other wired view,
    // it reaches onViewClicked with itself as p0.
    view = finder.findRequiredView(source, R.id.newflight_ok, "field 'newflightOk' and method 'onViewClicked'");
    target.newflightOk = finder.castView(view, R.id.newflight_ok, "field 'newflightOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // star1 to star5 are separate from mIvStarOne to mIvStarFive bound earlier, and both groups
    // are required, so the layout must hold all ten ids.
    view = finder.findRequiredView(source, R.id.star1, "field 'star1'");
    target.star1 = finder.castView(view, R.id.star1, "field 'star1'");
    view = finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star2 = finder.castView(view, R.id.star2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.star3, "field 'star3'");
    target.star3 = finder.castView(view, R.id.star3, "field 'star3'");
    view = finder.findRequiredView(source, R.id.star4, "field 'star4'");
    target.star4 = finder.castView(view, R.id.star4, "field 'star4'");
    view = finder.findRequiredView(source, R.id.star5, "field 'star5'");
    target.star5 = finder.castView(view, R.id.star5, "field 'star5'");
    view = finder.findRequiredView(source, R.id.zhinantext, "field 'zhinantext'");
    target.zhinantext = finder.castView(view, R.id.zhinantext, "field 'zhinantext'");
    // zhinanline is stored as the raw View without castView, so any view class under this id is
    // accepted; teseline and jiaotongline below are handled the same way.
    view = finder.findRequiredView(source, R.id.zhinanline, "field 'zhinanline'");
    target.zhinanline = view;
    // Of each text, line and company trio for zhinan, tese and jiaotong, only the company view
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.company_zhinan, "field 'companyZhinan' and method 'onViewClicked'");
    target.companyZhinan = finder.castView(view, R.id.company_zhinan, "field 'companyZhinan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tesetext, "field 'tesetext'");
    target.tesetext = finder.castView(view, R.id.tesetext, "field 'tesetext'");
    view = finder.findRequiredView(source, R.id.teseline, "field 'teseline'");
    target.teseline = view;
    view = finder.findRequiredView(source, R.id.company_tese, "field 'companyTese' and method 'onViewClicked'");
    target.companyTese = finder.castView(view, R.id.company_tese, "field 'companyTese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiaotongtext, "field 'jiaotongtext'");
    target.jiaotongtext = finder.castView(view, R.id.jiaotongtext, "field 'jiaotongtext'");
    view = finder.findRequiredView(source, R.id.jiaotongline, "field 'jiaotongline'");
    target.jiaotongline = view;
    view = finder.findRequiredView(source, R.id.company_jiaotong, "field 'companyJiaotong' and method 'onViewClicked'");
    target.companyJiaotong = finder.castView(view, R.id.company_jiaotong, "field 'companyJiaotong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll and web views for zhinan, tese and jiaotong are bound as fields only, and none of
    // them forwards clicks.
    view = finder.findRequiredView(source, R.id.zhinanscroll, "field 'zhinanscroll'");
    target.zhinanscroll = finder.castView(view, R.id.zhinanscroll, "field 'zhinanscroll'");
    view = finder.findRequiredView(source, R.id.zhinanweb, "field 'zhinanweb'");
    target.zhinanweb = finder.castView(view, R.id.zhinanweb, "field 'zhinanweb'");
    view = finder.findRequiredView(source, R.id.tesescroll, "field 'tesescroll'");
    target.tesescroll = finder.castView(view, R.id.tesescroll, "field 'tesescroll'");
    view = finder.findRequiredView(source, R.id.teseweb, "field 'teseweb'");
    target.teseweb = finder.castView(view, R.id.teseweb, "field 'teseweb'");
    view = finder.findRequiredView(source, R.id.jiaotongscroll, "field 'jiaotongscroll'");
    target.jiaotongscroll = finder.castView(view, R.id.jiaotongscroll, "field 'jiaotongscroll'");
    view = finder.findRequiredView(source, R.id.jiaotongweb, "field 'jiaotongweb'");
    target.jiaotongweb = finder.castView(view, R.id.jiaotongweb, "field 'jiaotongweb'");
    // companyRecycler and companyLl are plain field bindings; castView fails if the layout's views
    // under these ids are not of the field types.
    view = finder.findRequiredView(source, R.id.company_recycler, "field 'companyRecycler'");
    target.companyRecycler = finder.castView(view, R.id.company_recycler, "field 'companyRecycler'");
    view = finder.findRequiredView(source, R.id.company_ll, "field 'companyLl'");
    target.companyLl = finder.castView(view, R.id.company_ll, "field 'companyLl'");
    // Each tAp price view is followed by a subtract view, a count view and an add view. Only
    // subtract and add forward clicks, while the count view is bound as a field only; the same
    // pattern repeats for double and three.
    view = finder.findRequiredView(source, R.id.tAp_priceSingle, "field 'tApPriceSingle'");
    target.tApPriceSingle = finder.castView(view, R.id.tAp_priceSingle, "field 'tApPriceSingle'");
    view = finder.findRequiredView(source, R.id.subtract_single, "field 'subtractSingle' and method 'onViewClicked'");
    target.subtractSingle = finder.castView(view, R.id.subtract_single, "field 'subtractSingle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // singleCount sits between subtractSingle and addSingle in binding order. It needs no
    // listener, since clicks arrive through the two views around it.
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
    // This is the last group of the pattern. A missing add_three stops bind only after every other
    // field has already been set.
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
    // addThree is the final binding, so a layout lacking it still leaves all earlier fields and
    // listeners in place when the exception is thrown.
    view = finder.findRequiredView(source, R.id.add_three, "field 'addThree' and method 'onViewClicked'");
    target.addThree = finder.castView(view, R.id.add_three, "field 'addThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears the fields bind assigned, in the same order. Afterwards any code reading these
   * fields gets null. The listeners set in bind stay on the views themselves, and each one still
   * holds target through its captured reference.
   */
  @Override public void unbind(T target) {
    target.mTvPurchasePrice = null;
    target.mRpvImage = null;
    target.mTvDesTitle = null;
    target.mTvSalesVolume = null;
    target.mTvCurrentPrice = null;
    target.mTvAddress = null;
    target.mTvCompanyName = null;
    target.mIvStarOne = null;
    target.mIvStarTow = null;
    target.mIvStarThree = null;
    target.mIvStarFour = null;
    target.mIvStarFive = null;
    target.mTvMark = null;
    target.mIvBack = null;
    target.mRlCommentView = null;
    target.mTvCommentUserName = null;
    target.mTvCommentTime = null;
    target.mTvComment = null;
    target.mIvCommentUserHead = null;
    target.mIvCommentPicOne = null;
    target.mIvCommentPicTwo = null;
    target.mIvCommentPicThree = null;
    target.newflightAddress = null;
    target.newflightDate = null;
    target.companyIcon = null;
    target.newflightCompany = null;
    target.shareBtn = null;
    target.lookMore = null;
    target.collectionImg = null;
    target.collectionLinear = null;
    target.imageLl = null;
    target.topGoneBack = null;
    target.topGoneShare = null;
    target.topGoneLinear = null;
    target.rlIdOne = null;
    target.rlIdTow = null;
    target.stickyscrollview = null;
    target.ivConsultActivityFlightDetailNew = null;
    target.llConsultCallPhoneActivityFlightDetailNew = null;
    target.tApShow = null;
    target.toprl = null;
    target.newflightOk = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.zhinantext = null;
    // zhinanline, teseline and jiaotongline are cleared like the rest even though bind stored them
    // without a cast.
    target.zhinanline = null;
    target.companyZhinan = null;
    target.tesetext = null;
    target.teseline = null;
    target.companyTese = null;
    target.jiaotongtext = null;
    target.jiaotongline = null;
    target.companyJiaotong = null;
    target.zhinanscroll = null;
    target.zhinanweb = null;
    target.tesescroll = null;
    target.teseweb = null;
    target.jiaotongscroll = null;
    target.jiaotongweb = null;
    target.companyRecycler = null;
    target.companyLl = null;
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
    // This list has to track bind: a field added there but left out here keeps its view after
    // unbind.
    target.addThree = null;
  }
}
