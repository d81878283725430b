/*
 * BaseQuickAdapter inflates item_exprerience_flight for each row and calls convert with that row's
 * holder and bean. convert writes the five texts and registers bt_sure for child clicks. It then
 * starts an asynchronous Glide load into img_name, using the context kept by the constructor.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.ExprerienceFlightBean;

import java.util.List;

/**
 * Rows of experience flights: picture, title, place, time, aircraft model and price. The row's
 * button (bt_sure) reports through the item-child click listener.
 */
public class AirAroundFlightAdapter extends BaseQuickAdapter<ExprerienceFlightBean.DataBean, BaseViewHolder> {
    /**
     * Used only for Glide.with, which ties each picture load to this context.
     */
    private Context context;

    public AirAroundFlightAdapter(List<ExprerienceFlightBean.DataBean> data, Context context) {
        super(R.layout.item_exprerience_flight, data);
        this.context = context;
    }

    /**
     * Called for new and recycled rows alike, so every view must be set here, or a reused row
     * keeps the previous bean's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExprerienceFlightBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The city is wrapped in full-width brackets: "Sanya" becomes "【Sanya】".
        helper.setText(R.id.tv_location, "【" + item.getCity() + "】");
        helper.setText(R.id.tv_flight_time, item.getTime());
        helper.setText(R.id.tv_flight_mode, item.getModel());
        // The price is shown as received, with only "¥" in front: "1280" becomes "¥1280".
        helper.setText(R.id.tv_name, "¥" + item.getPrice());
        // Without this registration, taps on bt_sure never reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.bt_sure);
        ImageView image = helper.getView(R.id.img_name);
        // The same default image serves as placeholder and as error image. Loading on every bind
        // replaces a recycled row's old picture.
        Glide.with(context).load(item.getIcon()).placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error).centerCrop().crossFade().into(image);
    }
}
