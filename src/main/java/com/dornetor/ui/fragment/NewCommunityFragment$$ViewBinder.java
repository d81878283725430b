/*
 * Wires NewCommunityFragment's three @Bind fields to views found in the inflated layout and sends
 * clicks on the video player to onViewClicked; unbind clears the same fields so the fragment keeps
 * no views after its view is destroyed.
 */
package com.dornetor.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.dornetor.widgit.JZVideo;

public class NewCommunityFragment$$ViewBinder<T extends NewCommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout ids
    // and field names must stay in step.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer' and method 'onViewClicked'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.videoplayer = null;
  }
}
