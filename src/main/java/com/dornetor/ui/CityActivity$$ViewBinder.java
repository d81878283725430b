/*
 * Connects the views of a CityActivity to its fields by resource ID and sends back-arrow clicks to
 * the activity's no-argument onViewClicked. bind looks up and casts all six required views,
 * failing if an ID is absent from the layout. unbind nulls the same fields.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listed ID must exist in the inflated layout, or findRequiredView fails with an error
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The back arrow is the only view given a debounced click listener, and it calls the
    // parameterless handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.city_et, "field 'cityEt'");
    target.cityEt = finder.castView(view, R.id.city_et, "field 'cityEt'");
    view = finder.findRequiredView(source, R.id.city_re, "field 'cityRe'");
    target.cityRe = finder.castView(view, R.id.city_re, "field 'cityRe'");
    view = finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.indexableLayout, "field 'indexableLayout'");
  }

  /**
   * Clears each field set by bind, so the activity must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.cityEt = null;
    target.cityRe = null;
    target.indexableLayout = null;
  }
}
