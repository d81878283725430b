/*
 * Binds the job application form's views to an ApplyJobActivity by resource id. Each required view
 * is found, cast to its field's type and assigned. The back and submit views also get a click
 * listener that forwards to the activity's onViewClicked, which chooses the action by view id.
 * unbind clears every field bound here but does not remove the listeners from the views.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class ApplyJobActivity$$ViewBinder<T extends ApplyJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // reset. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.applyjob_name, "field 'applyjobName'");
    target.applyjobName = finder.castView(view, R.id.applyjob_name, "field 'applyjobName'");
    view = finder.findRequiredView(source, R.id.applyjob_sex, "field 'applyjobSex'");
    target.applyjobSex = finder.castView(view, R.id.applyjob_sex, "field 'applyjobSex'");
    view = finder.findRequiredView(source, R.id.applyjob_tel, "field 'applyjobTel'");
    target.applyjobTel = finder.castView(view, R.id.applyjob_tel, "field 'applyjobTel'");
    view = finder.findRequiredView(source, R.id.applyjob_zhuanye, "field 'applyjobZhuanye'");
    target.applyjobZhuanye = finder.castView(view, R.id.applyjob_zhuanye, "field 'applyjobZhuanye'");
    view = finder.findRequiredView(source, R.id.applyjob_jingli, "field 'applyjobJingli'");
    target.applyjobJingli = finder.castView(view, R.id.applyjob_jingli, "field 'applyjobJingli'");
    // Submit uses the same forwarding as back. Both go through onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.applyjob_commit, "field 'applyjobCommit' and method 'onViewClicked'");
    target.applyjobCommit = finder.castView(view, R.id.applyjob_commit, "field 'applyjobCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay on the views and still refer to
    // the target.
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.applyjobName = null;
    target.applyjobSex = null;
    target.applyjobTel = null;
    target.applyjobZhuanye = null;
    target.applyjobJingli = null;
    target.applyjobCommit = null;
  }
}
