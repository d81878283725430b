/*
 * onCreate reads the intent and wires up back, "none" and item clicks, then getUserCoupon fetches
 * coupons asynchronously and refills the list the adapter shows. Every way out with a choice goes
 * through choose, which sets the result and finishes the screen. mLoadingDialog and userId come
 * from BaseActivity.
 */
package com.dornetor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.PayCouponAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.NewCouponBean;
import com.dornetor.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coupon picker of the order pages (experience flight and training). It gets the order price as
 * "amount" and the chosen coupon as "selectposition", lists the user's unused coupons and answers
 * result 22 with "minusmoney" (the discount), "selectposition" and "paycouponid" (the chosen
 * couponUserId; none when the user declines coupons).
 */
public class PayCouponActivity extends BaseActivity {

    /**
     * This one list is both the adapter's data and the list that click positions index into; each
     * successful load clears and refills it in place.
     */
    private List<NewCouponBean.DataBean> date = new ArrayList<>();
    private PayCouponAdapter adapter;
    /**
     * Held as text; when the caller passed none, every coupon click is refused.
     */
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_coupon);
        ((TextView) findViewById(R.id.title_text)).setText("选择优惠券");
        amount = getIntent().getStringExtra("amount");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.paycoupon_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining sends a discount of 0 and a null id in both id extras.
                choose(0, null);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.paycoupon_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayCouponAdapter(date, this, getIntent().getStringExtra("selectposition"));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewCouponBean.DataBean coupon = date.get(position);
                // As in the coupon list: the order must reach the coupon's threshold.
                if (amount != null && Double.valueOf(amount) >= Double.valueOf(coupon.getFillMoney())) {
                    // For example, amount "300" and fillMoney "200" pass because 300 ≥ 200, and a
                    // coupon money of "50" goes back as 50.0.
                    choose(Double.valueOf(coupon.getMoney()), coupon.getCouponUserId());
                } else {
                    Toast.makeText(PayCouponActivity.this, "您的订单金额不满足优惠券使用条件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getUserCoupon();
    }

    private void choose(double minusMoney, String couponUserId) {
        Intent data = new Intent();
        data.putExtra("minusmoney", minusMoney);
        // The same id goes out twice: under "selectposition", the key this screen reads at start
        // and hands to the adapter, and under "paycouponid" for the order.
        data.putExtra("selectposition", couponUserId);
        data.putExtra("paycouponid", couponUserId);
        // The result code is 22 rather than RESULT_OK, so callers must test for 22.
        setResult(22, data);
        finish();
    }

    private void getUserCoupon() {
        // The dialog is dismissed in both callbacks, whatever the outcome.
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // An empty userId is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        // "0" lists the coupons that can still be used.
        homeIn.setStatus("0");
        // The request body is homeIn as JSON, sent with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<NewCouponBean> call = Api.getInstance().create(ApiService.class).getUserCouponNew(body);
        call.enqueue(new Callback<NewCouponBean>() {
            @Override
            public void onResponse(Call<NewCouponBean> call, Response<NewCouponBean> response) {
                mLoadingDialog.dismiss();
                // Only a non-null body whose result is "SUCCESS" and whose data is present
                // replaces the list. Otherwise the list stays as it was, empty on the first load,
                // and the user sees no message.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult()) && response.body().getData() != null) {
                    date.clear();
                    date.addAll(response.body().getData());
                    adapter.setNewData(date);
                }
            }

            @Override
            public void onFailure(Call<NewCouponBean> call, Throwable t) {
                // A network failure only closes the dialog, so the list stays empty.
                mLoadingDialog.dismiss();
            }
        });
    }
}
