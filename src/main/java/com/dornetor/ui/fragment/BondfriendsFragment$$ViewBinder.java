/*
 * Connects each @Bind field of BondfriendsFragment to its inflated view and wires the publish
 * button's click, then clears those fields again. bind looks up every view by resource id through
 * the Finder, which throws if a required view is absent. It then casts the view to the field's
 * declared type and stores it on the target. unbind nulls the same nine fields, so the fragment
 * keeps no view references once its view is gone.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BondfriendsFragment$$ViewBinder<T extends BondfriendsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.ImgCircle, "field 'ImgCircle'");
        target.ImgCircle = finder.castView(view, R.id.ImgCircle, "field 'ImgCircle'");
        view = finder.findRequiredView(source, R.id.TvaCircle, "field 'TvaCircle'");
        target.TvaCircle = finder.castView(view, R.id.TvaCircle, "field 'TvaCircle'");
        view = finder.findRequiredView(source, R.id.TvbCircle, "field 'TvbCircle'");
        target.TvbCircle = finder.castView(view, R.id.TvbCircle, "field 'TvbCircle'");
        view = finder.findRequiredView(source, R.id.BtaCircle, "field 'BtaCircle'");
        target.BtaCircle = finder.castView(view, R.id.BtaCircle, "field 'BtaCircle'");
        view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
        target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
        view = finder.findRequiredView(source, R.id.RecycleCircle, "field 'RecycleCircle'");
        target.RecycleCircle = finder.castView(view, R.id.RecycleCircle, "field 'RecycleCircle'");
        view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses of this id.
        view = finder.findRequiredView(source, R.id.Imgbtn, "field 'Imgbtn' and method 'onViewClicked'");
        target.Imgbtn = finder.castView(view, R.id.Imgbtn, "field 'Imgbtn'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap opens the publish sheet only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields bind assigned; ButterKnife.unbind in the fragment's
        // onDestroyView triggers it.
        target.head = null;
        target.ImgCircle = null;
        target.TvaCircle = null;
        target.TvbCircle = null;
        target.BtaCircle = null;
        target.rollViewPager = null;
        target.RecycleCircle = null;
        target.refreshLayoutHome = null;
        target.Imgbtn = null;
    }
}
