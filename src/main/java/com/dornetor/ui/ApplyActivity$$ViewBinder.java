/*
 * Wires ApplyActivity's layout views into its fields and its click handler. bind looks up each id
 * in source through the finder, casts the view to the field's widget type and stores it on target.
 * Four of the views (the center top-bar icon, the second title text, the order text and the home
 * text) also get a debouncing listener that forwards the clicked view to target.onViewClicked.
 * unbind clears the same ten fields so the activity stops holding the views, and the id-to-field
 * pairs here must match the @Bind declarations in ApplyActivity.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with an error naming the quoted field and method when an id is absent
   * from source. A layout missing any of these ten ids therefore stops binding at that view
   * instead of leaving a null field behind.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = ((ImageView)finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'"));
    // The listener passes v itself, so onViewClicked can tell the four clickable views apart by
    // v.getId(). Debouncing drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = ((TextView)finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = ((TextView)finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = ((RelativeLayout)finder.castView(view, R.id.toplay, "field 'toplay'"));
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'"));
    // The field and id names differ here: tvMoney is bound to R.id.tv_price.
    view = (View)finder.findRequiredView(source, R.id.tv_price, "field 'tvMoney'");
    target.tvMoney = ((TextView)finder.castView(view, R.id.tv_price, "field 'tvMoney'"));
    view = (View)finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = ((TextView)finder.castView(view, R.id.tv_order, "field 'tvOrder'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.textView41, "field 'textView41'");
    target.textView41 = ((TextView)finder.castView(view, R.id.textView41, "field 'textView41'"));
    view = (View)finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = ((TextView)finder.castView(view, R.id.tv_home, "field 'tvHome'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.img_qd, "field 'imgQd'");
    target.imgQd = ((ImageView)finder.castView(view, R.id.img_qd, "field 'imgQd'"));
  }
  
  public void unbind(T target)
  {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvOrder = null;
    target.textView41 = null;
    target.tvHome = null;
    target.imgQd = null;
  }
}
