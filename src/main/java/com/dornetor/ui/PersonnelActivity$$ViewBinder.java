/*
 * Wires the views of PersonnelActivity's layout into its fields and its clicks into its handler.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. Five of the views also get a click listener that forwards to
 * target.onViewClicked. unbind clears the same fifteen fields, so bind must run before the fields
 * are read, and unbind ends their use.
 */
package com.dornetor.ui;

import android.view.View;

import com.dornetor.R;

public class PersonnelActivity$$ViewBinder<T extends com.dornetor.ui.PersonnelActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every view is required: if findRequiredView finds no view for an id, binding fails with an
     * exception whose message uses the description string, so a layout missing any of these ids
     * stops the activity at bind time. castView converts to the field's declared type, e.g.
     * ImageView for topbarIvCenter.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
        target.topbarIvCenter = finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a quick double tap on the back icon reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        view = finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        target.topbarTvTitlea = finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        view = finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
        target.toplay = finder.castView(view, R.id.toplay, "field 'toplay'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.person_img, "field 'personImg'");
        target.personImg = finder.castView(view, R.id.person_img, "field 'personImg'");
        view = finder.findRequiredView(source, R.id.tv_zhaopin, "field 'tvZhaopin' and method 'onViewClicked'");
        target.tvZhaopin = finder.castView(view, R.id.tv_zhaopin, "field 'tvZhaopin'");
        // Same forwarding as the back icon: the single onViewClicked receives the View and tells
        // the buttons apart by its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_qiuzhi, "field 'tvQiuzhi' and method 'onViewClicked'");
        target.tvQiuzhi = finder.castView(view, R.id.tv_qiuzhi, "field 'tvQiuzhi'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.zhaopin_more, "field 'zhaopinMore' and method 'onViewClicked'");
        target.zhaopinMore = finder.castView(view, R.id.zhaopin_more, "field 'zhaopinMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rh_zhaopin, "field 'rhZhaopin'");
        target.rhZhaopin = finder.castView(view, R.id.rh_zhaopin, "field 'rhZhaopin'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.qiuzhi_more, "field 'qiuzhiMore' and method 'onViewClicked'");
        target.qiuzhiMore = finder.castView(view, R.id.qiuzhi_more, "field 'qiuzhiMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The layout id rh_qiuzhi fills the field grQiuzhi, which the activity uses for its type 1
        // list.
        view = finder.findRequiredView(source, R.id.rh_qiuzhi, "field 'grQiuzhi'");
        target.grQiuzhi = finder.castView(view, R.id.rh_qiuzhi, "field 'grQiuzhi'");
        view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    }

    /**
     * Sets each field bound above to null, dropping the target's references to the views; the
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.topbarIvCenter = null;
        target.topbarTvTitle = null;
        target.topbarTvTitlea = null;
        target.toplay = null;
        target.head = null;
        target.personImg = null;
        target.tvZhaopin = null;
        target.tvQiuzhi = null;
        target.textView3 = null;
        target.zhaopinMore = null;
        target.rhZhaopin = null;
        target.textView4 = null;
        target.qiuzhiMore = null;
        target.grQiuzhi = null;
        target.refreshLayoutHome = null;
    }
}
