/*
 * Finds each view the fault report screen needs in the source by id and casts it into the matching
 * field of the activity. It also attaches debounced click listeners that send taps into the
 * activity's two onViewClicked overloads. bind must run before the activity reads any of these
 * fields, and unbind later nulls the same fields. findRequiredView throws when a view with a
 * listed id is absent, so the layout and this list of ids must stay in step.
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

public class FaultDescriptionActivity$$ViewBinder<T extends FaultDescriptionActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each setOnClickListener call therefore has
   * to come straight after the lookup of its own view, or the listener would land on the wrong
   * widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    // castView converts to the field's declared type, here ImageView; the layout's view must be of
    // that type.
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // ButterKnife's debouncing listener ignores taps that arrive while a previous tap is still
    // being handled, so a quick double tap on back leads to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked(View) can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    // topbarTvTitlea is declared as an ImageView in the activity despite its prefix, so the view
    // under this id must be an image view.
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_jx, "field 'etJx'");
    target.etJx = finder.castView(view, R.id.et_jx, "field 'etJx'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.et_fdjxh, "field 'etFdjxh'");
    target.etFdjxh = finder.castView(view, R.id.et_fdjxh, "field 'etFdjxh'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.et_jl, "field 'etJl'");
    target.etJl = finder.castView(view, R.id.et_jl, "field 'etJl'");
    view = finder.findRequiredView(source, R.id.tv33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv33, "field 'tv33'");
    // etCcrq is declared as a TextView, not an EditText; its text is set from the time selector
    // opened by sel_ccrq.
    view = finder.findRequiredView(source, R.id.et_ccrq, "field 'etCcrq'");
    target.etCcrq = finder.castView(view, R.id.et_ccrq, "field 'etCcrq'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.et_cd, "field 'etCd'");
    target.etCd = finder.castView(view, R.id.et_cd, "field 'etCd'");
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
    // Submit shares the same handler as the back icon; the id switch there tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    // sel_ccrq is bound only for its click and is stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.sel_ccrq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This calls the no-argument overload, which opens the date picker and does not go through
        // the id switch.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls each field that bind assigned; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv00 = null;
    target.etJx = null;
    target.tv11 = null;
    target.etFdjxh = null;
    target.tv22 = null;
    target.etJl = null;
    target.tv33 = null;
    target.etCcrq = null;
    target.tv44 = null;
    target.etCd = null;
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
  }
}
