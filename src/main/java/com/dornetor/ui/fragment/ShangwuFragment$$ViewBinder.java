/*
 * Wires the views of ShangwuFragment's layout into its fields. bind looks up each id in the given
 * source, casts it to the field's type and assigns it, and unbind clears the same three fields. A
 * missing id fails inside findRequiredView, with the quoted text naming the field in the error.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornetor.R;

public class ShangwuFragment$$ViewBinder<T extends ShangwuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shangwu_title, "field 'shangwuTitle'");
    target.shangwuTitle = finder.castView(view, R.id.shangwu_title, "field 'shangwuTitle'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.shangwu_recycler, "field 'newshangwuRecycler'");
    target.newshangwuRecycler = finder.castView(view, R.id.shangwu_recycler, "field 'newshangwuRecycler'");
  }

  @Override public void unbind(T target) {
    target.shangwuTitle = null;
    target.toplay = null;
    target.newshangwuRecycler = null;
  }
}
