/*
 * Shows at most three image URLs, each loaded by Glide into one ImageView with a default image
 * while loading and on failure, and reports taps on it through the base adapter's child-click
 * listener. The constructor's list sets only the row count; bound URLs come from the base
 * adapter's own data, created here as null.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;

import java.util.ArrayList;
import java.util.List;

public class RepairAptitudeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    List<String> gridelist = new ArrayList<>();


    public RepairAptitudeAdapter(Context context, List<String> gridelist) {
        super(R.layout.repair_aptitude_adapter, null);
        this.context = context;
        this.gridelist = gridelist;
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: five URLs give 3, two give 2, an empty list gives 0.
        return gridelist.size() <= 3 ? gridelist.size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context)
                .load(item)
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop()
                .crossFade()
                .into((ImageView) helper.getView(R.id.imageView3));
        helper.addOnClickListener(R.id.imageView3);
    }
}
