/*
 * Connects JobActivity's ten view fields to the views in its inflated layout. bind looks up each
 * id in source through the finder, casts the view to the field's type and stores it on target.
 * Three of the views (title_back, job_companymore, job_personmore) also get a debouncing click
 * listener that passes the click to target.onViewClicked. unbind clears the same ten fields, so
 * bind has to come first and each new field needs a line in both methods.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class JobActivity$$ViewBinder<T extends JobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that require this id, and Butter Knife
    // puts it in the error raised when the view is missing. The single local view is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener goes on the view just found, before view is pointed at the next id.
    // DebouncingOnClickListener drops rapid repeated taps so that only one reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.job_img, "field 'jobImg'");
    target.jobImg = finder.castView(view, R.id.job_img, "field 'jobImg'");
    view = finder.findRequiredView(source, R.id.job_companymore, "field 'jobCompanymore' and method 'onViewClicked'");
    target.jobCompanymore = finder.castView(view, R.id.job_companymore, "field 'jobCompanymore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_personmore, "field 'jobPersonmore' and method 'onViewClicked'");
    target.jobPersonmore = finder.castView(view, R.id.job_personmore, "field 'jobPersonmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    view = finder.findRequiredView(source, R.id.job_companyrecycler, "field 'jobCompanyrecycler'");
    target.jobCompanyrecycler = finder.castView(view, R.id.job_companyrecycler, "field 'jobCompanyrecycler'");
    view = finder.findRequiredView(source, R.id.job_personrecycler, "field 'jobPersonrecycler'");
    target.jobPersonrecycler = finder.castView(view, R.id.job_personrecycler, "field 'jobPersonrecycler'");
  }

  /**
   * Clears the field references taken in bind so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.head = null;
    target.jobImg = null;
    target.jobCompanymore = null;
    target.jobPersonmore = null;
    target.refreshLayoutHome = null;
    target.jobCompanyrecycler = null;
    target.jobPersonrecycler = null;
  }
}
