/*
 * Binds each view field of CompanyDetailActivity from its layout, wires click handling, and clears
 * the fields again. bind looks up each id in the finder's source, casts it to the field's declared
 * type and stores it on the target. Eight clickable views get a debouncing listener that forwards
 * to the target's single onViewClicked. unbind nulls the same 27 fields, so the target's views are
 * only usable between bind and unbind.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.dornetor.view.StickyScrollView;

public class CompanyDetailActivity$$ViewBinder<T extends CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to every lookup. findRequiredView throws as soon as an id is
   * missing, so the layout must contain all 27 ids before this method can finish. Fields assigned
   * before the failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field, and the method if there is one, in the
    // exception message when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.title_image, "field 'titleImage'");
    target.titleImage = finder.castView(view, R.id.title_image, "field 'titleImage'");
    // For click targets the view from the lookup is kept in the local variable after castView,
    // because the listener below is attached to that plain View reference.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Each clickable view gets its own debouncing listener, which ignores a second click that
    // arrives before the first is handled. Every listener calls onViewClicked with the clicked
    // view, and that method then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.company_icon, "field 'companyIcon'");
    target.companyIcon = finder.castView(view, R.id.company_icon, "field 'companyIcon'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.company_contact, "field 'companyContact'");
    target.companyContact = finder.castView(view, R.id.company_contact, "field 'companyContact'");
    view = finder.findRequiredView(source, R.id.company_morecontact, "field 'companyMorecontact' and method 'onViewClicked'");
    target.companyMorecontact = finder.castView(view, R.id.company_morecontact, "field 'companyMorecontact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.company_address, "field 'companyAddress'");
    target.companyAddress = finder.castView(view, R.id.company_address, "field 'companyAddress'");
    view = finder.findRequiredView(source, R.id.company_addressll, "field 'companyAddressll' and method 'onViewClicked'");
    target.companyAddressll = finder.castView(view, R.id.company_addressll, "field 'companyAddressll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.company_tel, "field 'companyTel'");
    target.companyTel = finder.castView(view, R.id.company_tel, "field 'companyTel'");
    view = finder.findRequiredView(source, R.id.company_telll, "field 'companyTelll' and method 'onViewClicked'");
    target.companyTelll = finder.castView(view, R.id.company_telll, "field 'companyTelll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.zhinantext, "field 'zhinantext'");
    target.zhinantext = finder.castView(view, R.id.zhinantext, "field 'zhinantext'");
    // The divider lines are declared as plain View, so the found view is assigned without
    // castView. The same holds for teseline and jiaotongline.
    view = finder.findRequiredView(source, R.id.zhinanline, "field 'zhinanline'");
    target.zhinanline = view;
    view = finder.findRequiredView(source, R.id.company_zhinan, "field 'companyZhinan' and method 'onViewClicked'");
    target.companyZhinan = finder.castView(view, R.id.company_zhinan, "field 'companyZhinan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tesetext, "field 'tesetext'");
    target.tesetext = finder.castView(view, R.id.tesetext, "field 'tesetext'");
    view = finder.findRequiredView(source, R.id.teseline, "field 'teseline'");
    target.teseline = view;
    view = finder.findRequiredView(source, R.id.company_tese, "field 'companyTese' and method 'onViewClicked'");
    target.companyTese = finder.castView(view, R.id.company_tese, "field 'companyTese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.jiaotongtext, "field 'jiaotongtext'");
    target.jiaotongtext = finder.castView(view, R.id.jiaotongtext, "field 'jiaotongtext'");
    view = finder.findRequiredView(source, R.id.jiaotongline, "field 'jiaotongline'");
    target.jiaotongline = view;
    view = finder.findRequiredView(source, R.id.company_jiaotong, "field 'companyJiaotong' and method 'onViewClicked'");
    target.companyJiaotong = finder.castView(view, R.id.company_jiaotong, "field 'companyJiaotong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The three WebViews are only stored here; the activity loads HTML into them later, from its
    // network callback.
    view = finder.findRequiredView(source, R.id.zhinanweb, "field 'zhinanweb'");
    target.zhinanweb = finder.castView(view, R.id.zhinanweb, "field 'zhinanweb'");
    view = finder.findRequiredView(source, R.id.teseweb, "field 'teseweb'");
    target.teseweb = finder.castView(view, R.id.teseweb, "field 'teseweb'");
    view = finder.findRequiredView(source, R.id.jiaotongweb, "field 'jiaotongweb'");
    target.jiaotongweb = finder.castView(view, R.id.jiaotongweb, "field 'jiaotongweb'");
    // The scroll container and the three section header views are bound last. The activity
    // compares their getTop values with the scroll offset to decide which tab to highlight.
    view = finder.findRequiredView(source, R.id.stickyscrollview, "field 'stickyscrollview'");
    target.stickyscrollview = finder.castView(view, R.id.stickyscrollview, "field 'stickyscrollview'");
    view = finder.findRequiredView(source, R.id.zhinanscroll, "field 'zhinanscroll'");
    target.zhinanscroll = finder.castView(view, R.id.zhinanscroll, "field 'zhinanscroll'");
    view = finder.findRequiredView(source, R.id.tesescroll, "field 'tesescroll'");
    target.tesescroll = finder.castView(view, R.id.tesescroll, "field 'tesescroll'");
    view = finder.findRequiredView(source, R.id.jiaotongscroll, "field 'jiaotongscroll'");
    target.jiaotongscroll = finder.castView(view, R.id.jiaotongscroll, "field 'jiaotongscroll'");
  }

  /**
   * Clears every field that bind set, including the three divider lines. The click listeners set
   * in bind stay attached to the views; only the target's references are removed.
   */
  @Override public void unbind(T target) {
    target.titleImage = null;
    target.titleBack = null;
    target.titleShare = null;
    target.companyIcon = null;
    target.companyName = null;
    target.companyContact = null;
    target.companyMorecontact = null;
    target.companyAddress = null;
    target.companyAddressll = null;
    target.companyTel = null;
    target.companyTelll = null;
    target.zhinantext = null;
    target.zhinanline = null;
    target.companyZhinan = null;
    target.tesetext = null;
    target.teseline = null;
    target.companyTese = null;
    target.jiaotongtext = null;
    target.jiaotongline = null;
    target.companyJiaotong = null;
    target.zhinanweb = null;
    target.teseweb = null;
    target.jiaotongweb = null;
    target.stickyscrollview = null;
    target.zhinanscroll = null;
    target.tesescroll = null;
    target.jiaotongscroll = null;
  }
}
