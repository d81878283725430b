/*
 * Binds the views of the personnel-submit layout to fields of an ActivityPersonnelSubmit target
 * and clears them again. bind finds each view id in the source through the finder, casts it to the
 * field's type and assigns it. It also hooks the two clickable views to the target's onViewClicked
 * handler. unbind sets each of those fields back to null. bind needs the layout already set on the
 * source, and it needs every field to exist on the target with a matching type.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * Generic over T so the same binder works for ActivityPersonnelSubmit and any subclass of it, and
 * it writes the package-visible fields directly.
 */
public class ActivityPersonnelSubmit$$ViewBinder<T extends com.dornetor.ui.ActivityPersonnelSubmit> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from the source, and the quoted description
   * names the field in the error message. A layout without one of these ids therefore fails here
   * rather than later with a null field. castView likewise fails if the view is not of the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the two views that also get a listener read it again after the
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    // The listener is attached to the view just found, so the field and the click source are the
    // same widget. The debouncing base class filters rapid repeated clicks before doClick forwards
    // the view. onViewClicked then tells its two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here until tv_submit, the lookups only assign fields; none of these views gets a
    // listener.
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.et_xm, "field 'etXm'");
    target.etXm = finder.castView(view, R.id.et_xm, "field 'etXm'");
    view = finder.findRequiredView(source, R.id.tv66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv66, "field 'tv66'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.femle, "field 'femle'");
    target.femle = finder.castView(view, R.id.femle, "field 'femle'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.et_nl, "field 'etNl'");
    target.etNl = finder.castView(view, R.id.et_nl, "field 'etNl'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.et_lxdh, "field 'etLxdh'");
    target.etLxdh = finder.castView(view, R.id.et_lxdh, "field 'etLxdh'");
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    view = finder.findRequiredView(source, R.id.et_xl, "field 'etXl'");
    target.etXl = finder.castView(view, R.id.et_xl, "field 'etXl'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.et_gznx, "field 'etGznx'");
    target.etGznx = finder.castView(view, R.id.et_gznx, "field 'etGznx'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.et_zgzs, "field 'etZgzs'");
    target.etZgzs = finder.castView(view, R.id.et_zgzs, "field 'etZgzs'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.et_qzgw, "field 'etQzgw'");
    target.etQzgw = finder.castView(view, R.id.et_qzgw, "field 'etQzgw'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.et_qzyx, "field 'etQzyx'");
    target.etQzyx = finder.castView(view, R.id.et_qzyx, "field 'etQzyx'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.et_dzyx, "field 'etDzyx'");
    target.etDzyx = finder.castView(view, R.id.et_dzyx, "field 'etDzyx'");
    view = finder.findRequiredView(source, R.id.tv55, "field 'tv55'");
    target.tv55 = finder.castView(view, R.id.tv55, "field 'tv55'");
    view = finder.findRequiredView(source, R.id.et_zy, "field 'etZy'");
    target.etZy = finder.castView(view, R.id.et_zy, "field 'etZy'");
    view = finder.findRequiredView(source, R.id.tv88, "field 'tv88'");
    target.tv88 = finder.castView(view, R.id.tv88, "field 'tv88'");
    view = finder.findRequiredView(source, R.id.et_cy, "field 'etCy'");
    target.etCy = finder.castView(view, R.id.et_cy, "field 'etCy'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    // Cast to the field's MyGridView type, so the layout element with this id must be that widget
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.textView58, "field 'textView58'");
    target.textView58 = finder.castView(view, R.id.textView58, "field 'textView58'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    // The second clickable view. It shares onViewClicked with the top-bar image, so adding another
    // click source means adding a case to that switch too.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, so the target stops referencing the views. The click
   * listeners remain set on the views themselves. Reading any of these fields after unbind yields
   * null.
   */
  @Override
  public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv22 = null;
    target.etXm = null;
    target.tv66 = null;
    target.male = null;
    target.femle = null;
    target.rg = null;
    target.tv6 = null;
    target.etNl = null;
    target.tv44 = null;
    target.etLxdh = null;
    target.tv0 = null;
    target.etXl = null;
    target.tv1 = null;
    target.etGznx = null;
    target.tv2 = null;
    target.etZgzs = null;
    target.tv3 = null;
    target.etQzgw = null;
    target.tv4 = null;
    target.etQzyx = null;
    target.tv5 = null;
    target.etDzyx = null;
    target.tv55 = null;
    target.etZy = null;
    target.tv88 = null;
    target.etCy = null;
    target.etDescription = null;
    target.gridView = null;
    target.textView58 = null;
    target.tvShuoming = null;
    target.tvSubmit = null;
  }
}
