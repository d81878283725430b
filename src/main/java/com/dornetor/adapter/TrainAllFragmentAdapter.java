/*
 * Binds one training order per row. The order's state code picks a state label and a button set,
 * and the row then shows order number, title, flight hours, aircraft model, total amount and a
 * rounded training icon. Both buttons report taps to the adapter's child-click listener, so a
 * handler gets the same two view ids whatever labels the state gave them.
 */
package com.dornetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.TrainOrderByBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainAllFragmentAdapter extends BaseQuickAdapter<TrainOrderByBean.DataBean, BaseViewHolder> {
    Context context;
    String name;

    /**
     * The Activity is kept as the Glide context, so image loads follow that Activity's lifecycle.
     */
    public TrainAllFragmentAdapter(Activity allFragment) {
        super(R.layout.item_train_all, null);
        this.context = allFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderByBean.DataBean item) {
        // The state is compared as a string, so a null state throws NullPointerException. Each
        // branch sets the visibility of rr and both buttons, because a recycled row keeps whatever
        // the previous order left. For example, state "0" hides rr and shows cancel and pay, and
        // any code other than "0", "1" or "2" is treated as closed.
        if (item.getState().equals("0")) {
            helper.setText(R.id.tv_state, "待付款");
            helper.getView(R.id.rr).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_cancel, "取消订单");
            helper.setText(R.id.bt_pay, "去支付");

        } else if (item.getState().equals("1")) {
            helper.setText(R.id.tv_state, "等待付款");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);

            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_cancel, "取消订单");
            helper.setText(R.id.bt_pay, "付款");
        } else if (item.getState().equals("2")) {
            helper.setText(R.id.tv_state, "已报名");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);

            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_cancel, "删除订单");
            helper.setText(R.id.bt_pay, "查看详情");
        } else {
            helper.setText(R.id.tv_state, "订单已关闭");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            // Closed orders hide the cancel button, so any cancel text left from a previous row is
            // never seen.
            helper.getView(R.id.bt_cancel).setVisibility(View.GONE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_pay, "查看详情");
        }
        helper.addOnClickListener(R.id.bt_cancel);
        helper.addOnClickListener(R.id.bt_pay);
        helper.setText(R.id.tv_type, "订单号：" + item.getOrderId2());
        helper.setText(R.id.tv_pr_name, item.getTitle());
        helper.setText(R.id.tv_time, "飞行学时: " + item.getTime());
        helper.setText(R.id.tv_taocan, "飞机型号: " + item.getModel());
        TextView money = helper.getView(R.id.order_money);
        // An amount of 1200 renders as 合计：¥1200元.
        money.setText("合计：¥" + item.getAmount()+"元");
        final ImageView image = helper.getView(R.id.newall_image);
        // Glide loads into the ImageView itself, so a recycled view's earlier request is replaced
        // and the placeholder is shown while the new image loads.
        Glide.with(context)
                .load(item.getTrainIcon())
                .placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei)
                .dontAnimate()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                .crossFade()
                .into(image);
    }
}
