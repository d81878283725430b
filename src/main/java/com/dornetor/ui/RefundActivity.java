/*
 * Fills the order header and the refund amount from preferences, then on submit posts the user id,
 * order id and typed reason as JSON. Any reply with a body, accepted or not, records the outcome,
 * hands over to the state screen and closes this one. A reply without a body or a network failure
 * only hides the loading dialog and leaves the form open.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refund request for an experience-flight order waiting for travel. The order comes through the
 * "orderid" and order_* preferences stored by the order list. The outcome is stored as
 * "refund_status" ("1" success, "0" failure) and shown by RefundStateActivity.
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener {

    EditText refundWhy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ((TextView) findViewById(R.id.title_text)).setText("申请退款");
        ((TextView) findViewById(R.id.neworderdetail_topname)).setText(PreferencesUtil.getString("ordertitle"));
        ((TextView) findViewById(R.id.neworderdetail_toptime)).setText("乘机时间：" + PreferencesUtil.getString("ordertime"));
        ((TextView) findViewById(R.id.neworderdetail_toptaocan)).setText("飞行航线：" + PreferencesUtil.getString("order_packagetypetwo")
                + "×" + PreferencesUtil.getString("order_tickets"));
        ((TextView) findViewById(R.id.refund_money)).setText("¥" + PreferencesUtil.getString("order_amount"));
        // The header, amount and image use the same preference keys as the order detail screen, so
        // they show the order the list stored last.
        Glide.with(this).load(PreferencesUtil.getString("order_eicon")).placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei).centerCrop().into((ImageView) findViewById(R.id.neworderdetail_image));
        refundWhy = (EditText) findViewById(R.id.refund_why);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.refund_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.refund_submit:
                // The reason is not checked; an empty field is sent as an empty string.
                getFlightExperiencesRefunds();
                break;
        }
    }

    private void getFlightExperiencesRefunds() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // A missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        homeIn.setRemarks(refundWhy.getText().toString());
        // Gson serializes the HomeIn fields set above as the raw request body.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<HomeBean> call = Api.getInstance().create(ApiService.class).getFlightExperiencesRefunds(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                mLoadingDialog.dismiss();
                // With no body, such as on an HTTP error, the user stays on the form with no
                // message.
                if (response.body() == null) {
                    return;
                }
                // Any result other than SUCCESS counts as failure, e.g. a result of "ERROR" stores
                // "0".
                PreferencesUtil.putString("refund_status", "SUCCESS".equals(response.body().getResult()) ? "1" : "0");
                PreferencesUtil.commit();
                // The status is written first so RefundStateActivity can show it; finishing
                // removes this form from the back stack.
                startActivity(new Intent(RefundActivity.this, RefundStateActivity.class));
                finish();
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }
}
