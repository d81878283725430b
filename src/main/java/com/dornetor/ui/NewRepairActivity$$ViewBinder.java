/*
 * Looks up each view the activity uses in the given source, stores it in the matching field of the
 * target, and gives six of those views a click handler that forwards every click to
 * target.onViewClicked. bind must finish before the activity reads any of the fourteen fields.
 * unbind sets all fourteen back to null, so the activity must not touch them after that call. The
 * click listeners stay attached to the views.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type bound lets bind and unbind write the activity's package-visible fields directly, with
 * no reflection.
 */
public class NewRepairActivity$$ViewBinder<T extends NewRepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each findRequiredView is followed by castView on
    // the same id. The quoted string only names the field, and the method if there is one, in the
    // error raised when the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.newrepair_topImg, "field 'newrepairTopImg'");
    target.newrepairTopImg = finder.castView(view, R.id.newrepair_topImg, "field 'newrepairTopImg'");
    view = finder.findRequiredView(source, R.id.newrepair_topTitle, "field 'newrepairTopTitle'");
    target.newrepairTopTitle = finder.castView(view, R.id.newrepair_topTitle, "field 'newrepairTopTitle'");
    view = finder.findRequiredView(source, R.id.newrepair_topcontent, "field 'newrepairTopcontent'");
    target.newrepairTopcontent = finder.castView(view, R.id.newrepair_topcontent, "field 'newrepairTopcontent'");
    view = finder.findRequiredView(source, R.id.newrepair_address, "field 'newrepairAddress'");
    target.newrepairAddress = finder.castView(view, R.id.newrepair_address, "field 'newrepairAddress'");
    // The address row is both stored in a field and sent to onViewClicked, just like the title
    // buttons.
    view = finder.findRequiredView(source, R.id.newrepair_addressLinear, "field 'newrepairAddressLinear' and method 'onViewClicked'");
    target.newrepairAddressLinear = finder.castView(view, R.id.newrepair_addressLinear, "field 'newrepairAddressLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lists only get their fields here. The activity sets their layout managers and
    // adapters in setManagerAndAdapter.
    view = finder.findRequiredView(source, R.id.newrepair_jishiList, "field 'newrepairJishiList'");
    target.newrepairJishiList = finder.castView(view, R.id.newrepair_jishiList, "field 'newrepairJishiList'");
    view = finder.findRequiredView(source, R.id.newrepair_zizhiList, "field 'newrepairZizhiList'");
    target.newrepairZizhiList = finder.castView(view, R.id.newrepair_zizhiList, "field 'newrepairZizhiList'");
    view = finder.findRequiredView(source, R.id.newrepair_liuchengList, "field 'newrepairLiuchengList'");
    target.newrepairLiuchengList = finder.castView(view, R.id.newrepair_liuchengList, "field 'newrepairLiuchengList'");
    view = finder.findRequiredView(source, R.id.newrepair_moreJishi, "field 'newrepairMoreJishi' and method 'onViewClicked'");
    target.newrepairMoreJishi = finder.castView(view, R.id.newrepair_moreJishi, "field 'newrepairMoreJishi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newrepair_want, "field 'newrepairWant' and method 'onViewClicked'");
    target.newrepairWant = finder.castView(view, R.id.newrepair_want, "field 'newrepairWant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newrepair_tel, "field 'newrepairTel' and method 'onViewClicked'");
    target.newrepairTel = finder.castView(view, R.id.newrepair_tel, "field 'newrepairTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references. The views and their listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.newrepairTopImg = null;
    target.newrepairTopTitle = null;
    target.newrepairTopcontent = null;
    target.newrepairAddress = null;
    target.newrepairAddressLinear = null;
    target.newrepairJishiList = null;
    target.newrepairZizhiList = null;
    target.newrepairLiuchengList = null;
    target.newrepairMoreJishi = null;
    target.newrepairWant = null;
    target.newrepairTel = null;
    target.titleShare = null;
  }
}
