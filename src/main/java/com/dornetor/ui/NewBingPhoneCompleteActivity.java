/*
 * Finishes binding a phone number to a QQ or WeChat login. On create it reads the phone and open
 * ids from the intent and the stored access tokens, requests an SMS code at once and starts a
 * 60-second resend countdown. When the code entry is full, the code is checked with the server. On
 * success the QQ or WeChat profile is fetched according to openIdType, then open id, nickname and
 * avatar are posted to the register-or-save endpoint. The first returned record is written to
 * preferences before MainActivity opens. handler, runnable, num and isShowNum together drive the
 * countdown and decide whether a resend tap is accepted.
 */
package com.dornetor.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.bean.LoginBean;
import com.dornetor.bean.QQUserInfo;
import com.dornetor.bean.WeiXinInfo;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBingPhoneCompleteActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_send_phone)
    TextView tvSendPhone;
    @Bind(R.id.tv_verycode)
    VerificationCodeEditText tvVerycode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    private String phoneNumber = "";
    /**
     * Rebuilt by each request method, so it only ever holds the body of the latest request.
     */
    private HomeIn homeIn = null;
    /**
     * Read in the check-code callback: "1" leads to the QQ profile and "2" to the WeChat profile.
     */
    private String openIdType ;
    private String qqOpenId ;
    private String weiOpenId;
    private String qqAccessToken ;
    private String weiAccessToken;
    /**
     * Seconds left on the resend countdown. Each tick decrements it, and it goes back to 60 when
     * the countdown ends or a send fails.
     */
    private int num = 60;
    /**
     * True only while no countdown is running. onViewClicked accepts a resend tap only when it is
     * true.
     */
    private boolean isShowNum = true;
    private String code;
    private QQUserInfo qqUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bing_phone_code);
        ButterKnife.bind(this);
        // Initialised before the token reads here and the putString calls made after a successful
        // bind.
        PreferencesUtil.init(this);
        qqAccessToken  = PreferencesUtil.getString("qqAccessToken");
        weiAccessToken = PreferencesUtil.getString("weiAccessToken");

        phoneNumber = getIntent().getStringExtra("phone");
        openIdType = getIntent().getStringExtra("openIdType");
        qqOpenId = getIntent().getStringExtra("qqOpenId");
        weiOpenId = getIntent().getStringExtra("weiOpenId");
        tvSendPhone.setText(phoneNumber);
        // The first code is sent without a tap. isShowNum is cleared and the first tick posted, so
        // the label starts counting down from 59 after one second.
        getQuickLoginCode();
        isShowNum = false;

        handler.postDelayed(runnable, 1000);
        tvVerycode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The code is read back from the view and trimmed, not taken from s, and then
                // stored in code for the check request.
                code = tvVerycode.getText().toString().trim();
                getCheckVerificationCode();
            }
        });
    }

    /**
     * Posts phone, entered code and device id as JSON. A status of "1" moves on to fetching the
     * social profile, and any other status shows the server's message.
     */
    private void getCheckVerificationCode() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is the raw request body, sent with a text/html UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getCheckVerificationCode(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // Retrofit gives a null body for a non-success HTTP response. That case only
                // dismisses the dialog and shows no message.
                if (response.body()==null){
                    mLoadingDialog.dismiss();
                }else if (response.body().getStatus().toString().equals("1")) {
                    // A value other than "1" or "2" fetches nothing, and the flow stops after the
                    // dialog is dismissed.
                    if (openIdType.equals("1")){
                        getQQUserInfo();
                    }else if (openIdType.equals("2")){
                        getWeiXinUserInfo();
                    }

                    // Dismissed while the profile request is still in flight.
                    // gethirdRegisteredOrSave shows the dialog again once the profile arrives.
                    mLoadingDialog.dismiss();
                } else {
                    Toast.makeText(NewBingPhoneCompleteActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                String message = t.toString();
                Toast.makeText(NewBingPhoneCompleteActivity.this, message, Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the WeChat sns/userinfo GET from the stored token and the open id passed in the
     * intent. It then forwards the parsed nickname and head image url with type "2".
     */
    public void getWeiXinUserInfo() {

        String url = Api.WEIXIN_BASEURL + "sns/userinfo?access_token=" + weiAccessToken + "&openid=" + weiOpenId + "&lang=zh_CN";
        OkGo.get(url).execute(new StringCallback() {
            private WeiXinInfo weiXinInfo;

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                //处理微信登录
                String userInfo = response.body();
                Gson gson = new Gson();
                weiXinInfo = gson.fromJson(userInfo, WeiXinInfo.class);
                gethirdRegisteredOrSave(weiOpenId, weiXinInfo.nickname, weiXinInfo.headimgurl, "2");

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // The error is logged and shown. The dialog is already dismissed and the user stays
                // on this screen.
                LogUtils.eTag("微信错误", String.valueOf(response.body()));
                Toast.makeText(NewBingPhoneCompleteActivity.this, "获取微信信息失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getQQUserInfo() {
        // Queries the QQ get_user_info endpoint with the stored QQ token and open id. On success
        // it forwards the nickname and figureurl_1 as avatar, with type "1".
        String url = Api.QQ_BASEURL + "user/get_user_info?access_token=" + qqAccessToken + "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=" + qqOpenId;
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String userInfo = response.body();
                Gson gson = new Gson();
                qqUserInfo = gson.fromJson(userInfo, QQUserInfo.class);
                gethirdRegisteredOrSave(qqOpenId, qqUserInfo.getNickname(), qqUserInfo.getFigureurl_1(), "1");


            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A failed profile fetch only shows a toast. The dialog was already dismissed by
                // the check-code callback, and no bind request is sent.
                Toast.makeText(NewBingPhoneCompleteActivity.this, "获取QQ信息失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Posts the phone, social open id, nickname, head url, device id and type. The endpoint is
     * read by result == "SUCCESS", and element 0 of data supplies nine preference values.
     */
    public void gethirdRegisteredOrSave(String openId, String nickName, String imageUrl, String openIdType) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setOpenId(openId);
        homeIn.setNickName(nickName);
        homeIn.setHeadUrl(imageUrl);
        homeIn.setTokenId(ApiConstants.deviceId);
        homeIn.setOpenIdType(openIdType);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LoginBean> call = apiService.getThirdRegisteredOrSave(body);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
            // Any exception while reading the body, such as get(0) on an empty data list, shows a
            // failure message and dismisses the dialog.
            try {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // All nine keys come from the same first data element. A list with more
                        // elements contributes nothing beyond index 0.
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getUserName());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("headimage", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        PreferencesUtil.putString("payPasswordState", response.body().getData().get(0).getPayPasswordState());
                        // Committed after all nine puts and before MainActivity starts, so the
                        // next screen reads the new user's values.
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        // Starting MainActivity and then finishing takes this screen out of the
                        // back stack, so Back does not return to the code entry.
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                        Toast.makeText(NewBingPhoneCompleteActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(NewBingPhoneCompleteActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }catch (Exception e){
                Toast.makeText(NewBingPhoneCompleteActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
            }
            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                String message = t.toString();
                // Network failure shows the same generic bind-failed text as an exception while
                // reading the body.
                Toast.makeText(NewBingPhoneCompleteActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to send an SMS code to phoneNumber with sendType "0". Both onCreate and a
     * resend tap call it after isShowNum has been cleared.
     */
    public void getQuickLoginCode() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setTokenId(ApiConstants.deviceId);
        homeIn.setSendType("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getQuickLoginCode(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // A failed send stops the countdown so the code can be requested again.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(NewBingPhoneCompleteActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    onCodeFailed(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                onCodeFailed("获取短信验证码失败");
            }
        });
    }

    /**
     * Undoes the countdown started before the send. A tick still pending would otherwise overwrite
     * the label and keep counting from the reset value.
     */
    private void onCodeFailed(String message) {
        handler.removeCallbacks(runnable);
        num = 60;
        tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
        tvSendCode.setText("重新发送");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Built on the thread that constructs the activity, which is the main thread, so each tick can
     * update tvSendCode directly.
     */
    private Handler handler = new Handler();
    // Counts down the resend button once a second until it can be used again
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            num--;
            if (num == 0) {
                num = 60;
                tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
                tvSendCode.setText("重新发送");
                isShowNum = true;
            } else {
                tvSendCode.setTextColor(Color.parseColor("#ff999999"));
                tvSendCode.setText(num + "  重新发送");
                handler.postDelayed(runnable, 1000);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Cancels a pending tick so it cannot touch views after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The flag stops a second tap from starting another post chain. Two chains would
                // each decrement num, so the label would drop two seconds per second.
                if (isShowNum) {
                    isShowNum = false;
                    handler.postDelayed(runnable, 1000);
                    getQuickLoginCode();
                }
                break;
        }
    }
}
