/*
 * Connects SchoolDetailActivity to its layout. bind finds each required view by id in source,
 * casts it to the field's type and stores it on the target. Five of those views also get a click
 * listener that calls target.onViewClicked. unbind clears the same eleven fields, so it belongs
 * after bind, once the screen's views are let go.
 */
package com.dornetor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * T is bounded by SchoolDetailActivity so the binder can assign its fields and call onViewClicked
 * directly. Those fields therefore cannot be private.
 */
public class SchoolDetailActivity$$ViewBinder<T extends SchoolDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id here must exist in the layout. The description names both the field and the click
    // method the view serves.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener goes on the view just found, before view is reassigned by the next lookup.
    // DebouncingOnClickListener filters rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_image, "field 'schoolImage'");
    target.schoolImage = finder.castView(view, R.id.school_image, "field 'schoolImage'");
    view = finder.findRequiredView(source, R.id.school_icon, "field 'schoolIcon'");
    target.schoolIcon = finder.castView(view, R.id.school_icon, "field 'schoolIcon'");
    view = finder.findRequiredView(source, R.id.school_contact, "field 'schoolContact'");
    target.schoolContact = finder.castView(view, R.id.school_contact, "field 'schoolContact'");
    view = finder.findRequiredView(source, R.id.school_morecontact, "field 'schoolMorecontact' and method 'onViewClicked'");
    target.schoolMorecontact = finder.castView(view, R.id.school_morecontact, "field 'schoolMorecontact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_address, "field 'schoolAddress'");
    target.schoolAddress = finder.castView(view, R.id.school_address, "field 'schoolAddress'");
    view = finder.findRequiredView(source, R.id.school_addressll, "field 'schoolAddressll' and method 'onViewClicked'");
    target.schoolAddressll = finder.castView(view, R.id.school_addressll, "field 'schoolAddressll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_tel, "field 'schoolTel'");
    target.schoolTel = finder.castView(view, R.id.school_tel, "field 'schoolTel'");
    view = finder.findRequiredView(source, R.id.school_telll, "field 'schoolTelll' and method 'onViewClicked'");
    target.schoolTelll = finder.castView(view, R.id.school_telll, "field 'schoolTelll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_resycler, "field 'schoolResycler'");
    target.schoolResycler = finder.castView(view, R.id.school_resycler, "field 'schoolResycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views. These are the same eleven
    // fields that bind sets.
    target.titleBack = null;
    target.titleShare = null;
    target.schoolImage = null;
    target.schoolIcon = null;
    target.schoolContact = null;
    target.schoolMorecontact = null;
    target.schoolAddress = null;
    target.schoolAddressll = null;
    target.schoolTel = null;
    target.schoolTelll = null;
    target.schoolResycler = null;
  }
}
