/*
 * Shows the payment result of a training order. onCreate reads the user id, order id and
 * train_state from PreferencesUtil, sets the price rows' visibility, then requests the order's
 * payment result by order id through Retrofit. The callback fills the views from the response and
 * switches the header to a completed state when the result is SUCCESS. It also copies the order
 * fields back into PreferencesUtil under order_* keys, resets the price rows from the server's
 * company state and loads the icon with Glide. Back, the title back arrow and the left bottom
 * button all leave for MainActivity and finish; the right bottom button opens
 * TrainOrderDetailActivity on top.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dornetor.bean.PaySuccessTwoBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class TrainApplyActivity extends BaseActivity {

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
    @Bind(R.id.pay_money)
    LinearLayout payMoney;
    @Bind(R.id.newapply_flightbi)
    TextView newapplyFlightbi;
    @Bind(R.id.newapply_coupon)
    TextView newapplyCoupon;
    @Bind(R.id.newapply_pay)
    TextView newapplyPay;
    @Bind(R.id.pay_status)
    LinearLayout payStatus;
    @Bind(R.id.newapply_realmoney)
    TextView newapplyRealmoney;
    @Bind(R.id.pay_price)
    LinearLayout payPrice;
    @Bind(R.id.wxpay_middle)
    LinearLayout wxpayMiddle;
    @Bind(R.id.newapply_ordercode)
    TextView newapplyOrdercode;
    @Bind(R.id.newapply_creattime)
    TextView newapplyCreattime;
    @Bind(R.id.newapply_paytime)
    TextView newapplyPaytime;
    @Bind(R.id.wxpay_bottom)
    LinearLayout wxpayBottom;
    @Bind(R.id.bottom_left)
    TextView bottomLeft;
    @Bind(R.id.bottom_right)
    TextView bottomRight;
    @Bind(R.id.wxpay_btn)
    LinearLayout wxpayBtn;
    @Bind(R.id.line)
    View line;

    /**
     * Set to true only when the server result is SUCCESS.
     */
    Boolean isSucc = false;

    /**
     * Both are read from PreferencesUtil in onCreate; orderId is the only value sent in the lookup
     * request.
     */
    String orderId;
    String train_state;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_apply);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        titleShare.setVisibility(View.GONE);
        userId = PreferencesUtil.getString("userid");
        orderId = PreferencesUtil.getString("orderid");
        train_state = PreferencesUtil.getString("train_state");

        // train_state "0" shows the money, price and status rows and any other value hides them.
        // This is only a first setting, since the response later sets the same rows from
        // getCompanyState.
        if (train_state.equals("0")) {
            payMoney.setVisibility(View.VISIBLE);
            payPrice.setVisibility(View.VISIBLE);
            payStatus.setVisibility(View.VISIBLE);
        } else {
            payMoney.setVisibility(View.GONE);
            payPrice.setVisibility(View.GONE);
            payStatus.setVisibility(View.GONE);
        }

        // Runs last, so the views are bound and orderId is loaded before the request is built.
        selectPaySuccessByOrderId();
    }

    private void selectPaySuccessByOrderId() {
        // The dialog is dismissed on every exit path: null body, null data, full response and
        // failure.
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setOrderId(orderId);
        Gson gson = new Gson();
        // The request body is the JSON form of a HomeIn holding just the order id, sent with a
        // text/html utf-8 media type.
        String route = gson.toJson(homeIn);
        ApiService api = Api.getInstance().create(ApiService.class);
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PaySuccessTwoBean> call = api.selectPaySuccessByOrderIdTwo(body);
        // enqueue runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, which is why they touch views directly.
        call.enqueue(new retrofit2.Callback<PaySuccessTwoBean>() {
            @Override
            public void onResponse(Call<PaySuccessTwoBean> call, Response<PaySuccessTwoBean> response) {
                // Retrofit gives a null body for non-success HTTP codes, so such a reply only
                // closes the dialog and leaves the views as laid out.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // Only the title, header image, status text and bottom labels depend on the
                // result; the data fields below are filled whether or not the result is SUCCESS.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    titleText.setText("报名成功");
                    newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_complete));
                    newapplyTitlestate.setText("已完成报名");
                    isSucc = true;
                    bottomLeft.setText("返回首页");
                    bottomRight.setText("查看详情");
                }
                // A SUCCESS reply with no data keeps the updated header but fills no fields.
                if (response.body().getData() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                String image = response.body().getData().getIcon();
                tvPrName.setText(response.body().getData().getTitle());
                tvTime.setText("飞行学时：" + response.body().getData().getTime());
                tvTaocan.setText("飞机型号：" + response.body().getData().getModel());

                // Both totals show the same amount; for example, an amount of 1200 gives "¥1200"
                // in each.
                newapplyMoney.setText("¥" + response.body().getData().getAmount());
                newapplyPay.setText(response.body().getData().getPayTypes2());
                newapplyRealmoney.setText("¥" + response.body().getData().getAmount());
                newapplyOrdercode.setText(response.body().getData().getOrderId2());
                newapplyCreattime.setText(response.body().getData().getCreateDate2());
                newapplyPaytime.setText(response.body().getData().getCreateDate2());
                // The "" + prefix turns each value into a string, so a null title is stored as
                // "null". order_icon has no prefix, so a null icon stays null. commit is called
                // once after all the puts.
                PreferencesUtil.putString("order_id", "" + response.body().getData().getOrderId());
                PreferencesUtil.putString("order_id2", "" + response.body().getData().getOrderId2());
                PreferencesUtil.putString("order_amount", "" + response.body().getData().getAmount());
                PreferencesUtil.putString("order_icon", response.body().getData().getIcon());
                PreferencesUtil.putString("order_title", "" + response.body().getData().getTitle());
                PreferencesUtil.putString("order_model", "" + response.body().getData().getModel());
                PreferencesUtil.putString("order_time", "" + response.body().getData().getTime());
                PreferencesUtil.commit();


                // Overrides the train_state visibility set in onCreate and also toggles line:
                // company state "0" shows the price rows and separator, and anything else hides
                // them.
                if (response.body().getData().getCompanyState().equals("0")) {
                    payMoney.setVisibility(View.VISIBLE);
                    payPrice.setVisibility(View.VISIBLE);
                    payStatus.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    payMoney.setVisibility(View.GONE);
                    payPrice.setVisibility(View.GONE);
                    payStatus.setVisibility(View.GONE);
                }

                // The icon is center-cropped and given corners of radius 16 with no margin. The
                // placeholder and error image are both ic_zhanwei, and the result reaches
                // newallImage through a SimpleTarget rather than being loaded into the view
                // directly.
                Glide.with(TrainApplyActivity.this)
                        .load(image)
                        .placeholder(R.mipmap.ic_zhanwei)
                        .error(R.mipmap.ic_zhanwei)
                        .dontAnimate()
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                        .crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                newallImage.setImageDrawable(resource);
                            }
                        });
                // Runs once the Glide request has been started, not when the image arrives.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<PaySuccessTwoBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(TrainApplyActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key here instead of passing it on. Both this and
        // onBackPressed replace the screen with MainActivity rather than returning to the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    /**
     * title_back and bottom_left act like back. bottom_right opens the order details without
     * finishing, so pressing back there returns here. Any other id does nothing.
     */
    @OnClick({R.id.title_back, R.id.bottom_left, R.id.bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bottom_left:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bottom_right:
                startActivity(new Intent(this, TrainOrderDetailActivity.class));
                break;
        }
    }
}
