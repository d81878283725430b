/*
 * Wires the activity's four views to its fields when binding: each view is looked up by resource
 * id in the source, cast to the field's type and stored on the target. The back button also gets a
 * click listener that calls the target's onViewClicked. unbind clears the same four fields so the
 * target stops holding the views.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class NewShangwuActivity$$ViewBinder<T extends NewShangwuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.newshangwu_recycler, "field 'newshangwuRecycler'");
    target.newshangwuRecycler = finder.castView(view, R.id.newshangwu_recycler, "field 'newshangwuRecycler'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
  }

  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.newshangwuRecycler = null;
    target.titleShare = null;
  }
}
