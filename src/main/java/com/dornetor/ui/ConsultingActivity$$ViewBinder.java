/*
 * Binds ConsultingActivity's eight view fields to views found in its layout and connects three of
 * those views to the activity's click handler. bind looks up each id, casts the view into the
 * matching field, and puts a debounced listener on the back button, the address row and the phone
 * row; each listener forwards the clicked view to onViewClicked. unbind sets every field back to
 * null, so the fields are only usable between the two calls.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

public class ConsultingActivity$$ViewBinder<T extends ConsultingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    // findRequiredView fails with this description if the id is absent, so binding stops at the
    // first view the layout lacks.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debounced listener drops clicks that come in quick succession and hands the view to
    // onViewClicked, which tells the three rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_share, "field 'titleShare'");
    target.titleShare = finder.castView(view, R.id.title_share, "field 'titleShare'");
    view = finder.findRequiredView(source, R.id.consulting_contact, "field 'consultingContact'");
    target.consultingContact = finder.castView(view, R.id.consulting_contact, "field 'consultingContact'");
    view = finder.findRequiredView(source, R.id.consulting_address, "field 'consultingAddress'");
    target.consultingAddress = finder.castView(view, R.id.consulting_address, "field 'consultingAddress'");
    // The row layout, not the address text view, takes the click, so the whole row opens the
    // navigation choice.
    view = finder.findRequiredView(source, R.id.consulting_addressll, "field 'consultingAddressll' and method 'onViewClicked'");
    target.consultingAddressll = finder.castView(view, R.id.consulting_addressll, "field 'consultingAddressll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consulting_tel, "field 'consultingTel'");
    target.consultingTel = finder.castView(view, R.id.consulting_tel, "field 'consultingTel'");
    view = finder.findRequiredView(source, R.id.consulting_telll, "field 'consultingTelll' and method 'onViewClicked'");
    target.consultingTelll = finder.castView(view, R.id.consulting_telll, "field 'consultingTelll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.consultingContact = null;
    target.consultingAddress = null;
    target.consultingAddressll = null;
    target.consultingTel = null;
    target.consultingTelll = null;
  }
}
