/*
 * Wires an OrderCommentActivity to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it to the type of the matching activity field and stores it
 * there. It also attaches click listeners to the top-bar center image and the submit text, and
 * both forward to the activity's onViewClicked. unbind clears every field that bind set, so the
 * fields hold views only between the two calls. The single local view variable is reused for each
 * lookup, so each listener goes on the view found just before it.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;
import com.dornetor.util.CustomEditText;
import com.dornetor.widgit.RatingBar;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from the layout. A renamed or removed id therefore breaks binding when the screen
        // opens instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.topbar_iv_center, "field 'topbarIvCenter' and method 'onViewClicked'");
        // castView reuses the same description in its error when the found view is not the field's
        // type, for example if topbar_iv_center were laid out as a TextView.
        target.topbarIvCenter = (ImageView) finder.castView(view, R.id.topbar_iv_center, "field 'topbarIvCenter'");
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap closes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        target.topbarTvTitle = (TextView) finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");

        view = (View) finder.findRequiredView(source, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");
        target.topbarTvTitlea = (TextView) finder.castView(view, R.id.topbar_tv_titlea, "field 'topbarTvTitlea'");

        view = (View) finder.findRequiredView(source, R.id.toplay, "field 'toplay'");
        target.toplay = (RelativeLayout) finder.castView(view, R.id.toplay, "field 'toplay'");

        view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");

        view = (View) finder.findRequiredView(source, R.id.rr, "field 'rr'");
        target.rr = (RelativeLayout) finder.castView(view, R.id.rr, "field 'rr'");

        view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");

        view = (View) finder.findRequiredView(source, R.id.rate, "field 'rate'");
        target.rate = (RatingBar) finder.castView(view, R.id.rate, "field 'rate'");

        view = (View) finder.findRequiredView(source, R.id.et_zy, "field 'etZy'");
        target.etZy = (CustomEditText) finder.castView(view, R.id.et_zy, "field 'etZy'");

        view = (View) finder.findRequiredView(source, R.id.tv_submmit, "field 'tvSubmmit' and method 'onViewClicked'");
        target.tvSubmmit = (TextView) finder.castView(view, R.id.tv_submmit, "field 'tvSubmmit'");
        // Shares onViewClicked with the top-bar image, and the activity tells the two apart by
        // view id. Debouncing keeps a rapid double tap from starting two submissions at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.activity_poin, "field 'activityPoin'");
        target.activityPoin = (LinearLayout) finder.castView(view, R.id.activity_poin, "field 'activityPoin'");

        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");

        view = (View) finder.findRequiredView(source, R.id.laypublish, "field 'laypublish'");
        target.laypublish = (LinearLayout) finder.castView(view, R.id.laypublish, "field 'laypublish'");

        view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");

        view = (View) finder.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket'");
        target.tvTicket = (TextView) finder.castView(view, R.id.tv_ticket, "field 'tvTicket'");
    }

    @Override
    public void unbind(T target) {
        target.topbarIvCenter = null;
        target.topbarTvTitle = null;
        target.topbarTvTitlea = null;
        target.toplay = null;
        target.img = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.rr = null;
        target.tv = null;
        target.rate = null;
        target.etZy = null;
        target.tvSubmmit = null;
        target.activityPoin = null;
        target.etContent = null;
        target.laypublish = null;
        target.gridView = null;
        target.tvTicket = null;
    }
}
