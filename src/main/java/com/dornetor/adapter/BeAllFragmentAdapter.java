/*
 * Fills one order row from an order bean: order number, title, appointment time, passengers, route
 * with ticket count, total amount and an image. The order's state picks the status label, which of
 * the three action buttons show and what each one says. Clicks on those buttons are registered so
 * the adapter's child-click listener can act on them. The image load goes through a Glide
 * SimpleTarget whose handle is kept in the ImageView's tag, so each rebind of a recycled row can
 * cancel the load it started before.
 */
package com.dornetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.OrderByBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BeAllFragmentAdapter extends BaseQuickAdapter<OrderByBean.DataBean,BaseViewHolder> {
    /**
     * The Activity given to the constructor; convert uses it for Glide.with and to build the image
     * transformations.
     */
    Context context;
    /**
     * Scratch text rebuilt from the current order's passengers at the start of every convert call,
     * so a value left from an earlier row is never read.
     */
    String name;
    public BeAllFragmentAdapter(Activity allFragment) {
        super(R.layout.item_new_all,null);
        context=allFragment;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderByBean.DataBean item) {
        helper.setText(R.id.tv_type,"订单号："+item.getOrderId());
        helper.setText(R.id.tv_pr_name,item.getTitle());
        helper.setText(R.id.tv_time,"乘机时间: "+item.getAppointment());
        // The three buttons share one child-click listener, and their labels change with the state
        // below, so a handler acting on bt_pay must also check the order's state to know which
        // action the row showed.
        helper.addOnClickListener(R.id.bt_detail);
        helper.addOnClickListener(R.id.bt_cancel);
        helper.addOnClickListener(R.id.bt_pay);
        // The passenger value plus a trailing space; brackets are stripped only after the state
        // branches, e.g. a value printing as [A, B] ends up as A, B with the space kept.
        name=item.getPassenger()+" ";
        // Each state branch sets rr and all three button visibilities itself, because a recycled
        // row would otherwise keep the previous row's buttons. A state outside 0 to 7 changes none
        // of them, so the row keeps whatever was last bound to it. Only state 2 gives the cancel
        // button a background, so it is cleared here first.
        helper.getView(R.id.bt_cancel).setBackgroundResource(0);
        // States 0 and 1 bind the same buttons, cancel and pay, with the same labels, and differ
        // only in the status text.
        if (item.getState()==0){
            helper.setText(R.id.tv_state,"待付款");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_cancel,"取消订单");
            helper.setText(R.id.bt_pay,"去支付");
        }else if (item.getState()==1){
            helper.setText(R.id.tv_state,"等待付款");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_cancel,"取消订单");
            helper.setText(R.id.bt_pay,"去支付");
        }else if (item.getState()==2){
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_detail,"退款");
            if (item.getChangeFlag().equals("1")){
                helper.setText(R.id.bt_cancel,"已改签");
                helper.getView(R.id.bt_cancel).setBackgroundResource(R.drawable.order_shapzf);
            }else {
                helper.setText(R.id.bt_cancel,"改签");
                helper.getView(R.id.bt_cancel).setBackgroundResource(R.drawable.order_shapzf);
            }
            helper.setText(R.id.tv_state,"待核销");
            helper.setText(R.id.bt_pay,"去核销");
        }else if (item.getState()==3){
            helper.setText(R.id.tv_state,"订单关闭");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.GONE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_pay,"查看详情");
        }else if (item.getState()==4){
            helper.setText(R.id.tv_state,"订单完成");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_detail,"删除订单");
            if (item.getChangeFlag().equals("2")){
                helper.setText(R.id.bt_cancel,"已开发票");
            }else {
                helper.setText(R.id.bt_cancel,"开具发票");
            }
            helper.setText(R.id.bt_pay,"评价");
        }else if (item.getState()==5){
            helper.setText(R.id.tv_state,"订单已评价");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
            if (item.getChangeFlag().equals("2")){
                helper.setText(R.id.bt_cancel,"已开发票");
            }else {
                helper.setText(R.id.bt_cancel,"开具发票");
            }
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_detail,"删除订单");
            helper.setText(R.id.bt_pay,"查看评价");
        }else if (item.getState()==6){
            helper.setText(R.id.tv_state,"退款中");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.GONE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_pay,"查看详情");
        }else if (item.getState()==7){
            helper.setText(R.id.tv_state,"退款完成");
            helper.getView(R.id.rr).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_detail).setVisibility(View.GONE);
            helper.getView(R.id.bt_cancel).setVisibility(View.GONE);
            helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_pay,"查看详情");
        }
        // Each bracket character is removed wherever it appears in the text, not only at the ends.
        name=name.replace("[","");
        name=name.replace("]","");
        helper.setText(R.id.tv_person_name,"乘客: "+name);
        // The route text is the second package type, a multiplication sign and the ticket count,
        // e.g. type X with 2 tickets reads X×2.
        helper.setText(R.id.tv_taocan,"飞行航线: "+item.getPackageTypeTwo()+"×"+item.getTickets());
        TextView money= helper.getView(R.id.order_money);
        money.setText("合计：¥"+""+item.getAmount()+"元");

        // Declared final so the anonymous target below can set the drawable on it.
        final ImageView image = (ImageView) helper.getView(R.id.newall_image);
        // The image is center-cropped first and then given rounded corners of radius 16 with
        // margin 0. Because the target is a SimpleTarget, the loaded drawable reaches the
        // ImageView only through onResourceReady. The row's previous target is cleared first.
        Object previous = image.getTag(R.id.newall_image);
        if (previous instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previous);
        }
        // Placeholder and error share one image, so a failed load looks the same as one still in
        // progress. into() returns the SimpleTarget, which is stored under the key newall_image so
        // the next bind of this row can clear it.
        image.setTag(R.id.newall_image, Glide.with(context).load(item.geteIcon())
                .placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei)
                .dontAnimate()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                .crossFade().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                image.setImageDrawable(resource);
            }
        }));
    }


}
