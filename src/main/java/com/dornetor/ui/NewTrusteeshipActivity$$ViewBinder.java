/*
 * Connects NewTrusteeshipActivity's view fields and click handler to its layout. bind looks up
 * each id in source, casts the view to the field's type and stores it in target. For five of the
 * ids it also installs a listener that forwards clicks to onViewClicked. unbind clears the same
 * thirteen fields, so bind must run after the layout is inflated, and unbind only after bind.
 */
package com.dornetor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;

/**
 * The generic bound lets this binder serve NewTrusteeshipActivity or any subclass, since every
 * field is reached through T.
 */
public class NewTrusteeshipActivity$$ViewBinder<T extends NewTrusteeshipActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with a message built from the description string, if source has
        // no view with this id. A layout change that drops an id therefore fails here rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // does not reach onViewClicked twice. The view passed in lets onViewClicked switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
        target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView converts to the declared field type, here RollPagerView, so a layout element of
        // another class fails at this point instead of later.
        view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'mRollViewPager'");
        target.mRollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'mRollViewPager'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.server_web, "field 'serverWeb'");
        target.serverWeb = finder.castView(view, R.id.server_web, "field 'serverWeb'");
        view = finder.findRequiredView(source, R.id.rr_server, "field 'rrServer'");
        target.rrServer = finder.castView(view, R.id.rr_server, "field 'rrServer'");
        // ns_view is stored as a ScrollView; the cast fails if the layout declares a class that is
        // not one.
        view = finder.findRequiredView(source, R.id.ns_view, "field 'nsView'");
        target.nsView = finder.castView(view, R.id.ns_view, "field 'nsView'");
        view = finder.findRequiredView(source, R.id.tv_want_repair, "field 'tvWantRepair' and method 'onViewClicked'");
        target.tvWantRepair = finder.castView(view, R.id.tv_want_repair, "field 'tvWantRepair'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on their views,
     * and target must not use these fields afterwards.
     */
    @Override public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
        target.titleShare = null;
        target.mRollViewPager = null;
        target.tvContent = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.serverWeb = null;
        target.rrServer = null;
        target.nsView = null;
        target.tvWantRepair = null;
    }
}
