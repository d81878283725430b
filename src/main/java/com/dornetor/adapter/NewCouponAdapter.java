/*
 * Binds one coupon per row with its amount, spend threshold, a threshold-and-discount title and
 * end date, and hooks clicks on the use button. The type passed at construction is the same for
 * every row, so one adapter draws all rows in one style. Type "1" is grey with the used stamp, "2"
 * is grey with the overdue stamp, and any other type is blue with the stamp hidden.
 */
package com.dornetor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.NewCouponBean;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class NewCouponAdapter extends BaseQuickAdapter<NewCouponBean.DataBean, BaseViewHolder> {
    List<NewCouponBean.DataBean> date = new ArrayList<>();
    String type;
    Context context;

    public NewCouponAdapter(List<NewCouponBean.DataBean> date, String type, Context context) {
        super(R.layout.item_coupon_list_new, null);
        this.date = date;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the constructor's list, not from the data held by the base
        // class.
        return date.size();
    }

    String postion;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, NewCouponBean.DataBean item) {
        postion = PreferencesUtil.getString("postion");
        if (type.equals("1")) {
            helper.setTextColor(R.id.coupon_use, context.getResources().getColor(R.color.black9999));
            helper.setImageDrawable(R.id.cuopon_image, context.getResources().getDrawable(R.drawable.coupon_used));
            helper.getView(R.id.coupon_blueLinear).setBackgroundResource(R.drawable.coupon_gray);
        } else if (type.equals("2")) {
            helper.setTextColor(R.id.coupon_use, context.getResources().getColor(R.color.black9999));
            helper.getView(R.id.coupon_blueLinear).setBackgroundResource(R.drawable.coupon_gray);
            helper.setImageDrawable(R.id.cuopon_image, context.getResources().getDrawable(R.drawable.coupon_overdue));
        } else {
            helper.setTextColor(R.id.coupon_use, context.getResources().getColor(R.color.blue_btn));
            helper.getView(R.id.coupon_blueLinear).setBackgroundResource(R.drawable.coupon_blue);
            // Only the blue style sets the stamp's visibility; the grey styles set its drawable
            // but leave its visibility as the layout has it.
            helper.getView(R.id.cuopon_image).setVisibility(View.GONE);
        }
        helper.setText(R.id.coupon_money, "¥" + item.getMoney());
        helper.setText(R.id.coupon_fillmoney, "单笔满" + item.getFillMoney() + "元可用");
        // Built from the same two values as the lines above, e.g. fill money 100 and money 20 put
        // 100 before 20 in the title.
        helper.setText(R.id.coupon_manjian, "满" + item.getFillMoney() + "减" + item.getMoney() + "元优惠券");
        helper.setText(R.id.coupon_endtime, "有效期至：" + item.getEndTime());
        helper.setText(R.id.coupon_use,"立即使用");
        helper.addOnClickListener(R.id.coupon_use);
    }
}
