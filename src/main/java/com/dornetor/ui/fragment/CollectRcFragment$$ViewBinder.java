/*
 * Looks up four views in the fragment's layout and assigns them to the fragment's fields, then
 * sets those fields to null again. The fragment calls bind through ButterKnife.bind in
 * onCreateView and unbind through ButterKnife.unbind in onDestroyView.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornetor.R;

public class CollectRcFragment$$ViewBinder<T extends com.dornetor.ui.fragment.CollectRcFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so all
        // four ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.rh_zhaopin, "field 'rhZhaopin'");
        target.rhZhaopin = finder.castView(view, R.id.rh_zhaopin, "field 'rhZhaopin'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.rh_qiuzhi, "field 'rhQiuzhi'");
        target.rhQiuzhi = finder.castView(view, R.id.rh_qiuzhi, "field 'rhQiuzhi'");
    }

    @Override public void unbind(T target) {
        // After unbind, any access to these fields sees null until the next bind.
        target.textView3 = null;
        target.rhZhaopin = null;
        target.textView4 = null;
        target.rhQiuzhi = null;
    }
}
