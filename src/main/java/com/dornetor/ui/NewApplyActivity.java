/*
 * Shows the outcome of a payment for the order whose id sits in preferences under "orderid".
 * onCreate binds the layout and then starts one asynchronous request; its callback picks a success
 * or failure layout, fills the order details, loads the product image and writes the order fields
 * back into preferences for later screens. isSucc, set only by that callback, decides where the
 * two bottom buttons lead. Back, the hardware back key and the title back button all open
 * MainActivity and finish this screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Log;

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
import com.dornetor.bean.PaySuccessBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mLoadingDialog, userId and context are used here without being declared, so they come from
 * BaseActivity.
 */
public class NewApplyActivity extends BaseActivity {

    /**
     * Each annotated field is filled by NewApplyActivity$$ViewBinder, which writes them directly,
     * so they must stay non-private and keep the ids listed there.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.newapply_titleimage)
    ImageView newapplyTitleimage;
    @Bind(R.id.newapply_titlestate)
    TextView newapplyTitlestate;
    @Bind(R.id.newapply_titletime)
    TextView newapplyTitletime;
    @Bind(R.id.newall_image)
    ImageView newallImage;
    @Bind(R.id.tv_pr_name)
    TextView tvPrName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_taocan)
    TextView tvTaocan;
    @Bind(R.id.newapply_money)
    TextView newapplyMoney;
    @Bind(R.id.newapply_flightbi)
    TextView newapplyFlightbi;
    @Bind(R.id.newapply_coupon)
    TextView newapplyCoupon;
    @Bind(R.id.newapply_pay)
    TextView newapplyPay;
    @Bind(R.id.newapply_realmoney)
    TextView newapplyRealmoney;
    @Bind(R.id.newapply_ordercode)
    TextView newapplyOrdercode;
    @Bind(R.id.newapply_creattime)
    TextView newapplyCreattime;
    @Bind(R.id.newapply_paytime)
    TextView newapplyPaytime;
    @Bind(R.id.bottom_left)
    TextView bottomLeft;
    @Bind(R.id.bottom_right)
    TextView bottomRight;
    /**
     * Read once in onCreate and sent as the lookup key; the response later overwrites the stored
     * "orderid" with the server's id.
     */
    String orderId;
    /**
     * Three states: null before any successful response, true for success type "1", false for any
     * other type.
     */
    Boolean isSucc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply);
        // Binding must come after setContentView, since the lookups need the inflated layout, and
        // before any field such as titleShare is touched.
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);

        userId = PreferencesUtil.getString("userid");

        orderId = PreferencesUtil.getString("orderid");
        // The request runs on every creation of the activity, including recreations, because
        // nothing caches its result.
        selectPaySuccessByOrderId();
    }

    /**
     * Wraps only orderId in a HomeIn, turns it into JSON with Gson and posts that text as the body
     * with a text/html UTF-8 media type; the loading dialog shown first is dismissed on every path
     * of the callback.
     */
    private void selectPaySuccessByOrderId() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setOrderId(orderId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PaySuccessBean> call = apiService.selectPaySuccessByOrderId(body);
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // which is what lets it touch the views directly.
        call.enqueue(new Callback<PaySuccessBean>() {
            @Override
            public void onResponse(Call<PaySuccessBean> call, Response<PaySuccessBean> response) {
                // A missing body (Retrofit gives none for non-2xx replies) only dismisses the
                // dialog and leaves the layout's default texts.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {

                    // Only the exact string "1" counts as success; any other value takes the
                    // failure branch, which leaves newapplyTitletime unchanged.
                    if (response.body().getData().getSuccOrFailType().equals("1")){
                        titleText.setText("支付成功");
                        newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_complete));
                        newapplyTitlestate.setText("已完成支付");
                        newapplyTitletime.setText("预订乘机时间："+response.body().getData().getAppointment());
                        isSucc=true;
                        bottomLeft.setText("返回首页");
                        bottomRight.setText("查看详情");
                    }else {
                        titleText.setText("支付失败");
                        newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_failure));
                        newapplyTitlestate.setText("支付失败");
                        isSucc=false;
                        bottomLeft.setText("查看订单");
                        bottomRight.setText("再看看");
                    }



                    String image = response.body().getData().getIcon();

                    // Maps the package type code to a name: "1", "7" and "8" each have one; any
                    // other code leaves taocanName null, and string concatenation later prints it
                    // as "null".
                    String taocanName = null;
                    if (response.body().getData().getPackageType().equals("1")) {
                        taocanName = "体验之旅";
                    }
                    if (response.body().getData().getPackageType().equals("7")) {
                        taocanName = "经典之旅";
                    }
                    if (response.body().getData().getPackageType().equals("8")) {
                        taocanName = "尊贵之旅";
                    }
                    // These puts share preferences with the rest of the app and are written
                    // together by the single commit that follows them.
                    PreferencesUtil.putString("order_tickets", response.body().getData().getTickets() + "");
                    PreferencesUtil.putString("order_packagetypetwo", taocanName);

                    PreferencesUtil.putString("orderid", response.body().getData().getOrderId());
                    PreferencesUtil.putString("ordertitle", response.body().getData().getTitle());
                    PreferencesUtil.putString("ordertime", response.body().getData().getAppointment());
                    PreferencesUtil.putString("order_eicon", response.body().getData().getIcon());
                    PreferencesUtil.putString("order_amount", response.body().getData().getAmount() + "");
                    PreferencesUtil.commit();

                    tvPrName.setText(response.body().getData().getTitle());
                    tvTime.setText("时间：" + response.body().getData().getAppointment());
                    // Worked example: packageType "7" and 2 tickets give "飞行航线：经典之旅×2".
                    tvTaocan.setText("飞行航线：" + taocanName + "×" + response.body().getData().getTickets());
                    newapplyMoney.setText("¥" + response.body().getData().getGoodsMoney());
                    // The coin and coupon lines are cleared to empty whatever the response holds.
                    newapplyFlightbi.setText("");
                    newapplyCoupon.setText("");
                    newapplyPay.setText(response.body().getData().getPayTypes());
                    // The amount paid is shown apart from the goods price above; with amount 1280
                    // the text becomes "¥1280".
                    newapplyRealmoney.setText("¥" + response.body().getData().getAmount() + "");
                    newapplyOrdercode.setText(response.body().getData().getOrderId());
                    newapplyCreattime.setText(response.body().getData().getCreateTime());
                    newapplyPaytime.setText(response.body().getData().getUpdate_date());

                    // The placeholder shows while loading and again on error; the image is
                    // centre-cropped, then given rounded corners of radius 24 with no margin, and
                    // the SimpleTarget sets the result on newallImage by hand.
                    Glide.with(NewApplyActivity.this).load(image).placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei).dontAnimate()
                            .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 24, 0))
                            .crossFade().into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            newallImage.setImageDrawable(glideDrawable);
                        }
                    });
                    // The dialog closes right after the image load starts, not when the image
                    // arrives.
                    mLoadingDialog.dismiss();
                } else if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().equals("2")) {
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PaySuccessBean> call, Throwable t) {
                // Runs on network or conversion failure, when no response was read at all.
                mLoadingDialog.dismiss();
                // The error is logged and a short message is shown to the user.
                Log.e("NewApplyActivity", "selectPaySuccessByOrderId failed", t);
                Toast.makeText(NewApplyActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returning true consumes the back key so the default handling, which would call
     * onBackPressed, doesn't run; onBackPressed below repeats the same redirect for back events
     * that arrive by other routes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Handles the three clickable views; the binder's listeners call this same method for each.
     */
    @OnClick({R.id.title_back, R.id.bottom_left, R.id.bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bottom_left:
                // isSucc stays null until the pay result has been loaded
                if (Boolean.TRUE.equals(isSucc)) {
                    // Boolean.TRUE.equals treats null like false, so a click before the result
                    // loads opens OrderActivity.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(this, OrderActivity.class));
                    finish();
                }


                break;
            case R.id.bottom_right:
                // On success the details screen opens; otherwise MainActivity opens and a
                // "tiaozhuan" flag of "airaround" is put and committed before finish.
                if (Boolean.TRUE.equals(isSucc)) {
                    startActivity(new Intent(this, NewOrderDetailActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(this, MainActivity.class));
                    PreferencesUtil.putString("tiaozhuan", "airaround");
                    PreferencesUtil.commit();
                    finish();
                }

                break;
        }
    }
}
