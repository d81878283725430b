/*
 * Attaches the seven view fields of SysDetailctivity to views looked up by id in the given source,
 * and sends taps on the top-bar center image to the activity's onViewClicked. bind must run once
 * the layout holding these ids is in place, and unbind clears the same fields so the activity
 * stops holding the views.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SysDetailctivity$$ViewBinder<T extends SysDetailctivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One holder is reused for every lookup. Each lookup goes through findRequiredView, so a
        // missing id fails with the quoted field description instead of leaving the field null.
        View view;
        view = (View) finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
        target.topbarIvCenter = (ImageView) finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
        // The debouncing listener merges rapid repeat taps, so onViewClicked, which finishes the
        // activity, runs once per burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        target.topbarTvTitle = (TextView) finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        target.topbarTvTitlea = (ImageView) finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        view = (View) finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
        target.toplay = (RelativeLayout) finder.castView(view, R.id.toplay, "field 'toplay'");
        view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (ClassicsHeader) finder.castView(view, R.id.head, "field 'head'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        target.refreshLayoutHome = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order. A field added to bind needs a
        // matching line here.
        target.topbarIvCenter = null;
        target.topbarTvTitle = null;
        target.topbarTvTitlea = null;
        target.toplay = null;
        target.head = null;
        target.recyclerview = null;
        target.refreshLayoutHome = null;
    }
}
