/*
 * Shows an order's amount and a 14-minute countdown, then carries out payment by one of three
 * routes. onCreate reads the order kind (pay_state "1" or "2"), amount and order id from
 * PreferencesUtil, starts the countdown and loads yue through getIntegralById. The radio listener
 * records the choice in checkId; onViewClicked dispatches on it to a balance payment (password
 * dialog, then getPayForExperience or getPayForTrain), a WeChat payment, or an Alipay PayTask run
 * on a worker thread that reports back through mHandler. Back, title back and cancel all lead to
 * finishOrder, which confirms before cancelling the order.
 */
package com.dornetor.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.IntegralByIdBean;
import com.dornetor.bean.PayForTrainBean;
import com.dornetor.bean.PayWeixinOut;
import com.dornetor.bean.ZfbOut;
import com.dornetor.bean.Zhifubao;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.core.FingerprintCore;
import com.dornetor.util.PayResult;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.widgit.dialog.BottomYuePayDialog;
import com.dornetor.widgit.dialog.BottomZhiwenPayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPaymentActivity extends BaseActivity {

    public static final int MSG_ZHIFUBAO = 4;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    public static final int PLUGIN_NOT_INSTALLED = -1;

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.newpay_time)
    TextView newpayTime;
    @Bind(R.id.newpay_total)
    TextView newpayTotal;
    @Bind(R.id.newpay_yue)
    RadioButton newpayYue;
    @Bind(R.id.newpay_zfb)
    RadioButton newpayZfb;
    @Bind(R.id.newpay_wx)
    RadioButton newpayWx;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.newpay_cancle)
    TextView newpayCancle;
    @Bind(R.id.newpay_pay)
    TextView newpayPay;
    /**
     * Kept in a field so the dialog's own cancel callback can dismiss it.
     */
    BottomYuePayDialog dialog;
    BottomZhiwenPayDialog ZhiwenDialog;

    private IWXAPI api;

    /**
     * Stays 0 until a radio button is checked, which makes the pay view show the choose-a-method
     * toast; otherwise it holds YUEID, WXID or ZFBID.
     */
    private int checkId;
    private final int ZFBID = 3;//支付宝
    private final int WXID = 2;//微信支付
    private final int YUEID = 1;//余额支付
    /**
     * yue is filled only by a successful getIntegralById. money is read in onCreate and parsed
     * with Double.valueOf by all three routes, so it must be plain decimal text such as "50.00".
     */
    private String yue, money;//余额， 需支付的金额，
    private String ordeid;
    /**
     * Selects the order kind: it picks the preference keys onCreate reads, the balance endpoint,
     * and the apply screen opened after success, and it is sent to the WeChat and Alipay
     * endpoints.
     */
    private String pay_state;
    private boolean typetag = true;
    private String mMode = "00";
    private String title;
    private Double flightdb,flightib;
    private String flightB;
    private String mch_id;
    private String sfmoney;
    HomeIn homeIn;
    Zhifubao zfbIn;
    /**
     * payPassword and payType are set by the balance password dialog and read by getPayForTrain
     * and getPayForExperience; payType must be non-null before either runs.
     */
    private String payPassword;
    String payType;
    private FingerprintCore mFingerprintCore;
    //倒计时默认14分钟（单位：秒）
    private long leftTime=14*60;

    /**
     * Splits a second count into minutes and seconds for the countdown label. For 839 it gives 13
     * and 59; for 605 it gives 10 and 5, since seconds are not zero-padded. Only minutes and
     * seconds go into the text, which covers the 840-second start value.
     */
    public String formatLongToTimeStr(Long time) {
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = "支付剩余时间：" + minute + "：" + second;
        return strtime;
    }

    Toast mToast;

    /**
     * Carries every tick after the first; the first is posted on handler in onCreate.
     */
    Handler handlerTime = new Handler();
    /**
     * Runs once a second on the main thread. leftTime is decremented before the check, so from 840
     * the label reaches 0 minutes 1 second after 839 ticks, and the 840th tick sends message 1 to
     * handlerStop instead of rescheduling.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            //每次减一
            leftTime=leftTime-1;
            Log.e("leftTime","leftTime="+leftTime);
            if (leftTime > 0) {
                String str = formatLongToTimeStr(leftTime);
                newpayTime.setText(str);
                //每隔1000ms执行一次
                handlerTime.postDelayed(this, 1000);
            } else {
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };

    /**
     * Closes the payment window in the UI when time runs out: the label shows the time-up text and
     * the pay view is disabled, so it can no longer start a payment through onViewClicked.
     */
    final Handler handlerStop = new Handler(){
        public void handleMessage (Message msg) {//此方法在ui线程运行
            switch (msg.what) {
                case 1:
                    leftTime=0;
                    //停止定时器
                    handler.removeCallbacks(update_thread);
                    newpayTime.setText("支付时间到，订单已关闭");
                    newpayPay.setEnabled(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Bound to the main looper explicitly; the other handlers take the looper of the thread that
     * builds the activity, which is the main thread.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("订单支付");
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        pay_state = PreferencesUtil.getString("pay_state");
        // Both order kinds read "orderid"; only the amount and title keys differ. Any other
        // pay_state leaves money and title unset.
        if (pay_state.equals("1")) {
            money = PreferencesUtil.getString("totalMoney");
            title = PreferencesUtil.getString("experience_title");
            ordeid = PreferencesUtil.getString("orderid");
            newpayYue.setVisibility(View.VISIBLE);
            newpayZfb.setVisibility(View.VISIBLE);
            newpayWx.setVisibility(View.VISIBLE);
        } else if (pay_state.equals("2")) {
            money = PreferencesUtil.getString("trainMoney");
            title = PreferencesUtil.getString("train_title");
            ordeid = PreferencesUtil.getString("orderid");
            newpayYue.setVisibility(View.VISIBLE);
            newpayZfb.setVisibility(View.VISIBLE);
            newpayWx.setVisibility(View.VISIBLE);
        }
        newpayTotal.setText(money);
        rgType.setOnCheckedChangeListener(new RadioGroupListener());
        setPayDrawable();
        // Requested at start, so yue is usually ready by the time the user pays; the request is
        // asynchronous, and getYuePay reloads it when it is still empty.
        getIntegralById();
        //调用定时器
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * Maps the checked radio id to a route code. typetag changes only for the WeChat and Alipay
     * choices; the balance choice leaves it as it was.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == newpayWx.getId()) {
                checkId = WXID;
                typetag = true;
            } else if (checkedId == newpayZfb.getId()) {
                checkId = ZFBID;
                typetag = false;
            } else if (checkedId == newpayYue.getId()) {
                checkId = YUEID;
            }
        }
    }

    /**
     * setCompoundDrawables draws with the bounds already set rather than intrinsic sizes, so each
     * drawable gets explicit pixel bounds: an 80 by 80 method icon on the left and a 50 by 50
     * selector on the right. Each button gets its own selector instance, so each can show its own
     * checked state.
     */
    private void setPayDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.yue_pay);
        drawable.setBounds(0, 0, 80, 80);
        Drawable drawable1 = getResources().getDrawable(R.drawable.wx_pay);
        drawable1.setBounds(0, 0, 80, 80);
        Drawable drawable2 = getResources().getDrawable(R.drawable.zfb_pay);
        drawable2.setBounds(0, 0, 80, 80);
        Drawable selector = getResources().getDrawable(R.drawable.pay_selector);
        selector.setBounds(0, 0, 50, 50);
        Drawable selector1 = getResources().getDrawable(R.drawable.pay_selector);
        selector1.setBounds(0, 0, 50, 50);
        Drawable selector2 = getResources().getDrawable(R.drawable.pay_selector);
        selector2.setBounds(0, 0, 50, 50);
        newpayYue.setCompoundDrawables(drawable, null, selector, null);
        newpayWx.setCompoundDrawables(drawable1, null, selector1, null);
        newpayZfb.setCompoundDrawables(drawable2, null, selector2, null);
    }

    /**
     * Scales an amount by 100 to a whole number for the WeChat total: the product is rounded half
     * up to scale 0, then its plain integer text is parsed. For 12.5 the product is 1250.0, giving
     * 1250. Amounts whose scaled value exceeds Integer.MAX_VALUE make parseInt throw.
     */
    public static int getInt(double number) {
        BigDecimal bd = new BigDecimal((double) number * 100).setScale(0,
                BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }

    /**
     * Posts the user id, or "0" when none is stored, with page "0" and, on a SUCCESS result, keeps
     * the balance as text in yue. Any other outcome, including an exception while reading the
     * body, only dismisses the loading dialog and leaves yue as it was.
     */
    private void getIntegralById() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(!TextUtils.isEmpty(userId) ? userId : "0");
        homeIn.setPageNo("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // 把json格式转为RequestBody类型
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
                        yue = response.body().getBalance().toString();

                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<IntegralByIdBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    /**
     * Needs money set. An empty yue shows a message and loads the balance again. Double.valueOf
     * throws on null or non-numeric text.
     */
    private void getYuePay() {
        Log.e("NEWPAY", "选择了余额支付");
        if (TextUtils.isEmpty(yue)) {
            ToastUtil.showShort(this, "余额获取失败，请重试");
            getIntegralById();
            return;
        }
        // Both values are compared as doubles. For money "50.00" and yue "30" the first branch
        // offers the recharge screen; equal amounts go on to the password dialog.
        Double sf = Double.valueOf(money);
        Double yu = Double.valueOf(yue);
        if (sf > yu) {
            new AlertDialog.Builder(this).setTitle("余额支付")
                    .setMessage("余额不足确定要跳转到充值页面吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(NewPaymentActivity.this, MoneybagActivity.class));
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        } else {
            // The entered text becomes the request credentials: payType "0" makes the chosen
            // endpoint method include payPassword in the body.
            dialog = new BottomYuePayDialog(this, "请输入支付密码") {
                @Override
                public void onActionClicked(String inputText) {
                    payType = "0";
                    payPassword = inputText;
                    if (pay_state.equals("1")) {
                        getPayForExperience();
                    } else if (pay_state.equals("2")) {
                        getPayForTrain();
                    }
                }

                @Override
                public void onCancleClicked() {
                    dialog.dismiss();
                }
            };
            dialog.show();

        }
    }

    /**
     * Asks the server for a prepaid WeChat order and hands it to the WeChat app. The amount goes
     * through getInt, so "12.5" is sent as total "1250", together with the order id and pay_state.
     * On result code "0" the response fields fill a PayReq with package value "Sign=WXPay" and
     * sendReq passes it on; the activity then finishes without waiting for the payment outcome.
     */
    public void getUserWeixinMoney() {
        Log.e("NEWPAY", "选择了微信支付");
        // Created and registered here, before the request, because the callback's sendReq uses
        // this api object.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Double amount = Double.valueOf(money);
        int fen = getInt(amount);
        homeIn = new HomeIn();
        homeIn.setUserId(!TextUtils.isEmpty(userId) ? userId : "0");
        homeIn.setOrderId(ordeid);
        homeIn.setTotal(fen + "");
        homeIn.setPayTypeState(pay_state);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // 把json格式转为RequestBody类型
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PayWeixinOut> call = apiService.getpayWeixinMoney(body);
        call.enqueue(new Callback<PayWeixinOut>() {
            @Override
            public void onResponse(Call<PayWeixinOut> call, Response<PayWeixinOut> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        // Stored before the result code is checked, so the order id is saved
                        // whether or not the prepay step succeeded.
                        PreferencesUtil.putString("orderid", ordeid);
                        if (response.body().getResult_code().toString().equals("0")) {
                            PayReq request = new PayReq();
                            request.appId = response.body().getAppid();
                            request.partnerId = response.body().getPartnerid();
                            request.prepayId = response.body().getPrepayid();
                            request.nonceStr = response.body().getNoncestr();
                            request.timeStamp = response.body().getTimestamp();
                            request.packageValue = "Sign=WXPay";
                            request.sign = response.body().getSign();
                            Log.e("--state---", response.body().getAppid() + ";" + response.body().getPartnerid() + ";" + response.body().getPrepayid() + ";" + response.body().getNoncestr() + ";" + response.body().getTimestamp() + ";" + response.body().getSign());
                            api.sendReq(request);
                            finish();
                        } else {
                            Toast.makeText(NewPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading the body, such as a missing result code, ends
                    // here with the failure toast and leaves the activity open.
                    mLoadingDialog.dismiss();
                    Toast.makeText(NewPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PayWeixinOut> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(NewPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                t.toString();
            }
        });
    }

    /**
     * Asks the server for an Alipay order string and pays it with PayTask. Unlike the WeChat
     * route, the amount is sent as the parsed double without scaling, and userId is parsed to an
     * int, so non-numeric text throws before any request is made. On result code 0 the order
     * string goes to a worker thread, since payV2 blocks until the Alipay flow ends; its result
     * map reaches mHandler in a message tagged SDK_PAY_FLAG.
     */
    private void getZfbPay() {
        Log.e("NEWPAY", "选择了支付宝支付");
        mLoadingDialog.show();
        zfbIn = new Zhifubao();
        Double blance = Double.valueOf(money);
        zfbIn.setUserid(Integer.parseInt(userId));
        zfbIn.setPayTypeState(pay_state);
        zfbIn.setOrderId(ordeid);
        zfbIn.setTotal_amount(blance);
        Gson gson = new Gson();
        String route = gson.toJson(zfbIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // 把json格式转为RequestBody类型
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ZfbOut> call = apiService.getZfbPay(body);
        call.enqueue(new Callback<ZfbOut>() {
            @Override
            public void onResponse(Call<ZfbOut> call, Response<ZfbOut> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult_code() == 0) {
                            final String orderInfo = response.body().getOrderStr();
                            Log.i("orderInfo", orderInfo);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(NewPaymentActivity.this);
                                    // The second argument asks the SDK to show its own loading
                                    // indicator.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Log.i("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            // Closes as soon as the thread starts, without waiting for the payment
                            // result.
                            mLoadingDialog.dismiss();
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Toast.makeText(NewPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ZfbOut> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(NewPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                t.toString();
            }
        });
    }

    private static final int SDK_PAY_FLAG = 5;

    /**
     * Receives the Alipay result on the main thread, where toasts and activity starts are allowed.
     * Status "9000" is treated as success: the order id is saved and the apply screen for
     * pay_state opens. Any other status shows the failure toast. Both branches finish the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String memo = payResult.getMemo();//错误描述
                    String resultStatus = payResult.getResultStatus();//状态码
                    Log.i("resultInfo", resultInfo);
                    Log.i("memo", memo);
                    Log.i("resultStatus", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(NewPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        PreferencesUtil.putString("orderid", ordeid);
                        if (pay_state.equals("1")) {
                            startActivity(new Intent(NewPaymentActivity.this, NewApplyActivity.class));
                        } else if (pay_state.equals("2")) {
                            startActivity(new Intent(NewPaymentActivity.this, TrainApplyActivity.class));
                        }
                        finish();
                    } else {
                        Toast.makeText(NewPaymentActivity.this, "支付失败,取消订单", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                }
            }
        }

    };

    /**
     * Pays an order of kind "2" from the balance. Needs payType set and, when it is "0",
     * payPassword; the password dialog supplies both. On SUCCESS the order id is saved and
     * TrainApplyActivity replaces this screen; status "2" opens the recharge screen while this one
     * stays open; any other reply shows the server's message.
     */
    public void getPayForTrain() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(!TextUtils.isEmpty(userId) ? userId : "0");
        homeIn.setOrderId(ordeid);
        homeIn.setAmount(money);
        if (payType.equals("0")) {
            homeIn.setPayType(payType);
            homeIn.setPayPassword(payPassword);
        } else {
            homeIn.setPayType(payType);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // 把json格式转为RequestBody类型
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PayForTrainBean> call = apiService.getPayForTrain(body);

        call.enqueue(new Callback<PayForTrainBean>() {
            @Override
            public void onResponse(Call<PayForTrainBean> call, Response<PayForTrainBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    Toast.makeText(NewPaymentActivity.this, "已支付", Toast.LENGTH_SHORT).show();
                    PreferencesUtil.putString("orderid", ordeid);
                    startActivity(new Intent(NewPaymentActivity.this, TrainApplyActivity.class));
                    finish();
                } else if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().equals("2")) {
                    Toast.makeText(NewPaymentActivity.this, "余额不足请充值", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                    startActivity(new Intent(NewPaymentActivity.this, MoneybagActivity.class));
                } else {
                    Toast.makeText(NewPaymentActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PayForTrainBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    /**
     * Same request shape and reply handling as getPayForTrain, but used for pay_state "1": it
     * calls getPayForExperience and opens NewApplyActivity on success.
     */
    public void getPayForExperience() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        Log.e("money", "" + money);
        homeIn.setUserId(!TextUtils.isEmpty(userId) ? userId : "0");
        homeIn.setOrderId(ordeid);
        homeIn.setAmount(money);
        if (payType.equals("0")) {
            homeIn.setPayType(payType);
            homeIn.setPayPassword(payPassword);
        } else {
            homeIn.setPayType(payType);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // 把json格式转为RequestBody类型
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PayForTrainBean> call = apiService.getPayForExperience(body);
        call.enqueue(new Callback<PayForTrainBean>() {
            @Override
            public void onResponse(Call<PayForTrainBean> call, Response<PayForTrainBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    Toast.makeText(NewPaymentActivity.this, "已支付", Toast.LENGTH_SHORT).show();
                    PreferencesUtil.putString("orderid", ordeid);
                    startActivity(new Intent(NewPaymentActivity.this, NewApplyActivity.class));
                    finish();
                } else if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().equals("2")) {
                    Toast.makeText(NewPaymentActivity.this, "余额不足请充值", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                    startActivity(new Intent(NewPaymentActivity.this, MoneybagActivity.class));
                } else {
                    Toast.makeText(NewPaymentActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PayForTrainBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    /**
     * Asks for confirmation before cancelling the order. Touching outside does not close the
     * dialog, so the user must pick a button. Confirm sends only the order id to getCancelOrder
     * and finishes the activity on SUCCESS; other replies show the server message and keep the
     * screen. Cancel only closes the dialog, so the order and countdown go on.
     */
    private void finishOrder() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View view = View.inflate(this, R.layout.dialog_finishorder, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Looked up after show(), from the content view set on the dialog.
        TextView confirm = (TextView) dialog.findViewById(R.id.finishorder_confirm);
        TextView cancle = (TextView) dialog.findViewById(R.id.finishorder_cancle);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mLoadingDialog.show();
                homeIn = new HomeIn();
                homeIn.setOrderId(ordeid);
                Gson gson = new Gson();
                String route = gson.toJson(homeIn);
                ApiService apiService = Api.getInstance().create(ApiService.class);
                // 把json格式转为RequestBody类型
                RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
                Call<HomeBean> call = apiService.getCancelOrder(body);
                call.enqueue(new Callback<HomeBean>() {
                    @Override
                    public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                        if (response.body() == null) {
                            mLoadingDialog.dismiss();
                        } else if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(NewPaymentActivity.this, "订单已关闭", Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                            finish();
                        } else {
                            Toast.makeText(NewPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeBean> call, Throwable t) {
                        mLoadingDialog.dismiss();
                        t.toString();
                    }
                });
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * With leftTime at 0, a tick that still runs takes the stop branch rather than posting itself
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime=0;
        handler.removeCallbacks(update_thread);
    }

    /**
     * Back and cancel both open the cancel-order dialog. Pay checks, in order, that a user id is
     * stored and that auditState is not "0", then dispatches on checkId. The balance route first
     * checks payPasswordState: "0" opens the pay-password screen instead of paying.
     */
    @OnClick({R.id.title_back, R.id.newpay_cancle, R.id.newpay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finishOrder();
                break;
            case R.id.newpay_cancle:
                finishOrder();
                break;
            case R.id.newpay_pay:
                String auditState=PreferencesUtil.getString("auditState");
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(NewPaymentActivity.this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(NewPaymentActivity.this, NewsLoginActivity.class));
                }else if(!TextUtils.isEmpty(userId) && auditState.equals("0")){
                    Toast.makeText(NewPaymentActivity.this,"您尚未进行实名认证",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this,CertificationActivity.class));
                }else{
                    switch (checkId) {
                        case YUEID:
                            if ("0".equals(PreferencesUtil.getString("payPasswordState"))) {
                                startActivity(new Intent(this, PayPasswordActivity.class));
                            } else {
                                getYuePay();//余额支付
                            }
                            break;
                        case WXID:
                            getUserWeixinMoney();//微信支付
                            break;
                        case ZFBID:
                            getZfbPay();//支付宝支付
                            break;
                        default:
                            ToastUtil.showShort(this, "请选择支付方式");
                            break;

                    }
                }
                break;
        }
    }

    /**
     * Returns true for the back key, consuming it, so it opens the cancel-order dialog instead of
     * closing the activity; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishOrder();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Back goes to JZVideoPlayer first; the cancel-order dialog opens only when backPress returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (!JZVideoPlayer.backPress()) {
            finishOrder();
        }
    }
}
