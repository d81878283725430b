/*
 * Completes quick login with an SMS code. On creation it requests a code for the phone number
 * passed in and starts a 60-second resend countdown. When the code input reports complete input,
 * it verifies the code and then registers or logs in the account. Each request serializes a fresh
 * HomeIn with Gson, posts it through ApiService and shows mLoadingDialog until the callback. A
 * successful login stores the returned user fields in PreferencesUtil, opens MainActivity and
 * closes this screen. The runnable, num and isShowNum are shared by onCreate, the resend click and
 * onCodeFailed.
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
import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.bean.LoginBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class FastLoginCompleteActivity extends BaseActivity {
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
     * Replaced with a new object by each request method, so no fields carry over from one request
     * to the next.
     */
    private HomeIn homeIn = null;
    /**
     * Set only when the input reports complete input, just before the verification request reads
     * it.
     */
    private String code;
    /**
     * Seconds left on the resend countdown. Each tick decrements num before showing it, so the
     * first label reads 59.
     */
    private int num = 60;
    /**
     * True when no countdown is running and a resend is allowed; false while the countdown is
     * active.
     */
    private boolean isShowNum = true;
    /**
     * The handler is created while the activity is being built, so the countdown runnable runs on
     * that same thread and can update views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login_complete);
        ButterKnife.bind(this);

        // This is the number FastLoginActivity sent under the "phone" key.
        phoneNumber = getIntent().getStringExtra("phone");
        tvSendPhone.setText(phoneNumber);

        //调接口发验证码（接口 getQuickLoginCode）
        getCodeData();

        //倒计时
        isShowNum = false;
        // The first tick runs after one second; each later tick reposts itself until the count
        // reaches zero.
        handler.postDelayed(runnable, 1000);

        tvVerycode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的内容发送改变的时候回调的方法
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                //输入完成
                code = tvVerycode.getText().toString().trim();
                //网络请求（getCheckVerificationCode）
                getCheckVerificationCode();
            }
        });
    }

    //调接口检验验证码（接口 getCheckVerificationCode）
    private void getCheckVerificationCode() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setCode(code);
        // The device id is sent with the verification and code requests, but not with the register
        // request.
        homeIn.setTokenId(ApiConstants.deviceId);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON text is posted with a text/html media type rather than a JSON type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getCheckVerificationCode(body);
        call.enqueue(new retrofit2.Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // A missing body only closes the dialog; the user sees no message.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().toString().equals("1")) {
                    mLoadingDialog.dismiss();
                    getQuickRegisteredOrSave();
                } else {
                    Toast.makeText(FastLoginCompleteActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                String str = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(FastLoginCompleteActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //快捷注册登录或保存用户信息（接口 getQuickRegisteredOrSave）
    private void getQuickRegisteredOrSave() {
        mLoadingDialog.show();
        // The register request sends only the account number.
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LoginBean> call = apiService.getQuickRegisteredOrSave(body);
        call.enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // Any exception while reading the response, such as an empty data list at get(0),
                // only closes the dialog.
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("headimage", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        PreferencesUtil.putString("payPasswordState",
                                response.body().getData().get(0).getPayPasswordState());
                        // The stored values are committed before navigating away.
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        //登录成功直接进主页
                        ActivityUtils.startActivity(MainActivity.class);
                        // Finishing removes this screen, so back from MainActivity does not return
                        // here.
                        finish();
                        Toast.makeText(FastLoginCompleteActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FastLoginCompleteActivity.this, response.body().getMessage().toString(),
                                Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                String str = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(FastLoginCompleteActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //调接口获取验证码（接口 getQuickLoginCode）
    public void getCodeData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        // The request sets send type "1" along with the account and device id.
        homeIn.setSendType("1");
        homeIn.setTokenId(ApiConstants.deviceId);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getQuickLoginCode(body);
        call.enqueue(new retrofit2.Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // Every failure path calls onCodeFailed, which stops the countdown so the user can
                // resend at once.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                } else if (response.body().getStatus().toString().equals("1")) {
                    Toast.makeText(FastLoginCompleteActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    onCodeFailed(response.body().getMessage().toString());
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                onCodeFailed("网络连接失败");
            }
        });
    }

    private void onCodeFailed(String message) {
        // Cancels any pending tick and resets num to 60, so the next countdown starts again from
        // 59.
        handler.removeCallbacks(runnable);
        num = 60;
        tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
        tvSendCode.setText("重新发送");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 倒计时
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Starting at 60, the ticks show 59 down to 1. On the sixtieth tick num reaches 0, the
            // label returns to the blue resend prompt and the runnable stops reposting itself.
            num -= 1;
            if (num == 0) {
                num = 60;
                tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
                tvSendCode.setText("重新发送");
                isShowNum = true;
            } else {
                tvSendCode.setTextColor(Color.parseColor("#ff999999"));
                // Concatenating num with " " and " 重新发送" leaves two spaces, for example "59
                // 重新发送".
                tvSendCode.setText(num + " " + " 重新发送");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the runnable from changing views after the activity is
        // destroyed.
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
                // While a countdown runs isShowNum is false, so taps are ignored. This prevents
                // overlapping countdowns and duplicate code requests.
                if (isShowNum) {
                    isShowNum = false;
                    handler.postDelayed(runnable, 1000);
                    getCodeData();
                }
                break;
        }
    }
}
