/*
 * Shows a training order for confirmation, lets the user apply flight coins and a coupon, and
 * submits the order. onCreate reads ids and contact data from preferences and starts two
 * independent requests. getOrder loads the price and details and then calls initview, which seeds
 * the BigDecimal amounts and wires the coin switch. getIntegralById loads the coin balance into
 * flightib. The switch listener and onActivityResult both rewrite the amounts, and a pay click
 * posts the order. On success, the order id and final amount go to preferences, and companyState
 * picks the next screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.IntegralByIdBean;
import com.dornetor.bean.TrainOrder;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.view.PayCouponActivity;

import java.math.BigDecimal;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainPayActivity extends BaseActivity {

    /**
     * These fields are filled by TrainPayActivity$$ViewBinder when ButterKnife.bind runs. The
     * fields after them are state shared by the two network callbacks, the switch listener and
     * onActivityResult.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.flightpay_img)
    ImageView flightpayImg;
    @Bind(R.id.flightpay_title)
    TextView flightpayTitle;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.flightpay_time)
    TextView flightpayTime;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.flightpay_type)
    TextView flightpayType;
    @Bind(R.id.flightpay_name)
    TextView flightpayName;
    @Bind(R.id.flightpay_areaCode)
    TextView flightpayAreaCode;
    @Bind(R.id.flightpay_selectCode)
    TextView flightpaySelectCode;
    @Bind(R.id.flightpay_phoneNum)
    EditText flightpayPhoneNum;
    @Bind(R.id.flightpay_coupons)
    TextView flightpayCoupons;
    @Bind(R.id.flightpay_feixingbbi)
    TextView flightpayFeixingbbi;
    @Bind(R.id.flightpay_switch)
    Switch flightpaySwitch;
    @Bind(R.id.flightpay_price)
    TextView flightpayPrice;
    @Bind(R.id.flightpay_pay)
    TextView flightpayPay;
    @Bind(R.id.pay_1)
    TextView pay1;
    @Bind(R.id.pay_2)
    LinearLayout pay2;
    Intent intent;
    /*feixingbi抵现  amountyouhuiquan使用优惠券的价格  amountfeixingbi使用飞行币时的价格  */
    BigDecimal amount, amountfeixingbi, amountyouhuiquan, bd1, bd2;
    /**
     * Coin deduction in yuan, kept as text and "0" while the switch is off. It is sent as the
     * integral sub-amount, and the coupon result subtracts it from the base.
     */
    String feixingbi = "0";
    int areaCodeId = 0;
    /**
     * Holds the raw coin count for a moment, then its value in yuan (count / 10). Once the switch
     * is turned on with more than 20 yuan of coins, it is set to 20.0 and stays there.
     */
    Double flightib = 0.0;
    String name;
    String phone;
    String code;
    String image;
    /*优惠券*/
    String couponId = null;
    /**
     * Order amount from the server as text. It must parse as a decimal when initview builds bd1,
     * and it is passed unchanged to the coupon screen.
     */
    String price;
    /**
     * Coupon discount returned by the coupon screen. It is null until a coupon is chosen and is
     * passed back when that screen is opened again.
     */
    Double minusMoney;
    String selectPosition = null;
    String trainId;
    String schoolId;
    String type;
    /**
     * -1 until the order loads. A value of 0 shows pay2 and later opens NewPaymentActivity; any
     * other value shows pay1 and opens TrainApplyActivity.
     */
    int companyState = -1;
    /**
     * Taken from the order's title2 and sent as the order type on submit.
     */
    String zzlx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_pay);

        // bind must follow setContentView, because the binder looks views up in the inflated
        // layout. PreferencesUtil.init must come before any preference read below.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        titleText.setText("订单确认");
        titleShare.setVisibility(View.GONE);
        userId = PreferencesUtil.getString("userid");
        trainId = PreferencesUtil.getString("trainId");

        schoolId = PreferencesUtil.getString("schoolId");
        name = PreferencesUtil.getString("train_name");
        phone = PreferencesUtil.getString("train_phone");
        code = PreferencesUtil.getString("train_code");
        image = PreferencesUtil.getString("train_image");

        // Shows the stored contact at once; initview sets the same values again after the order
        // loads.
        flightpayPhoneNum.setText(phone);
        flightpayName.setText(name);

        // The two requests run in parallel and may finish in either order. The coin switch is
        // wired only once getOrder succeeds, and it uses whatever flightib holds when it is
        // toggled, which is 0.0 if the balance has not arrived yet.
        getOrder();
        getIntegralById();

    }

    private void getOrder() {

        TrainOrder trainOrder = new TrainOrder();
        trainOrder.setId(schoolId);
        trainOrder.setTrainId(this.trainId);

        Gson gson = new Gson();
        String route = gson.toJson(trainOrder);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON body is posted with a text/html content type, as the other two requests here
        // are.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<TrainOrder> call = apiService.orderCheckByTrainId(body);
        call.enqueue(new Callback<TrainOrder>() {
            @Override
            public void onResponse(Call<TrainOrder> call, Response<TrainOrder> response) {
                // A null body, as for an HTTP error, or a non-SUCCESS result only closes the
                // dialog, so the screen keeps the values taken from preferences.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    // price has to be set before initview, because initview parses it into bd1.
                    price = response.body().getData().getAmount() + "";
                    // initview first fills the title, type and image from preferences. The lines
                    // after it overwrite those with the server's values, so this order decides
                    // which values are shown.
                    initview();

                    image = response.body().getData().getIcon();

                    flightpayTitle.setText(response.body().getData().getTitle());
                    flightpayType.setText(response.body().getData().getModel());
                    flightpayTime.setText(response.body().getData().getTime());

                    zzlx = response.body().getData().getTitle2();
                    companyState = response.body().getData().getCompanyState();

                    flightpayPrice.setText("¥" + price);

                    // companyState picks which pay view is visible; after submission the same
                    // value picks the next screen.
                    if (companyState == 0) {
                        pay1.setVisibility(View.GONE);
                        pay2.setVisibility(View.VISIBLE);
                    } else {
                        pay1.setVisibility(View.VISIBLE);
                        pay2.setVisibility(View.GONE);
                    }

                    // Loads the server icon with rounded corners of radius 16, replacing the
                    // preference image that initview has just loaded.
                    Glide.with(TrainPayActivity.this)
                            .load(image)
                            .dontAnimate()
                            .placeholder(R.mipmap.default_error)
                            .error(R.mipmap.default_error)
                            .bitmapTransform(new CenterCrop(TrainPayActivity.this.context),
                                    new RoundedCornersTransformation(TrainPayActivity.this.context, 16, 0))
                            .into(flightpayImg);
                } else {
                    mLoadingDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<TrainOrder> call, Throwable t) {
                String err = t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Seeds the three amounts from price and wires the coin switch. It is called only from a
     * successful getOrder response.
     */
    private void initview() {
        name = PreferencesUtil.getString("train_name");
        phone = PreferencesUtil.getString("train_phone");
        code = PreferencesUtil.getString("train_code");
        image = PreferencesUtil.getString("train_image");

        flightpayPhoneNum.setText(phone);
        flightpayName.setText(name);
        flightpayTitle.setText(PreferencesUtil.getString("train_title"));
        flightpayType.setText(PreferencesUtil.getString("train_model"));

        Glide.with(this)
                .load(image)
                .dontAnimate()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, 16, 0))
                .into(flightpayImg);

        // Rounds the price to two places, half up: "99.995" becomes 100.00. bd1 then stays the
        // undiscounted base that both the uncheck branch and the coupon result start from.
        bd1 = new BigDecimal(price);
        bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
        amount = bd1;
        amountyouhuiquan = amount;
        amountfeixingbi = amount;
        flightpaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    double amountBefore = amount.doubleValue();
                    // Coins apply only when the amount is above their value, and at most 20 yuan.
                    // With amount 150.00 and 35 yuan of coins, the second branch caps flightib at
                    // 20.0 and amount becomes 130.00; with 8 yuan, the first branch gives 142.00.
                    // If amount is not above flightib, neither branch runs and amountfeixingbi
                    // keeps its last value.
                    if (amount.doubleValue() > flightib && flightib <= 20) {
                        //飞行币抵现金额
                        BigDecimal bd2 = new BigDecimal(amount.doubleValue() - flightib.doubleValue());
                        bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                        amountfeixingbi = bd2;
                    } else if (amount.doubleValue() > flightib && flightib > 20) {
                        flightib = 20.0;
                        //飞行币抵现金额
                        BigDecimal bd2 = new BigDecimal(amount.doubleValue() - flightib.doubleValue());
                        bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                        amountfeixingbi = bd2;
                    }
                    //选中状态时
                    flightpayFeixingbbi.setTextColor(getResources().getColor(R.color.black3333));
                    amount = amountfeixingbi;

                    flightpayPrice.setText("¥" + amount);
                    // Records the deduction sent with the order: flightib as text, such as "20.0",
                    // when the pre-coin amount was above it, otherwise "0".
                    feixingbi = amountBefore > flightib ? flightib + "" : 0 + "";

                } else {
                    //非选中状态
                    flightpayFeixingbbi.setTextColor(getResources().getColor(R.color._9));
                    // Unchecking puts the coin price back to the base and restores the coupon-only
                    // amount, so a coupon chosen earlier stays applied.
                    amountfeixingbi = bd1;
                    amount = amountyouhuiquan;
                    flightpayPrice.setText("¥" + amountyouhuiquan);
                    feixingbi = 0 + "";
                }
            }
        });

        if (price != null && !"".equals(price)) {
            flightpayPrice.setText("¥" + price);
        } else {
            flightpayPrice.setText("¥0.00");
        }

        Glide.with(this)
                .load(image)
                .dontAnimate()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, 16, 0))
                .into(flightpayImg);

    }

    /**
     * Submits the order. An empty userId is sent as "0". The amount sent is price, the
     * undiscounted figure, with the chosen coupon and the yuan the coins take off; the payment
     * screen is given the amount left after both.
     */
    private void getFlightExperienceTickets() {

        // Shows the loading dialog; each response path below dismisses it.
        mLoadingDialog.show();

        HomeIn homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setTrainId(trainId);
        // zzlx stays null until the order response has arrived.
        homeIn.setType(zzlx);
        homeIn.setContact(name);
        homeIn.setContactAddress("");
        homeIn.setContactNumber(flightpayPhoneNum.getText().toString());
        homeIn.setContactIdCard(code);
        homeIn.setAmount(price);
        homeIn.setCompanyState(companyState + "");
        // couponId stays null unless the coupon screen has returned a result.
        homeIn.setCouponUserId(couponId);
        homeIn.setIntegralSubAmount(feixingbi);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<HomeBean> call = apiService.trainOrder(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(TrainPayActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                    // The order id, the final amount after coin and coupon deductions, and
                    // companyState are committed to preferences before the next screen starts.
                    PreferencesUtil.putString("pay_state", "2");
                    PreferencesUtil.putString("orderid", response.body().getOrderId());
                    PreferencesUtil.putString("trainMoney", amount + "");
                    PreferencesUtil.putString("train_state", companyState + "");
                    PreferencesUtil.commit();
                    mLoadingDialog.dismiss();

                    // finish removes this screen from the back stack, so Back from the next screen
                    // does not return to the confirmed order.
                    if (companyState == 0) {
                        startActivity(new Intent(TrainPayActivity.this, NewPaymentActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(TrainPayActivity.this, TrainApplyActivity.class));
                        finish();
                    }
                } else {
                    // A non-SUCCESS result shows the server's message and keeps the user on this
                    // screen.
                    Toast.makeText(TrainPayActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                Toast.makeText(TrainPayActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the user's coin balance for page "0"; the result sets flightib and the coin label.
     */
    private void getIntegralById() {

        mLoadingDialog.show();

        HomeIn homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<IntegralByIdBean> call = apiService.getIntegralById(body);
        call.enqueue(new Callback<IntegralByIdBean>() {
            @Override
            public void onResponse(Call<IntegralByIdBean> call, Response<IntegralByIdBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        // The integral is read as text and parsed. A non-numeric value throws into
                        // the catch below, which only closes the dialog and leaves flightib as it
                        // was.
                        flightib = Double.valueOf(response.body().getIntegral().toString());
                        // Above 200 coins, the label shows the 20-yuan cap; otherwise 80 coins,
                        // for example, shows 8.0 yuan. flightib itself is not capped here; the
                        // switch listener caps it.
                        if (flightib > 200) {
                            flightpayFeixingbbi.setText("可用200个飞行币抵扣20.0元");
                        } else {
                            flightpayFeixingbbi.setText("可用" + response.body().getIntegral().toString() + "个飞行币抵扣" + (flightib / 10) + "元");
                        }
                        // 10 飞行币抵 1 元
                        flightib = (flightib / 10);

                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<IntegralByIdBean> call, Throwable t) {
                String err = t.toString();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 comes from the area-code picker, and request 11 with result 22
        // from the coupon screen. Any other pair, such as the user backing out, changes nothing.
        if (resultCode == 2 && requestCode == 1) {

            // Shows the area name and number together; areaCodeId falls back to 0 if the extra is
            // absent.
            flightpayAreaCode.setText(data.getStringExtra("areacode_name")+data.getStringExtra("areacode_num"));
            areaCodeId = data.getIntExtra("areacode_id",0);

        }else if (resultCode == 22 && requestCode == 11){
            // Rebuilds the payable amount from the base each time, so a new coupon replaces the
            // old discount instead of adding to it. With bd1 150.00, feixingbi "20.0" and a 10.0
            // coupon, amount becomes 120.00 and amountyouhuiquan 140.00.
            amount = bd1.subtract(new BigDecimal(feixingbi));
            minusMoney = data.getDoubleExtra("minusmoney", 0);
            selectPosition = data.getStringExtra("selectposition");
            couponId = data.getStringExtra("paycouponid");
            bd2 = new BigDecimal(minusMoney);
            bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
            amount = amount.subtract(bd2);
            // amountyouhuiquan leaves out the coin deduction; the switch's uncheck branch returns
            // to this value.
            amountyouhuiquan = bd1.subtract(bd2);
            flightpayCoupons.setText("-¥" + minusMoney);
            flightpayPrice.setText("¥" + amount.setScale(2,BigDecimal.ROUND_HALF_UP));
        }
    }

    /**
     * flightpay_pay needs a non-empty phone field before it submits, while pay_1 submits directly.
     * Either way, the request uses the typed phone number.
     */
    @OnClick({R.id.title_back, R.id.flightpay_selectCode, R.id.flightpay_coupons, R.id.flightpay_pay, R.id.pay_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.flightpay_selectCode:
                //弹出选择区号
                startActivityForResult(new Intent(TrainPayActivity.this, AreaCodeActivity.class),1);
                break;
            case R.id.flightpay_coupons:
                //选择优惠券
                intent = new Intent(this, PayCouponActivity.class);
                // The coupon screen gets the undiscounted price plus the previous selection and
                // discount, and its result returns under request code 11.
                intent.putExtra("amount", price);
                intent.putExtra("orderid", PreferencesUtil.getString("orderid"));
                intent.putExtra("selectposition", selectPosition);
                intent.putExtra("minusmoney", minusMoney);
                startActivityForResult(intent, 11);
                break;
            case R.id.flightpay_pay:
                //支付页
                if (flightpayPhoneNum.getText().toString().equals("")){
                    ToastUtil.showShort(TrainPayActivity.this, "请填写联系电话");
                }else {
                    getFlightExperienceTickets();

                }
                break;

            case R.id.pay_1:
                //支付页
                getFlightExperienceTickets();
                break;
        }
    }
}
