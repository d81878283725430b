/*
 * Lists coupons on the payment screen and marks the chosen one by setting the selected state of
 * its check image. A row counts as chosen when its couponUserId, turned into text, equals
 * selectPosition, e.g. id 12 matches "12".
 */
package com.dornetor.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.NewCouponBean;

import java.util.ArrayList;
import java.util.List;

public class PayCouponAdapter extends BaseQuickAdapter<NewCouponBean.DataBean, BaseViewHolder> {
    List<NewCouponBean.DataBean> date = new ArrayList<>();
    String type;
    Context context;
    String selectPosition;

    public PayCouponAdapter(List<NewCouponBean.DataBean> date, Context context, String selectPosition) {
        super(R.layout.item_pay_coupon, null);
        this.date = date;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    /**
     * Only replaces the stored id; rows show the new choice once they are rebound, such as after
     * the caller notifies the adapter of a change.
     */
    public void selectedItemPosition(String i) {
        selectPosition = i;
    }


    @Override
    public int getItemCount() {
        return date.size();
    }

    String postion;

    @Override
    protected void convert(BaseViewHolder helper, NewCouponBean.DataBean item) {
        postion = "" + item.getCouponUserId();
        helper.setText(R.id.coupon_money, "¥" + item.getMoney());
        helper.setText(R.id.coupon_fillmoney, item.getManJian());
        helper.setText(R.id.coupon_manjian, item.getCouponName());
        helper.setText(R.id.coupon_endtime, "有效期至：" + item.getEndTime());
        Log.e("PAYCOUPON", "postion==" + postion + ",>selectPosition==" + selectPosition);
        // Both branches set the state, so a recycled row never keeps an old mark; a null
        // selectPosition marks no row.
        if (postion.equals(selectPosition)) {
            helper.getView(R.id.paycoupon_selectImg).setSelected(true);
        } else {
            helper.getView(R.id.paycoupon_selectImg).setSelected(false);
        }

    }
}
