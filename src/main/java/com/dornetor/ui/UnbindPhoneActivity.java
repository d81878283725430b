/*
 * Checks the user's current phone by SMS before the number may be changed. Tapping the code view
 * starts a countdown and asks the server to send a code to the stored phone. The next button sends
 * the typed code for checking, opens BindNewPhoneActivity when the reply status is "1", and closes
 * this screen. Both requests are built by body() from the phone, the device id and, for the check,
 * the typed code. The countdown state is shared by num, handler and runnable, and both
 * onCodeFailed and onDestroy stop it.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of changing the login phone: an SMS code is sent to the current number (the "phone"
 * preference) and checked; then BindNewPhoneActivity takes the new number.
 */
public class UnbindPhoneActivity extends BaseActivity implements View.OnClickListener {

    EditText etPhonecode;
    TextView tvCode;
    String phone;
    /**
     * Seconds left before another code can be requested; 60 means no countdown is running.
     */
    private int num = 60;
    private Handler handler = new Handler();
    /**
     * Each run counts down one second. From 60, the first run after 1 s shows "59", and later runs
     * show 58 down to 1. On the run that reaches 0, num goes back to 60, the "get code" label
     * returns and nothing is posted again, which ends the countdown.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            num--;
            if (num == 0) {
                num = 60;
                tvCode.setText("获取验证码");
            } else {
                tvCode.setText(num + "");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_phone);
        ((TextView) findViewById(R.id.title_text)).setText("更换手机号");
        phone = PreferencesUtil.getString("phone");
        ((TextView) findViewById(R.id.unbind_phone)).setText("当前手机号：" + phone);
        etPhonecode = (EditText) findViewById(R.id.et_phonecode);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvCode.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.unbind_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_code:
                // The num == 60 guard ignores taps while a countdown runs. The countdown starts
                // before the request, so a second tap during the request is ignored too.
                if (num == 60) {
                    handler.postDelayed(runnable, 1000);
                    getCode();
                }
                break;
            case R.id.unbind_next:
                // With no code typed, the field's hint is shown as a toast and no request is sent.
                if (TextUtils.isEmpty(etPhonecode.getText().toString())) {
                    Toast.makeText(this, etPhonecode.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    checkCode();
                }
                break;
        }
    }

    /**
     * withCode is false when a code is requested and true when it is checked. tokenId always
     * carries ApiConstants.deviceId.
     */
    private RequestBody body(boolean withCode) {
        HomeIn homeIn = new HomeIn();
        homeIn.setLoginAccount(phone);
        if (withCode) {
            homeIn.setCode(etPhonecode.getText().toString());
        }
        homeIn.setTokenId(ApiConstants.deviceId);
        return RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
    }

    private void getCode() {
        mLoadingDialog.show();
        Call<HomeLoginBean> call = Api.getInstance().create(ApiService.class).getFpCode(body(false));
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                mLoadingDialog.dismiss();
                // A null body or a non-SUCCESS result counts as a failure, the same as a network
                // error.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult())) {
                    Toast.makeText(UnbindPhoneActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                } else {
                    onCodeFailed();
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                onCodeFailed();
            }
        });
    }

    /**
     * Stops the countdown and sets num back to 60, so the next tap on the code view may request
     * again.
     */
    private void onCodeFailed() {
        handler.removeCallbacks(runnable);
        num = 60;
        tvCode.setText("获取验证码");
        Toast.makeText(this, "获取短信验证码失败", Toast.LENGTH_SHORT).show();
    }

    private void checkCode() {
        mLoadingDialog.show();
        Call<HomeLoginBean> call = Api.getInstance().create(ApiService.class).getCheckVerificationCode(body(true));
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                mLoadingDialog.dismiss();
                // When the body is null, the user gets no message; the dialog is already closed.
                if (response.body() == null) {
                    return;
                }
                // As in the forgot-password flow, status "1" means the code is right.
                if ("1".equals(String.valueOf(response.body().getStatus()))) {
                    startActivity(new Intent(UnbindPhoneActivity.this, BindNewPhoneActivity.class));
                    // This screen closes, so going back from BindNewPhoneActivity does not return
                    // to the code step.
                    finish();
                } else {
                    // String.valueOf shows "null" rather than crashing when the server sends no
                    // message.
                    Toast.makeText(UnbindPhoneActivity.this, String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(UnbindPhoneActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown run, so the runnable never updates tvCode after this
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
