/*
 * Binds the news fragment's three category TextViews, its RecyclerView and its SmartRefreshLayout.
 * Each category view gets its own debouncing listener that passes the clicked view to
 * onViewClicked, where the view id selects the category. unbind nulls all five fields but leaves
 * the listeners on the views.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsAndInformationFragment$$ViewBinder<T extends NewsAndInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.information, "field 'information' and method 'onViewClicked'");
    target.information = finder.castView(view, R.id.information, "field 'information'");
    // The listener passes p0, the clicked view, so one handler can serve all three ids; debouncing
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.policy, "field 'policy' and method 'onViewClicked'");
    target.policy = finder.castView(view, R.id.policy, "field 'policy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convention, "field 'convention' and method 'onViewClicked'");
    target.convention = finder.castView(view, R.id.convention, "field 'convention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout get no listener here; the fragment configures them in
    // initView.
    view = finder.findRequiredView(source, R.id.n_and_i_recycler, "field 'nAndIRecycler'");
    target.nAndIRecycler = finder.castView(view, R.id.n_and_i_recycler, "field 'nAndIRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's callbacks can test refreshLayout to tell that the view
    // is gone.
    target.information = null;
    target.policy = null;
    target.convention = null;
    target.nAndIRecycler = null;
    target.refreshLayout = null;
  }
}
