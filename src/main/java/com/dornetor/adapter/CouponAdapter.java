/*
 * Binds one coupon per row with its description, spend threshold, amount and end date, and hooks
 * clicks on the use button; the type given at construction and a stored row index decide how the
 * row looks.
 */
package com.dornetor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.CouponBean;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {

    List<CouponBean.DataBean> date = new ArrayList<>();
    String type;

    public CouponAdapter(List<CouponBean.DataBean> date, String type) {
        super(R.layout.item_coupon_list, null);
        this.date = date;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list passed to the constructor, not from the data handed to
        // the base class.
        return date.size();
    }
    String postion;
    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
    postion = PreferencesUtil.getString("postion");
        if (type.equals("1") || type.equals("2")) {
            helper.getView(R.id.rr).setBackgroundResource(R.drawable.huisebeijing);
        }

        // Matched as text: with the stored value "2" only the row at adapter position 2 shows img,
        // and any other stored value hides it on every row.
        if(postion.equals(""+helper.getAdapterPosition())){
            helper.getView(R.id.img).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.img).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_use,"立即使用");
        helper.setText(R.id.tv_title, item.getDescription());
        helper.setText(R.id.tv_name, "满" + item.getFillMoney() + "元可用");
        helper.setText(R.id.tv_price, "" + item.getMoney());
        helper.setText(R.id.tv_time, "有效期至：" + item.getEndTime());
        helper.addOnClickListener(R.id.tv_use);
    }
}
