/*
 * Connects AddPersonActivity's annotated fields and click handler to the views of its inflated
 * layout. bind looks up each view by id in the source, casts it to the field's declared type and
 * stores it on the target. For the three ids described with onViewClicked, it also attaches a
 * click listener that forwards to that single method, which then tells the views apart by id.
 * unbind reverses the field assignments. bind has to run after the layout is set, because each
 * lookup expects the view to exist already.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type parameter lets this binder serve AddPersonActivity or a subclass, since it only touches
 * fields and the method declared there.
 */
public class AddPersonActivity$$ViewBinder<T extends AddPersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the description string when the id is absent from
   * source, and castView throws when the view is not of the field's type. So a layout change that
   * drops or retypes any of these ids fails at bind time instead of leaving a null field. The
   * single local view is reused for every lookup, so each listener is attached before the next
   * lookup reassigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The top-bar image is both a field and a click source.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on this
    // icon, the submit text or textView16 delivers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no listener; the activity writes the add or edit heading into it.
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    // The second clickable view, which AddPersonActivity treats as the submit action.
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea' and method 'onViewClicked'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
    target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
    view = finder.findRequiredView(source, R.id.rl_person_name, "field 'rlPersonName'");
    target.rlPersonName = finder.castView(view, R.id.rl_person_name, "field 'rlPersonName'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv_person_type, "field 'tvPersonType'");
    target.tvPersonType = finder.castView(view, R.id.tv_person_type, "field 'tvPersonType'");
    view = finder.findRequiredView(source, R.id.rl_person_type, "field 'rlPersonType'");
    target.rlPersonType = finder.castView(view, R.id.rl_person_type, "field 'rlPersonType'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.et_person_number, "field 'etPersonNumber'");
    target.etPersonNumber = finder.castView(view, R.id.et_person_number, "field 'etPersonNumber'");
    view = finder.findRequiredView(source, R.id.rl_person_number, "field 'rlPersonNumber'");
    target.rlPersonNumber = finder.castView(view, R.id.rl_person_number, "field 'rlPersonNumber'");
    view = finder.findRequiredView(source, R.id.textView14, "field 'textView14'");
    target.textView14 = finder.castView(view, R.id.textView14, "field 'textView14'");
    view = finder.findRequiredView(source, R.id.tv33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv33, "field 'tv33'");
    // The two radio buttons and their group are bound separately; the activity compares the
    // buttons' ids in its change listener and swaps their left drawables itself.
    view = finder.findRequiredView(source, R.id.rb_adult, "field 'rbAdult'");
    target.rbAdult = finder.castView(view, R.id.rb_adult, "field 'rbAdult'");
    view = finder.findRequiredView(source, R.id.rb_children, "field 'rbChildren'");
    target.rbChildren = finder.castView(view, R.id.rb_children, "field 'rbChildren'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    // The third clickable view shares the same handler, which opens another screen for this id.
    view = finder.findRequiredView(source, R.id.textView16, "field 'textView16' and method 'onViewClicked'");
    target.textView16 = finder.castView(view, R.id.textView16, "field 'textView16'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.et_person_weight, "field 'etPersonWeight'");
    target.etPersonWeight = finder.castView(view, R.id.et_person_weight, "field 'etPersonWeight'");
    view = finder.findRequiredView(source, R.id.rl_person_weight, "field 'rlPersonWeight'");
    target.rlPersonWeight = finder.castView(view, R.id.rl_person_weight, "field 'rlPersonWeight'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.tv55, "field 'tv55'");
    target.tv55 = finder.castView(view, R.id.tv55, "field 'tv55'");
    view = finder.findRequiredView(source, R.id.et_person_phone, "field 'etPersonPhone'");
    target.etPersonPhone = finder.castView(view, R.id.et_person_phone, "field 'etPersonPhone'");
    view = finder.findRequiredView(source, R.id.rl_person_phone, "field 'rlPersonPhone'");
    target.rlPersonPhone = finder.castView(view, R.id.rl_person_phone, "field 'rlPersonPhone'");
    view = finder.findRequiredView(source, R.id.textView60, "field 'textView60'");
    target.textView60 = finder.castView(view, R.id.textView60, "field 'textView60'");
  }

  /**
   * Sets each field assigned in bind back to null so the activity stops referencing the views; the
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv00 = null;
    target.etPersonName = null;
    target.rlPersonName = null;
    target.textView12 = null;
    target.tv11 = null;
    target.tvPersonType = null;
    target.rlPersonType = null;
    target.textView13 = null;
    target.tv22 = null;
    target.etPersonNumber = null;
    target.rlPersonNumber = null;
    target.textView14 = null;
    target.tv33 = null;
    target.rbAdult = null;
    target.rbChildren = null;
    target.rgType = null;
    target.textView16 = null;
    target.rlType = null;
    target.textView15 = null;
    target.tv44 = null;
    target.etPersonWeight = null;
    target.rlPersonWeight = null;
    target.textView17 = null;
    target.tv55 = null;
    target.etPersonPhone = null;
    target.rlPersonPhone = null;
    target.textView60 = null;
  }
}
