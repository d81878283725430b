/*
 * Wires the views of the activity's layout into its fields and click handlers, and clears them
 * again. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. The back button and the city row also get click listeners that forward
 * to target.onViewClicked. unbind nulls the same eleven fields, so bind must run before the
 * activity touches them and unbind only after it stops using them.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AirAroundActivity$$ViewBinder<T extends AirAroundActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for every lookup. Each findRequiredView fails with an error naming
     * the field in its description string if the id is absent from the layout, so a renamed id
     * breaks binding when the screen starts rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = (View) finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
        target.titleShare = (ImageView) finder.castView(view, R.id.title_share, "field 'titleShare'");
        view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (ClassicsHeader) finder.castView(view, R.id.head, "field 'head'");
        view = (View) finder.findRequiredView(source, R.id.rl_flight_air, "field 'rlFlightAir'");
        target.rlFlightAir = (RecyclerView) finder.castView(view, R.id.rl_flight_air, "field 'rlFlightAir'");
        view = (View) finder.findRequiredView(source, R.id.foot, "field 'foot'");
        target.foot = (ClassicsFooter) finder.castView(view, R.id.foot, "field 'foot'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        target.refreshLayoutHome = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
        view = (View) finder.findRequiredView(source, R.id.school_city, "field 'schoolCity'");
        target.schoolCity = (TextView) finder.castView(view, R.id.school_city, "field 'schoolCity'");
        // Same pattern as the back button: this id both fills a field and routes clicks to
        // onViewClicked, which opens the city picker.
        view = (View) finder.findRequiredView(source, R.id.school_cityll, "field 'schoolCityll' and method 'onViewClicked'");
        target.schoolCityll = (LinearLayout) finder.castView(view, R.id.school_cityll, "field 'schoolCityll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.school_search, "field 'schoolSearch'");
        target.schoolSearch = (ImageView) finder.castView(view, R.id.school_search, "field 'schoolSearch'");
        view = (View) finder.findRequiredView(source, R.id.school_et, "field 'schoolEt'");
        target.schoolEt = (EditText) finder.castView(view, R.id.school_et, "field 'schoolEt'");
    }

    /**
     * Drops every reference set in bind so the views are not held after the activity releases its
     * binding; any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
        target.titleShare = null;
        target.head = null;
        target.rlFlightAir = null;
        target.foot = null;
        target.refreshLayoutHome = null;
        target.schoolCity = null;
        target.schoolCityll = null;
        target.schoolSearch = null;
        target.schoolEt = null;
    }
}
