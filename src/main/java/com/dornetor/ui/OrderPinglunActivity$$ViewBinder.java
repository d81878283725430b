/*
 * Binds the views of an OrderPinglunActivity to its fields and hooks up its click handlers. bind
 * looks up each view by resource id in source, casts it to the field's type and assigns it to the
 * target. Three views, the top-bar centre icon, rr and tv_replay, also get a debouncing click
 * listener that calls back into the activity. unbind reverses only the field assignments, so it
 * belongs after bind and once the activity no longer needs its views.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.RatingBar;

public class OrderPinglunActivity$$ViewBinder<T extends OrderPinglunActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; the single local view is reused for each lookup, and the final target is
   * captured by the listeners so clicks reach the same activity instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and the handler so that a missing id fails with a
    // message saying which binding broke; findRequiredView does not return null for an absent
    // view.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout with a
    // different widget under this id fails here instead of at the field's first use.
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener drops a second click that comes in before the first one has been
    // handled, which guards against double taps on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings from here to rr have no click handlers; each pair is a required lookup followed
    // by a typed cast into the matching field.
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'tvOrderContent'");
    target.tvOrderContent = finder.castView(view, R.id.tv_order_content, "field 'tvOrderContent'");
    // rr shares the same View-taking handler as the top-bar icon; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rr, "field 'rr' and method 'onViewClicked'");
    target.rr = finder.castView(view, R.id.rr, "field 'rr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rr0, "field 'rr0'");
    target.rr0 = finder.castView(view, R.id.rr0, "field 'rr0'");
    view = finder.findRequiredView(source, R.id.rr1, "field 'rr1'");
    target.rr1 = finder.castView(view, R.id.rr1, "field 'rr1'");
    view = finder.findRequiredView(source, R.id.recycleaHome, "field 'recycleaHome'");
    target.recycleaHome = finder.castView(view, R.id.recycleaHome, "field 'recycleaHome'");
    // tv_replay is also required, so the layout must contain it even when the activity later hides
    // it.
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = finder.castView(view, R.id.tv_replay, "field 'tvReplay'");
    // This listener calls the no-argument overload, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears all seventeen bound fields; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.avatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rate = null;
    target.img = null;
    target.tvTitle = null;
    target.tvOrderContent = null;
    target.rr = null;
    target.rr0 = null;
    target.rr1 = null;
    target.recycleaHome = null;
    target.tvReplay = null;
  }
}
