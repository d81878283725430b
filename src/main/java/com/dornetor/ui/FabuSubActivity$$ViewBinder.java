/*
 * Binds the views of FabuSubActivity's layout into the activity's fields and routes three of those
 * views' clicks to its single onViewClicked handler. bind runs once after the content view is set:
 * for each id it looks the view up in source, casts it to the field's type and stores it on
 * target. The views with ids topbar_iv_center, tv_zpjz and tv_submit also get a click listener.
 * unbind is the reverse step and sets every field that bind assigned back to null.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

/**
 * T is bounded by FabuSubActivity, so the binder can write that class's package-visible fields
 * directly from this same package.
 */
public class FabuSubActivity$$ViewBinder<T extends com.dornetor.ui.FabuSubActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for each id, and target is the object whose fields
   * are filled. Each view is found, cast and stored before the next id is handled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description text if the id is absent
    // from source. Every id listed here must therefore exist in the layout that was inflated
    // before binding.
    view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
    // castView converts the found view to the declared field type. A widget of another type under
    // this id makes binding fail here rather than later at first use.
    target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so the shared onViewClicked can tell the three
          // sources apart by id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
    view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
    target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
    view = finder.findRequiredView(source, R.id.tv33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv33, "field 'tv33'");
    view = finder.findRequiredView(source, R.id.et_zpgw, "field 'etZpgw'");
    target.etZpgw = finder.castView(view, R.id.et_zpgw, "field 'etZpgw'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.et_zprs, "field 'etZprs'");
    target.etZprs = finder.castView(view, R.id.et_zprs, "field 'etZprs'");
    view = finder.findRequiredView(source, R.id.tv00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_zwxc, "field 'etZwxc'");
    target.etZwxc = finder.castView(view, R.id.et_zwxc, "field 'etZwxc'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.et_gsmc, "field 'etGsmc'");
    target.etGsmc = finder.castView(view, R.id.et_gsmc, "field 'etGsmc'");
    view = finder.findRequiredView(source, R.id.tv66, "field 'tv66'");
    target.tv66 = finder.castView(view, R.id.tv66, "field 'tv66'");
    view = finder.findRequiredView(source, R.id.et_lxr, "field 'etLxr'");
    target.etLxr = finder.castView(view, R.id.et_lxr, "field 'etLxr'");
    view = finder.findRequiredView(source, R.id.tv44, "field 'tv44'");
    target.tv44 = finder.castView(view, R.id.tv44, "field 'tv44'");
    view = finder.findRequiredView(source, R.id.et_lxfs, "field 'etLxfs'");
    target.etLxfs = finder.castView(view, R.id.et_lxfs, "field 'etLxfs'");
    view = finder.findRequiredView(source, R.id.tv77, "field 'tv77'");
    target.tv77 = finder.castView(view, R.id.tv77, "field 'tv77'");
    view = finder.findRequiredView(source, R.id.et_gsdz, "field 'etGsdz'");
    target.etGsdz = finder.castView(view, R.id.et_gsdz, "field 'etGsdz'");
    view = finder.findRequiredView(source, R.id.tv88, "field 'tv88'");
    target.tv88 = finder.castView(view, R.id.tv88, "field 'tv88'");
    view = finder.findRequiredView(source, R.id.et_xlyq, "field 'etXlyq'");
    target.etXlyq = finder.castView(view, R.id.et_xlyq, "field 'etXlyq'");
    view = finder.findRequiredView(source, R.id.tv55, "field 'tv55'");
    target.tv55 = finder.castView(view, R.id.tv55, "field 'tv55'");
    view = finder.findRequiredView(source, R.id.et_fldy, "field 'etFldy'");
    target.etFldy = finder.castView(view, R.id.et_fldy, "field 'etFldy'");
    view = finder.findRequiredView(source, R.id.tv99, "field 'tv99'");
    target.tv99 = finder.castView(view, R.id.tv99, "field 'tv99'");
    view = finder.findRequiredView(source, R.id.et_dzyx, "field 'etDzyx'");
    target.etDzyx = finder.castView(view, R.id.et_dzyx, "field 'etDzyx'");
    view = finder.findRequiredView(source, R.id.tv100, "field 'tv100'");
    target.tv100 = finder.castView(view, R.id.tv100, "field 'tv100'");
    // This is the second of the three click-bound views; it uses the same handler as the top-bar
    // icon.
    view = finder.findRequiredView(source, R.id.tv_zpjz, "field 'tvZpjz' and method 'onViewClicked'");
    target.tvZpjz = finder.castView(view, R.id.tv_zpjz, "field 'tvZpjz'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Each of the thirty fields bound above is cleared so the views are no longer referenced through
   * target. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topbarIvCenter = null;
    target.topbarTvTitle = null;
    target.topbarTvTitlea = null;
    target.toplay = null;
    target.tv33 = null;
    target.etZpgw = null;
    target.tv11 = null;
    target.etZprs = null;
    target.tv00 = null;
    target.etZwxc = null;
    target.tv22 = null;
    target.etGsmc = null;
    target.tv66 = null;
    target.etLxr = null;
    target.tv44 = null;
    target.etLxfs = null;
    target.tv77 = null;
    target.etGsdz = null;
    target.tv88 = null;
    target.etXlyq = null;
    target.tv55 = null;
    target.etFldy = null;
    target.tv99 = null;
    target.etDzyx = null;
    target.tv100 = null;
    target.tvZpjz = null;
    target.etDescription = null;
    target.gridView = null;
    target.tvShuoming = null;
    target.tvSubmit = null;
  }
}
