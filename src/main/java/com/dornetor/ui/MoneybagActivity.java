/*
 * Wallet top-up screen: it shows the user's balance and lets the user pick one of five preset
 * amounts or type a custom one. It then starts a recharge through WeChat Pay, Alipay or UnionPay.
 * The selection cases in onViewClicked store the chosen amount in the shared money field. When a
 * method is tapped in BottomRechargeDialog, checked() validates that amount, and one of three
 * recharge methods posts it to the server with Retrofit. The server's reply then drives the
 * matching SDK: WeChat through PayReq, Alipay on a worker thread that reports through mHandler,
 * and UnionPay through UPPayAssistEx, whose outcome is read in onActivityResult.
 */
package com.dornetor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.IntegralByIdBean;
import com.dornetor.bean.PayWeixinOut;
import com.dornetor.bean.UnionBean;
import com.dornetor.bean.UnionIn;
import com.dornetor.bean.ZfbOut;
import com.dornetor.bean.Zhifubao;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PayResult;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.dialog.BottomRechargeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述 : 钱包页面<p>
 */
public class MoneybagActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.tv_poin)
    TextView tvPoin;
    @Bind(R.id.money_prompt)
    LinearLayout moneyPrompt;
    @Bind(R.id.money_web)
    WebView moneyWeb;
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.ll0)
    LinearLayout ll0;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv33)
    TextView tv33;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.et_money1)
    EditText etMoney1;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.money_pay)
    TextView moneyPay;
    /**
     * Created anew on each pay tap and kept in a field, so onCancleClicked can dismiss the
     * instance that is currently shown.
     */
    BottomRechargeDialog dialog;
    HomeIn homeIn;
    /**
     * Created and registered in getWxRecharge before the request is queued, so it exists when the
     * response callback calls sendReq.
     */
    private IWXAPI api;
    Zhifubao zfbIn;
    /**
     * Amount in yuan as text, shared by the selection cases, checked() and all three recharge
     * methods. It is null when nothing has been picked yet or when custom entry is selected.
     */
    String money;
    /**
     * Placed in Message.what so mHandler can recognise the Alipay result message among any others.
     */
    private static final int SDK_PAY_FLAG = 5;
    UnionIn unionIn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybag);
        // Binding must come after setContentView, because the generated binder looks up views in
        // the inflated layout.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        // The stored user id feeds every request in this class, so it is read before the first
        // balance request.
        userId = PreferencesUtil.getString("userid");
        getIntegralById();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, so the balance shown also
        // reflects a top-up finished in another screen or app.
        getIntegralById();
        // Loads the recharge explanation page from the same base URL the API uses.
        moneyWeb.loadUrl(Api.BASEURL + "f/wallet/explanation/recharge");
    }

    /**
     * 获取积分信息
     */
    private void getIntegralById() {
        // Shown here and dismissed in every callback branch (empty body, SUCCESS, other result,
        // exception, failure), so the dialog never stays up once the call ends.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing user id is sent as "0". The page number is fixed at "0" because only the
        // balance from the reply is used.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON body is sent as text/html with UTF-8; every request in this class uses this
        // same body format.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<IntegralByIdBean> call = apiService.getIntegralById(body);
        call.enqueue(new Callback<IntegralByIdBean>() {
            @Override
            public void onResponse(Call<IntegralByIdBean> call, Response<IntegralByIdBean> response) {
                try {
                    // An empty body or a non-SUCCESS result only closes the dialog, so the balance
                    // text and prompt keep their previous state.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        tvPoin.setText("¥" + response.body().getBalance().toString());
                        balance = response.body().getBalance().toString();
                        // The prompt shows only when the balance string is exactly "0"; a value
                        // such as "0.00" counts as non-zero. INVISIBLE hides the prompt but keeps
                        // its layout space.
                        if ("0".equals(balance) || balance == null) {
                            moneyPrompt.setVisibility(View.VISIBLE);
                        } else {
                            moneyPrompt.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Log.e("MoneybagActivity", "getIntegralById", e);
                    Toast.makeText(MoneybagActivity.this, "", Toast.LENGTH_SHORT).show();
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
     * Last balance string from a SUCCESS reply; it is null until the first one arrives.
     */
    String balance = null;

    /**
     * Returns whether money holds a usable amount, and shows a toast when it does not. With custom
     * entry (ll5) selected, the trimmed typed text replaces money, and anything Double.parseDouble
     * rejects, an empty field included, becomes null. For example, " 20 " yields "20" and true,
     * while "abc" yields null and false. With a preset selected, money was already set by
     * onViewClicked and is only checked for emptiness.
     */
    public boolean checked() {
        boolean ok = false;
        if (ll5.isSelected()) {
            money = etMoney1.getText().toString().trim();
            try {
                Double.parseDouble(money);
            } catch (NumberFormatException e) {
                money = null;
            }
        }
        if (!TextUtils.isEmpty(money)) {
            ok = true;
        }else Toast.makeText(this, "请选择金额", Toast.LENGTH_SHORT).show();
        return ok;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        String msg = "";
        if (str.equalsIgnoreCase("success")) {
            // When result_data is present, its data and sign fields go to verify together with
            // mMode. Malformed JSON is ignored, and the success toast after this block still
            // follows.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");

                    boolean ret = verify(dataOrg, sign, mMode);
                    if (ret) {
                        msg = "支付成功";
                        Toast.makeText(MoneybagActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        msg = "支付失败";
                        Toast.makeText(MoneybagActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                }
            }
            msg = "支付成功";
            Toast.makeText(MoneybagActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败";
            Toast.makeText(MoneybagActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
            Toast.makeText(MoneybagActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Receives the signed data, its signature and the environment mode. Its boolean decides which
     * of the two toasts in onActivityResult appears.
     */
    private boolean verify(String msg, String sign64, String mode) {
        // 此处的verify，商户需送去商户后台做验签
        return true;
    }

    /**
     * One handler serves all nine clickable views, dispatched by view id. It covers closing the
     * screen, opening the detail list, choosing an amount and starting payment.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea, R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.money_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // The second title view opens the wallet detail screen on top of this one.
                startActivity(new Intent(this, MoneyBagDetailActivity.class));
                break;
            // Presets ll0 to ll4 follow one pattern. Each marks its own row's container, label and
            // secondary label as selected and every other row's as unselected. It then clears the
            // custom input so a stale typed amount can't be used, and takes the amount from its
            // own label.
            case R.id.ll0:
                ll0.setSelected(true);
                ll1.setSelected(false);
                ll2.setSelected(false);
                ll3.setSelected(false);
                ll4.setSelected(false);
                ll5.setSelected(false);

                tv0.setSelected(true);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);
                tv5.setSelected(false);

                tv00.setSelected(true);
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(false);
                tv44.setSelected(false);
                etMoney1.getText().clear();
                money = tv0.getText().toString();
                // Drops the label's final character so only the text before it remains. For
                // example, "100" followed by one suffix character becomes "100". An empty label
                // would make substring throw.
                money = money.substring(0, money.length() - 1);
                break;
            case R.id.ll1:
                ll0.setSelected(false);
                ll1.setSelected(true);
                ll2.setSelected(false);
                ll3.setSelected(false);
                ll4.setSelected(false);
                ll5.setSelected(false);
                tv0.setSelected(false);
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);
                tv5.setSelected(false);

                tv00.setSelected(false);
                tv11.setSelected(true);
                tv22.setSelected(false);
                tv33.setSelected(false);
                tv44.setSelected(false);
                etMoney1.getText().clear();

                money = tv1.getText().toString();
                money = money.substring(0, money.length() - 1);
                break;
            case R.id.ll2:
                ll0.setSelected(false);
                ll1.setSelected(false);
                ll2.setSelected(true);
                ll3.setSelected(false);
                ll4.setSelected(false);
                ll5.setSelected(false);
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv4.setSelected(false);
                tv5.setSelected(false);

                tv00.setSelected(false);
                tv11.setSelected(false);
                tv22.setSelected(true);
                tv33.setSelected(false);
                tv44.setSelected(false);
                etMoney1.getText().clear();

                money = tv2.getText().toString();
                money = money.substring(0, money.length() - 1);
                break;
            case R.id.ll3:
                ll0.setSelected(false);
                ll1.setSelected(false);
                ll2.setSelected(false);
                ll3.setSelected(true);
                ll4.setSelected(false);
                ll5.setSelected(false);
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv4.setSelected(false);
                tv5.setSelected(false);

                tv00.setSelected(false);
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(true);
                tv44.setSelected(false);
                etMoney1.getText().clear();

                money = tv3.getText().toString();
                money = money.substring(0, money.length() - 1);
                break;
            case R.id.ll4:
                ll0.setSelected(false);
                ll1.setSelected(false);
                ll2.setSelected(false);
                ll3.setSelected(false);
                ll4.setSelected(true);
                ll5.setSelected(false);
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(true);
                tv5.setSelected(false);

                tv00.setSelected(false);
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(false);
                tv44.setSelected(true);
                etMoney1.getText().clear();

                money = tv4.getText().toString();
                money = money.substring(0, money.length() - 1);
                break;
            case R.id.ll5:
                // Custom entry sets money to null, so checked() reads the amount from etMoney1 at
                // payment time. This row has no secondary label, so only the other five are reset.
                ll5.setSelected(true);
                tv5.setSelected(true);
                money = null;
                ll0.setSelected(false);
                ll1.setSelected(false);
                ll2.setSelected(false);
                ll3.setSelected(false);
                ll4.setSelected(false);
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);

                tv00.setSelected(false);
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(false);
                tv44.setSelected(false);
                break;
            case R.id.money_pay:
                // Payment requires real-name verification. An auditState of "0" sends the user to
                // CertificationActivity instead of opening the payment dialog.
                if (PreferencesUtil.getString("auditState").equals("0")) {
                    Toast.makeText(MoneybagActivity.this.context, "您尚未进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, CertificationActivity.class));
                } else {
                    // Each payment choice calls checked() first, so no recharge request is sent
                    // unless money holds a valid amount.
                    dialog = new BottomRechargeDialog(MoneybagActivity.this) {
                        @Override
                        public void onWxClicked() {
                            if (checked()) {
                                getWxRecharge();
                            }
                        }

                        @Override
                        public void onZfbClicked() {
                            if (checked()) {
                                getZfbRecharge();
                            }
                        }
                        @Override
                        public void onYlClicked() {
                            if (checked()) {
                                getUnionRecharge();
                            }
                        }

                        @Override
                        public void onCancleClicked() {
                            MoneybagActivity.this.dialog.dismiss();
                        }
                    };
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Converts a yuan amount to whole cents with half-up rounding. Rounding matters because the
     * product is inexact in binary: 0.29 * 100 evaluates to 28.999999999999996. A plain cast would
     * cut that to 28, while setScale gives 29. Results above Integer.MAX_VALUE cents make parseInt
     * throw.
     */
    public static int getInt(double number) {
        //实现四舍五入
        BigDecimal bd = new BigDecimal(number * 100).setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }
    /**
     * 微信充值
     */
    public void getWxRecharge() {
        // The wxpaytag preference is written and committed before the request, so it is stored
        // before control passes to the WeChat app.
        PreferencesUtil.putString("wxpaytag", "chongzhi");
        PreferencesUtil.commit();
        // Creates and registers the WeChat SDK instance that the response callback later uses for
        // sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The amount goes to the server in cents. For example, money "0.29" becomes total "29" by
        // way of getInt.
        Double total = Double.valueOf(money);
        int lastbalance = getInt(total);
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setTotal(lastbalance + "");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<PayWeixinOut> call = apiService.getWxRecharge(body);
        call.enqueue(new Callback<PayWeixinOut>() {
            @Override
            public void onResponse(Call<PayWeixinOut> call, Response<PayWeixinOut> response) {
                mLoadingDialog.dismiss();
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult_code().toString().equals("0")) {
                        PayReq req = new PayReq();
                        req.appId = response.body().getAppid();
                        req.partnerId = response.body().getPartnerid();
                        req.prepayId = response.body().getPrepayid();
                        req.nonceStr = response.body().getNoncestr();
                        req.timeStamp = response.body().getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = response.body().getSign();
                        Log.e("--state---", response.body().getAppid() + ";" + response.body().getPartnerid() + ";"
                                + response.body().getPrepayid() + ";" + response.body().getNoncestr()
                                + ";" + response.body().getTimestamp() + ";" + response.body().getSign());
                        //调用微信支付
                        api.sendReq(req);
                    } else {
                        // Any other result code shows a failure toast without contacting WeChat.
                        Toast.makeText(MoneybagActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Log.e("MoneybagActivity", "getWxRecharge", e);
                    Toast.makeText(MoneybagActivity.this, "", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PayWeixinOut> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(MoneybagActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                t.toString();
            }
        });
    }

    /**
     * Unlike the other two methods, the amount is sent in yuan as a double rather than in cents.
     * userId must also parse as an int, so an empty or non-numeric id throws before the request is
     * queued.
     */
    private void getZfbRecharge() {
        mLoadingDialog.show();
        zfbIn = new Zhifubao();
        Double blance = Double.valueOf(money);
        zfbIn.setUserid(Integer.parseInt(userId));
        zfbIn.setTotal_amount(blance);
        Gson gson = new Gson();
        String route = gson.toJson(zfbIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ZfbOut> call = apiService.getZfbRecharge(body);
        call.enqueue(new Callback<ZfbOut>() {
            @Override
            public void onResponse(final Call<ZfbOut> call, Response<ZfbOut> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult_code() == 0) {
                        final String orderInfo = response.body().getOrderStr();
                        Log.i("orderInfo",orderInfo);
                        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread.
                        // Its result map is posted to mHandler, which handles it on the main
                        // thread where toasts can be shown.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(MoneybagActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // The loading dialog closes as soon as the worker thread starts, not when
                        // the payment ends.
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("MoneybagActivity", "getZfbRecharge", e);
                    Toast.makeText(MoneybagActivity.this, "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(final Call<ZfbOut> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(MoneybagActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                t.toString();
            }
        });

    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. Only
     * SDK_PAY_FLAG messages are acted on; any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the SDK's map into result, memo and status. Only the status
                    // decides which toast appears; the other two are just logged.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String memo = payResult.getMemo();

                    String resultStatus = payResult.getResultStatus();
                    Log.i("resultInfo",resultInfo);
                    Log.i("memo",memo);
                    Log.i("resultStatus",resultStatus);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MoneybagActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MoneybagActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 银联支付
     */
    private String tn;
    private String mMode = "00"; // "00" - 启动银联正式环境 "01" - 连接银联测试环境
    // 银联控件未安装或需要升级时 startPay 的返回值
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    /**
     * Requests a UnionPay transaction number for the amount in cents (for example "12.5" becomes
     * "1250") and hands it to the UnionPay plugin. userId is sent as stored, without the "0"
     * fallback used for the balance and WeChat requests.
     */
    private void getUnionRecharge() {
        mLoadingDialog.show();
        unionIn = new UnionIn();
        Double total = Double.valueOf(money);
        int lastbalance = getInt(total);
        unionIn.setUserId(userId);
        unionIn.setTotal(lastbalance + "");
        Gson gson = new Gson();
        String route = gson.toJson(unionIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<UnionBean> call = apiService.getUnionRecharge(body);
        call.enqueue(new Callback<UnionBean>() {
            @Override
            public void onResponse(Call<UnionBean> call, Response<UnionBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult_code().equals("0")) {
                        Log.e("tn---:", response.body().getTn());
                        tn = response.body().getTn();
                        // startPay launches the plugin in the environment chosen by mMode. Its
                        // return value is compared only with the two plugin-missing codes; any
                        // other value just closes the loading dialog.
                        int ret = UPPayAssistEx.startPay(MoneybagActivity.this, null, null, tn, mMode);
                        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                            Log.e("LOG_TAG", " plugin not found or need upgrade!!!");
                            // 未安装银联安全支付服务或安全支付服务需要升级,选择提示方式,弹出对话框提示
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    MoneybagActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

                            // The button labelled 确定 sits in the negative slot and starts the
                            // plugin installer. The positive slot, labelled 取消, only closes the
                            // dialog.
                            builder.setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UPPayAssistEx.installUPPayPlugin(MoneybagActivity.this);
                                            dialog.dismiss();
                                        }
                                    });

                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }

                        Log.e("LOG_TAG", ret + "");
                        mLoadingDialog.dismiss();
                    } else {
                        // A result code other than "0" shows a parameter-error toast instead of
                        // the payment-failure toast used in onFailure.
                        Toast.makeText(MoneybagActivity.this, "参数有误", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("MoneybagActivity", "getUnionRecharge", e);
                    Toast.makeText(MoneybagActivity.this, "", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UnionBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(MoneybagActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                t.toString();
            }
        });
    }
}
