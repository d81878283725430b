/*
 * Shows the details of a refund for one order. The order summary comes from values kept in
 * preferences, and the refund reason, amount, time, number and contact phone come from a network
 * request keyed by the stored order id. onCreate binds the views, runs initView, which sets
 * orderId, and only then calls getrefundDetail, so the request carries that order. The response
 * callback fills the refund fields and saves phoneNum, which the call button needs. Until that
 * response arrives, or if it fails, tapping call shows a toast instead of a dialog.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.RefundBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.view.TelDialog;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {
    /**
     * All of these except phoneNum are read from preferences in initView; phoneNum is set only
     * from a successful refund response.
     */
    String orderId, image, title, time, taocan, tickets, phoneNum;
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.neworderdetail_image)
    ImageView neworderdetailImage;
    @Bind(R.id.neworderdetail_topname)
    TextView neworderdetailTopname;
    @Bind(R.id.neworderdetail_toptime)
    TextView neworderdetailToptime;
    @Bind(R.id.neworderdetail_toptaocan)
    TextView neworderdetailToptaocan;
    @Bind(R.id.refunddetail_why)
    TextView refunddetailWhy;
    @Bind(R.id.refunddetail_money)
    TextView refunddetailMoney;
    @Bind(R.id.refunddetail_time)
    TextView refunddetailTime;
    @Bind(R.id.refunddetail_code)
    TextView refunddetailCode;
    @Bind(R.id.refunddetail_call)
    TextView refunddetailCall;
    @Bind(R.id.refunddetail_return)
    TextView refunddetailReturn;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    /**
     * Recreated on each call tap; both dialog button listeners dismiss it through this field.
     */
    TelDialog telDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        userId = PreferencesUtil.getString("userid");
        // initView has to run before getrefundDetail because it loads orderId, which the request
        // body carries.
        initView();
        getrefundDetail();
    }

    /**
     * Serializes a HomeIn holding only the order id with Gson and posts it as the request body;
     * the loading dialog shown here is dismissed on every branch of both callbacks.
     */
    private void getrefundDetail() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setOrderId(orderId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<RefundBean> call = apiService.selectRefundByOrderId(body);
        call.enqueue(new Callback<RefundBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<RefundBean> call, Response<RefundBean> response) {
                if (response.body() == null) {
                    Log.e("REFUND", "获取到的数据为空");
                    mLoadingDialog.dismiss();
                } else {
                    // Any result other than SUCCESS only dismisses the dialog and shows nothing to
                    // the user.
                    if (response.body().getResult().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        // The reason, refund number and creation time must all be present before
                        // any field is filled; if one is missing, the server's message is toasted
                        // and phoneNum stays unset.
                        if (response.body().getData() != null && response.body().getData().getRefundReason() != null && response.body().getData().getOutRefundNo() != null && response.body().getData().getCreateTimeTwo() != null) {
                            refunddetailWhy.setText(response.body().getData().getRefundReason());
                            refunddetailCode.setText(response.body().getData().getOutRefundNo());
                            // The amount is joined to a yuan sign by string concatenation, so a
                            // value of 120.5 shows as ¥120.5.
                            refunddetailMoney.setText("¥" + response.body().getData().getRefundMoney());
                            refunddetailTime.setText(response.body().getData().getCreateTimeTwo());
                            // This is the only place phoneNum is assigned, and the call button
                            // checks it before opening the dialog.
                            phoneNum = response.body().getData().getTel();
                        } else
                            ToastUtil.showShort(RefundDetailActivity.this, response.body().getMessage());
                    } else mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RefundBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Hides the share icon, sets the title and fills the order header from preferences written
     * before this screen opens; it also reads orderId, which getrefundDetail depends on.
     */
    private void initView() {
        titleShare.setVisibility(View.GONE);
        titleText.setText("退款详情");
        orderId = PreferencesUtil.getString("orderid");
        image = PreferencesUtil.getString("order_eicon");
        title = PreferencesUtil.getString("ordertitle");
        time = PreferencesUtil.getString("ordertime");
        taocan = PreferencesUtil.getString("order_packagetypetwo");
        tickets = PreferencesUtil.getString("order_tickets");
        // Glide loads the image into a SimpleTarget that sets the drawable by hand, after a center
        // crop and corner rounding with radius 24 and margin 0; the same placeholder image covers
        // both loading and error.
        Glide.with(this)
                .load(image)
                .placeholder(R.mipmap.ic_zhanwei)//加载中的图片
                .error(R.mipmap.ic_zhanwei)//加载失败的图片
                .dontAnimate()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 24, 0))
                .crossFade()//淡入淡出
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        neworderdetailImage.setImageDrawable(resource);
                    }
                });
        neworderdetailTopname.setText(title);
        neworderdetailToptime.setText("乘机时间：" + time);
        // Joins package type and ticket count with ×, so package A with 2 tickets reads as the
        // label followed by A×2.
        neworderdetailToptaocan.setText("飞行航线：" + taocan + "×" + tickets);
    }

    @OnClick({R.id.title_back, R.id.refunddetail_call, R.id.refunddetail_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.refunddetail_call:
                // TextUtils.isEmpty covers both null and empty, so taps before a successful load,
                // or after a failed one, show a toast and open no dialog.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showShort(this, "网络异常");
                    break;
                }
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(phoneNum);
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself, so the user still confirms the call there.
                        Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        tel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(tel);
                        telDialog.dismiss();
                    }
                });
                telDialog.setNoOnclickListener("取消", new TelDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        telDialog.dismiss();
                    }
                });
                telDialog.show();
                break;
            case R.id.refunddetail_return:
                // Opens MainActivity and finishes this screen, so leaving MainActivity does not
                // come back here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
