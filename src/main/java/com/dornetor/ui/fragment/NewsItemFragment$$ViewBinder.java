/*
 * Binds the four views of NewsItemFragment's layout to its fields and clears them again. bind
 * looks up each id in the source view and casts the view to the field's type, so binding fails if
 * the layout lacks one of these ids or holds a view of another type. unbind sets the same fields
 * to null, and NewsItemFragment's request callbacks test refreshLayoutHome for null to tell that
 * the view is gone.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemFragment$$ViewBinder<T extends NewsItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RecycleCommunity, "field 'RecycleCommunity'");
    target.RecycleCommunity = finder.castView(view, R.id.RecycleCommunity, "field 'RecycleCommunity'");
    view = finder.findRequiredView(source, R.id.RecyclebCommunity, "field 'RecyclebCommunity'");
    target.RecyclebCommunity = finder.castView(view, R.id.RecyclebCommunity, "field 'RecyclebCommunity'");
    view = finder.findRequiredView(source, R.id.RecyclecCommunity, "field 'RecyclecCommunity'");
    target.RecyclecCommunity = finder.castView(view, R.id.RecyclecCommunity, "field 'RecyclecCommunity'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override public void unbind(T target) {
    target.RecycleCommunity = null;
    target.RecyclebCommunity = null;
    target.RecyclecCommunity = null;
    target.refreshLayoutHome = null;
  }
}
