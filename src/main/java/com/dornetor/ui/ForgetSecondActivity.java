/*
 * Second step of password recovery: it shows the phone number handed over by the previous screen,
 * asks the server to text a code to it, and checks the code once the user has typed every digit.
 * Both requests serialize a HomeIn to JSON, post it through ApiService, and keep mLoadingDialog up
 * until the reply arrives. A 60-second countdown on the resend label is driven by handler and
 * runnable and shares num and isShowNum with the click handler and onCodeFailed. A check answered
 * with status "1" moves on to ForgetCompleteActivity with the same phone.
 */
package com.dornetor.ui;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.ui.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetSecondActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_send_phone)
    TextView tvSendPhone;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.tv_verycode)
    VerificationCodeEditText tvVerycode;

    private String phoneNumber = "";
    private HomeIn homeIn = null;
    /**
     * Seconds left on the countdown; reset to 60 whenever it runs out or a code request fails.
     */
    private int num = 60;
    /**
     * True when a tap on the resend label may request a code; false while a countdown runs.
     */
    private boolean isShowNum = true;

    private Handler handler = new Handler();
    /**
     * Each run takes one second off num and reposts itself, so the first tick after a start shows
     * "59  重新发送". When num reaches 0 it is reset to 60, the plain label returns, isShowNum allows
     * the next tap, and no further tick is posted.
     */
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
                handler.postDelayed(this, 1000);
            }
        }
    };
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forget_second);
        ButterKnife.bind(this);

        // The number arrives as the "phone" extra and is sent as the login account in both
        // requests.
        phoneNumber = getIntent().getStringExtra("phone");
        tvSendPhone.setText(phoneNumber);

        // A code is requested right away, and isShowNum is cleared before the first tick so that
        // taps on the label are ignored during this countdown.
        getForgetPass();
        isShowNum = false;
        handler.postDelayed(runnable, 1000);

        // 输入完成监听事件
        tvVerycode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // onInputCompleted fires once every digit box is filled; the text is read back
                // from the view and trimmed before it is sent.
                code = tvVerycode.getText().toString().trim();
                getCheckVerificationCode();
            }
        });
    }

    //验证验证码
    private void getCheckVerificationCode() {
        // Builds a HomeIn with the phone, the typed code and the device id, and posts it as JSON.
        // The dialog is dismissed on every outcome: null body, success, other status or network
        // failure.
        mLoadingDialog.show();

        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);

        RequestBody routeBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> userAvara = service.getCheckVerificationCode(routeBody);

        userAvara.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // Success here is status "1". Any other status shows the server's message and
                    // leaves the user on this screen to type the code again.
                    if (response.body().getStatus().toString().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(ForgetSecondActivity.this, ForgetCompleteActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        startActivity(intent);
                        mLoadingDialog.dismiss();

                    } else {
                        Toast.makeText(ForgetSecondActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }


                }

            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {

                t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(ForgetSecondActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send an SMS code. Unlike the check above, success here is judged by
     * result "SUCCESS", not by status. A failed request shows a message and stops the countdown.
     */
    public void getForgetPass() {
        mLoadingDialog.show();

        // This request carries only the phone and the device id, with no code, and it replaces
        // homeIn just as the check does.
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);

        RequestBody routeBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> userAvara = service.getFpCode(routeBody);

        userAvara.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {

                        Toast.makeText(ForgetSecondActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                        mLoadingDialog.dismiss();

                    } else {
                        mLoadingDialog.dismiss();
                        onCodeFailed(response.body().getMessage());
                    }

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
     * Cancels any pending tick before resetting, so the countdown cannot keep running and
     * overwrite the restored label. isShowNum then lets the next tap on the label request a new
     * code.
     */
    private void onCodeFailed(String message) {
        handler.removeCallbacks(runnable);
        num = 60;
        tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
        tvSendCode.setText("重新发送");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Taps during a countdown are ignored. Otherwise the countdown starts before the
                // request, so a failing request can cancel it in onCodeFailed.
                if (isShowNum) {
                    isShowNum = false;
                    handler.postDelayed(runnable, 1000);
                    getForgetPass();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so that the runnable does not update tvSendCode after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
