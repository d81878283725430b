/*
 * Wires TrainIntroduceFragment's layout into its fields. bind finds each required id in the
 * source, casts it to the field's type and assigns it, and unbind sets the same ten fields back to
 * null. The school_rl view also gets a click listener that forwards to the fragment's
 * onViewClicked. A missing id makes findRequiredView fail, using the quoted text to name the
 * field, and the method where relevant, in the message.
 */
package com.dornetor.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class TrainIntroduceFragment$$ViewBinder<T extends TrainIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_title_name, "field 'schoolTitleName'");
    target.schoolTitleName = finder.castView(view, R.id.school_title_name, "field 'schoolTitleName'");
    view = finder.findRequiredView(source, R.id.school_title_price, "field 'schoolTitlePrice'");
    target.schoolTitlePrice = finder.castView(view, R.id.school_title_price, "field 'schoolTitlePrice'");
    view = finder.findRequiredView(source, R.id.school_title_time, "field 'schoolTitleTime'");
    target.schoolTitleTime = finder.castView(view, R.id.school_title_time, "field 'schoolTitleTime'");
    view = finder.findRequiredView(source, R.id.school_detail, "field 'schoolDetail'");
    target.schoolDetail = finder.castView(view, R.id.school_detail, "field 'schoolDetail'");
    view = finder.findRequiredView(source, R.id.school_person, "field 'schoolPerson'");
    target.schoolPerson = finder.castView(view, R.id.school_person, "field 'schoolPerson'");
    view = finder.findRequiredView(source, R.id.school_icon, "field 'schoolIcon'");
    target.schoolIcon = finder.castView(view, R.id.school_icon, "field 'schoolIcon'");
    view = finder.findRequiredView(source, R.id.school_leason, "field 'schoolLeason'");
    target.schoolLeason = finder.castView(view, R.id.school_leason, "field 'schoolLeason'");
    view = finder.findRequiredView(source, R.id.school_student, "field 'schoolStudent'");
    target.schoolStudent = finder.castView(view, R.id.school_student, "field 'schoolStudent'");
    // The description names both a field and a method because this one view backs the schoolRl
    // field and the onViewClicked handler.
    view = finder.findRequiredView(source, R.id.school_rl, "field 'schoolRl' and method 'onViewClicked'");
    target.schoolRl = finder.castView(view, R.id.school_rl, "field 'schoolRl'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts SchoolDetailActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
  }

  /**
   * Nulling the fields drops the fragment's references to the destroyed view tree; the fragment's
   * onResponse guard relies on schoolTitleName being null after this.
   */
  @Override public void unbind(T target) {
    target.schoolTitleName = null;
    target.schoolTitlePrice = null;
    target.schoolTitleTime = null;
    target.schoolDetail = null;
    target.schoolPerson = null;
    target.schoolIcon = null;
    target.schoolLeason = null;
    target.schoolStudent = null;
    target.schoolRl = null;
    target.companyName = null;
  }
}
