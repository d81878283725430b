/*
 * Binds the views of NewLeaseActivity to its fields and click handler. bind looks up eleven views
 * by id in the given source, casts each one to its field's type and assigns it. It attaches a
 * click listener to five of those views, and every listener forwards the click to the single
 * onViewClicked method. unbind clears the same eleven fields.
 */
package com.dornetor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * The type parameter T lets this binder fill a NewLeaseActivity or any subclass by writing its
 * package-visible fields directly.
 */
public class NewLeaseActivity$$ViewBinder<T extends com.dornetor.ui.NewLeaseActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails the whole bind with the quoted description when an id is absent, and
     * castView does the same when a view is not the field's type. The shared variable view is
     * reassigned for each id, so each listener must be attached before the next lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.newlease_back, "field 'newleaseBack' and method 'onViewClicked'");
        target.newleaseBack = finder.castView(view, R.id.newlease_back, "field 'newleaseBack'");
        // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
        // handled, so doClick runs once per tap. It passes the clicked view on, and onViewClicked
        // tells the five sources apart by id.
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The title gets no listener, so only its field is assigned.
        view = finder.findRequiredView(source, R.id.newlease_title, "field 'newleaseTitle'");
        target.newleaseTitle = finder.castView(view, R.id.newlease_title, "field 'newleaseTitle'");
        view = finder.findRequiredView(source, R.id.newlease_collect, "field 'newleaseCollect' and method 'onViewClicked'");
        target.newleaseCollect = finder.castView(view, R.id.newlease_collect, "field 'newleaseCollect'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.newlease_share, "field 'newleaseShare' and method 'onViewClicked'");
        target.newleaseShare = finder.castView(view, R.id.newlease_share, "field 'newleaseShare'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The carousel, name and address text are display-only, so none of them gets a listener.
        view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
        target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
        view = finder.findRequiredView(source, R.id.newlease_name, "field 'newleaseName'");
        target.newleaseName = finder.castView(view, R.id.newlease_name, "field 'newleaseName'");
        view = finder.findRequiredView(source, R.id.newlease_address, "field 'newleaseAddress'");
        target.newleaseAddress = finder.castView(view, R.id.newlease_address, "field 'newleaseAddress'");
        // The address row is a clickable container, and its listener forwards to the same
        // onViewClicked as the icons.
        view = finder.findRequiredView(source, R.id.newlease_addressLinear, "field 'newleaseAddressLinear' and method 'onViewClicked'");
        target.newleaseAddressLinear = finder.castView(view, R.id.newlease_addressLinear, "field 'newleaseAddressLinear'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.newlease_web, "field 'newleaseWeb'");
        target.newleaseWeb = finder.castView(view, R.id.newlease_web, "field 'newleaseWeb'");
        view = finder.findRequiredView(source, R.id.newlease_remarks, "field 'newleaseRemarks'");
        target.newleaseRemarks = finder.castView(view, R.id.newlease_remarks, "field 'newleaseRemarks'");
        view = finder.findRequiredView(source, R.id.newlease_wantLease, "field 'newleaseWantLease' and method 'onViewClicked'");
        target.newleaseWantLease = finder.castView(view, R.id.newlease_wantLease, "field 'newleaseWantLease'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields set in bind are nulled here. The click listeners stay on their views and
     * keep their reference to target.
     */
    @Override
    public void unbind(T target) {
        target.newleaseBack = null;
        target.newleaseTitle = null;
        target.newleaseCollect = null;
        target.newleaseShare = null;
        target.rollViewPager = null;
        target.newleaseName = null;
        target.newleaseAddress = null;
        target.newleaseAddressLinear = null;
        target.newleaseWeb = null;
        target.newleaseRemarks = null;
        target.newleaseWantLease = null;
    }
}
