/*
 * Fills the header and two amount fields straight from preferences so the screen has content at
 * once, then asks the server for the payment record of the same order id. When the reply is a
 * SUCCESS with data, it sets goods money, pay method, paid amount, order id, creation time and
 * payment time, replacing the preference values shown earlier. On any other reply or a network
 * failure only the loading dialog is dismissed, and the fields keep what preferences gave them.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.PaySuccessBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of one experience-flight order. The order comes through preferences ("orderid" and the
 * order_* keys that the order list and the pay result screens store); the payment part is loaded
 * with selectPaySuccessByOrderId.
 */
public class NewOrderDetailActivity extends BaseActivity {

    /**
     * Written by getDetail's callback; detailRealmoney and detailOrdercode also get a first value
     * from preferences in onCreate.
     */
    TextView detailMoney, detailPay, detailRealmoney, detailOrdercode, detailCreattime, detailPaytime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        ((TextView) findViewById(R.id.title_text)).setText("订单详情");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.neworderdetail_topname)).setText(PreferencesUtil.getString("ordertitle"));
        ((TextView) findViewById(R.id.neworderdetail_toptime)).setText("乘机时间：" + PreferencesUtil.getString("ordertime"));
        ((TextView) findViewById(R.id.neworderdetail_toptaocan)).setText("飞行航线：" + PreferencesUtil.getString("order_packagetypetwo")
                + "×" + PreferencesUtil.getString("order_tickets"));
        // The image URL also comes from preferences; the placeholder shows while it loads and
        // stays if loading fails. The route line above joins route type and ticket count, e.g. "A"
        // and "2" give "A×2".
        Glide.with(this).load(PreferencesUtil.getString("order_eicon")).placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei).centerCrop().into((ImageView) findViewById(R.id.neworderdetail_image));
        detailMoney = (TextView) findViewById(R.id.neworderdetail_money);
        detailPay = (TextView) findViewById(R.id.neworderdetail_pay);
        detailRealmoney = (TextView) findViewById(R.id.neworderdetail_realmoney);
        detailOrdercode = (TextView) findViewById(R.id.neworderdetail_ordercode);
        detailCreattime = (TextView) findViewById(R.id.neworderdetail_creattime);
        detailPaytime = (TextView) findViewById(R.id.neworderdetail_paytime);
        // Provisional values from preferences, overwritten by the server's amount and order id if
        // the detail call succeeds.
        detailRealmoney.setText("¥" + PreferencesUtil.getString("order_amount"));
        detailOrdercode.setText(PreferencesUtil.getString("orderid"));
        // Called last, after every view is bound, since its callback writes into these fields.
        getDetail();
    }

    private void getDetail() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // The same "orderid" key shown above selects the record, so it must be stored before this
        // screen opens.
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<PaySuccessBean> call = Api.getInstance().create(ApiService.class).selectPaySuccessByOrderId(body);
        call.enqueue(new Callback<PaySuccessBean>() {
            @Override
            public void onResponse(Call<PaySuccessBean> call, Response<PaySuccessBean> response) {
                mLoadingDialog.dismiss();
                // All three checks are needed: the body is null on HTTP errors, and a failed
                // result or missing data leaves the early values in place.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult()) && response.body().getData() != null) {
                    PaySuccessBean.DataBean data = response.body().getData();
                    detailMoney.setText("¥" + data.getGoodsMoney());
                    detailPay.setText(data.getPayTypes());
                    detailRealmoney.setText("¥" + data.getAmount());
                    detailOrdercode.setText(data.getOrderId());
                    detailCreattime.setText(data.getCreateTime());
                    detailPaytime.setText(data.getUpdate_date());
                }
            }

            @Override
            public void onFailure(Call<PaySuccessBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }
}
