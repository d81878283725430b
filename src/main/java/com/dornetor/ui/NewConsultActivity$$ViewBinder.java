/*
 * Binds the activity's header views, list and refresh container to its fields by looking each one
 * up by id in the given source, and wires the back button to the activity's click handler. bind
 * must run before any of those fields are read; unbind sets them back to null.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewConsultActivity$$ViewBinder<T extends NewConsultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, naming the quoted field, when its id is absent from the
   * source. Every id listed here must therefore exist in the layout that the source holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener ignores clicks that arrive just after an accepted one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.newconsult_recycler, "field 'newconsultRecycler'");
    target.newconsultRecycler = finder.castView(view, R.id.newconsult_recycler, "field 'newconsultRecycler'");
    view = finder.findRequiredView(source, R.id.newconsult_refresh, "field 'newconsultRefresh'");
    target.newconsultRefresh = finder.castView(view, R.id.newconsult_refresh, "field 'newconsultRefresh'");
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays attached to the back
   * view.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.newconsultRecycler = null;
    target.newconsultRefresh = null;
  }
}
