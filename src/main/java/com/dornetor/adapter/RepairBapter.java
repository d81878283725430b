/*
 * Binds one expert record per row: name, title and remarks go into three text views, and the icon
 * URL is loaded by Glide into an ImageView, center-cropped, with a default image for loading and
 * failure. The base adapter is created with null data, so rows come from data set on it
 * afterwards.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.ZhuanjiaBean;

public class RepairBapter extends BaseQuickAdapter<ZhuanjiaBean.DataBean.PersonBean, BaseViewHolder> {

    Context context;

    public RepairBapter(Context context) {
        super(R.layout.repair_adapt, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanjiaBean.DataBean.PersonBean item) {
        helper.setText(R.id.tv_flight_name, item.getName());
        helper.setText(R.id.tv_flight_mode, item.getTitle());
        helper.setText(R.id.tv_flight_type, item.getRemarks());
        // Taps on the rr view reach the adapter's child-click listener, not its item-click
        // listener.
        helper.addOnClickListener(R.id.rr);
        Glide.with(context)
                .load(item.getIcon())
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop()
                .crossFade()
                .into((ImageView) helper.getView(R.id.img_flight));
    }
}
