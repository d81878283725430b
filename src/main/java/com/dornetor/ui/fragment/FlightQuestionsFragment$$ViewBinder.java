/*
 * Looks up the header, question list and refresh layout by id and casts each into the matching
 * fragment field, failing with the quoted description if an id is missing. unbind sets the same
 * three fields back to null.
 */
package com.dornetor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dornetor.R;

public class FlightQuestionsFragment$$ViewBinder<T extends FlightQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.rl_flght_question, "field 'rlFlghtQuestion'");
    target.rlFlghtQuestion = finder.castView(view, R.id.rl_flght_question, "field 'rlFlghtQuestion'");
    view = finder.findRequiredView(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
    target.refreshLayoutHome = finder.castView(view, R.id.refreshLayoutHome, "field 'refreshLayoutHome'");
  }

  @Override public void unbind(T target) {
    target.head = null;
    target.rlFlghtQuestion = null;
    target.refreshLayoutHome = null;
  }
}
