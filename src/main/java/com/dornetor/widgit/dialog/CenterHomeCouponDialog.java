/*
 * Abstract centered dialog that lists coupons and offers a close icon and a receive button. The
 * constructor binds the views, sizes the RecyclerView to the coupon count with a cap of three
 * rows, and fills it with an adapter over the same list. The close icon dismisses the dialog
 * directly, and the receive button calls the abstract onActionClicked.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.CouponListBean;
import com.dornetor.widgit.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CenterHomeCouponDialog extends CenterDialog {
    @Bind(R.id.iv_close_home_coupon) ImageView ivCloseHomeCoupon;
    @Bind(R.id.tv_reseive) TextView tvLingqu;
    @Bind(R.id.rv_coupons) RecyclerView rvCoupons;
    /**
     * The constructor replaces this empty list with the caller's list, which is also given to the
     * adapter, so both refer to one list.
     */
    List<CouponListBean.DataBean> data = new ArrayList<>();
    Context mContext;

    /**
     * The list height is set before the adapter, at 105dp per coupon. For example, 2 coupons give
     * 210dp, 5 coupons give 315dp with the rest reached by scrolling, and 0 coupons give a height
     * of 0.
     */
    public CenterHomeCouponDialog(Context context, List<CouponListBean.DataBean> data) {
        super(context, false);
        setContentView(R.layout.dialog_home_coupon);
        ButterKnife.bind(this);
        this.mContext = context;
        this.data = data;
        rvCoupons.setLayoutManager(new LinearLayoutManager(context));
        if (data.size() > 3) {
            rvCoupons.getLayoutParams().height = DensityUtil.dip2px(mContext, 105.0F) * 3;
        } else {
            rvCoupons.getLayoutParams().height = DensityUtil.dip2px(mContext, 105.0F) * data.size();
        }
        rvCoupons.setAdapter(new CouponAdapter(data));
        // With cancelling disabled, back and outside taps leave the dialog open. The close icon is
        // the visible way out.
        setCancelable(false);
    }

    /**
     * Close calls dismiss() itself with no subclass hook. Receive leaves everything to the
     * subclass, including dismissing.
     */
    @OnClick({R.id.iv_close_home_coupon, R.id.tv_reseive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_home_coupon:
                dismiss();
                break;
            case R.id.tv_reseive:
                onActionClicked();
                break;
        }
    }

    public abstract void onActionClicked();

    /**
     * Inner class, so each row reads its text from a coupon item in the dialog's list.
     */
    public class CouponAdapter extends BaseQuickAdapter<CouponListBean.DataBean, BaseViewHolder> {

        public CouponAdapter(List<CouponListBean.DataBean> data) {
            super(R.layout.item_coupon, data);
        }

        /**
         * The count comes from the outer data field rather than the adapter's own list. While both
         * point to the same list, as the constructor arranges, the two agree.
         */
        @Override
        public int getItemCount() {
            return CenterHomeCouponDialog.this.data.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListBean.DataBean item) {
            // Builds the row text around the item values. For example, fillMoney 100 and money 10
            // show a use threshold of 100 and a price of "10", followed by the end date and the
            // coupon count.
            helper.setText(R.id.coupin_tv_meetuse, "满" + item.getFillMoney() + "元可用");
            helper.setText(R.id.coupon_tv_price, "" + item.getMoney());
            helper.setText(R.id.coupon_tv_time, "有效期至：" + item.getEndTime());
            helper.setText(R.id.tv_number, item.getCouponNum() + "张");
        }
    }

}
