/*
 * Connects the repair form activity to its inflated layout. bind looks up each view by resource id
 * in the given source, casts it to the type of the matching activity field and stores it there,
 * and unbind sets all of those fields back to null. Four views also get a debounced click
 * listener: the top-bar image, both date fields and the submit button. Each listener forwards the
 * clicked view to the activity's single onViewClicked handler, which then switches on the view id.
 * bind must run after the layout has been set, since a required view that is absent makes the
 * lookup fail.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.dornetor.widgit.MyGridView;

public class RepairDescriptionActivity$$ViewBinder<T extends com.dornetor.ui.RepairDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reassigned for every lookup, so each listener below attaches to the view
   * found just before it. The quoted descriptions only appear in the exception message when a
   * lookup or cast fails. For example, a layout without tv_submit stops binding at that step,
   * leaving every later field unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // target is final so the anonymous listener can capture it. The debouncing base class ignores
    // further clicks on any debounced view until the current click has been handled and the main
    // thread has moved on, so one tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv88, "field 'tv88'");
    target.tv88 = finder.castView(view, R.id.tv88, "field 'tv88'");
    view = finder.findRequiredView(source, R.id.et_wxlx, "field 'etWxlx'");
    target.etWxlx = finder.castView(view, R.id.et_wxlx, "field 'etWxlx'");
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_jx, "field 'etJx'");
    target.etJx = finder.castView(view, R.id.et_jx, "field 'etJx'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.et_zch, "field 'etZch'");
    target.etZch = finder.castView(view, R.id.et_zch, "field 'etZch'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    // This id is bound to a TextView field in the activity, not an EditText. The cast follows the
    // field's declared type, so changing the layout view or the field type alone makes binding
    // fail at runtime.
    view = finder.findRequiredView(source, R.id.et_ccsj, "field 'etCcsj' and method 'onViewClicked'");
    target.etCcsj = finder.castView(view, R.id.et_ccsj, "field 'etCcsj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv33, "field 'tv33'");
    view = finder.findRequiredView(source, R.id.et_fxsj, "field 'etFxsj'");
    target.etFxsj = finder.castView(view, R.id.et_fxsj, "field 'etFxsj'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.et_gzms, "field 'etGzms'");
    target.etGzms = finder.castView(view, R.id.et_gzms, "field 'etGzms'");
    view = finder.findRequiredView(source, R.id.tv55, "field 'tv55'");
    target.tv55 = finder.castView(view, R.id.tv55, "field 'tv55'");
    view = finder.findRequiredView(source, R.id.et_xm, "field 'etXm'");
    target.etXm = finder.castView(view, R.id.et_xm, "field 'etXm'");
    view = finder.findRequiredView(source, R.id.tv66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv66, "field 'tv66'");
    view = finder.findRequiredView(source, R.id.et_lxfs, "field 'etLxfs'");
    target.etLxfs = finder.castView(view, R.id.et_lxfs, "field 'etLxfs'");
    view = finder.findRequiredView(source, R.id.tv77, "field 'tv77'");
    target.tv77 = finder.castView(view, R.id.tv77, "field 'tv77'");
    view = finder.findRequiredView(source, R.id.et_dz, "field 'etDz'");
    target.etDz = finder.castView(view, R.id.et_dz, "field 'etDz'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.tv000, "field 'tv000'");
    target.tv000 = finder.castView(view, R.id.tv000, "field 'tv000'");
    view = finder.findRequiredView(source, R.id.et_pp, "field 'etPp'");
    target.etPp = finder.castView(view, R.id.et_pp, "field 'etPp'");
    // Both et_ccsjnor and et_ccsj route to onViewClicked, and the handlers for either id write the
    // chosen time into etCcsjnor.
    view = finder.findRequiredView(source, R.id.et_ccsjnor, "field 'etCcsjnor' and method 'onViewClicked'");
    target.etCcsjnor = finder.castView(view, R.id.et_ccsjnor, "field 'etCcsjnor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the activity's references to every view bound above; the click listeners set in bind
   * stay attached to the views themselves. Code that reads any of these fields after this call
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv88 = null;
    target.etWxlx = null;
    target.tv00 = null;
    target.etJx = null;
    target.tv11 = null;
    target.etZch = null;
    target.tv22 = null;
    target.etCcsj = null;
    target.tv33 = null;
    target.etFxsj = null;
    target.tv44 = null;
    target.etGzms = null;
    target.tv55 = null;
    target.etXm = null;
    target.tv66 = null;
    target.etLxfs = null;
    target.tv77 = null;
    target.etDz = null;
    target.etDescription = null;
    target.gridView = null;
    target.tvSubmit = null;
    target.tvShuoming = null;
    target.tv000 = null;
    target.etPp = null;
    target.etCcsjnor = null;
  }
}
