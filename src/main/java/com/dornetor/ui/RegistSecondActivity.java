/*
 * Requests an SMS verification code for the phone number passed in, runs a 60-second resend
 * countdown, and checks the code once it is fully entered. onCreate sends the first code request
 * and starts the countdown; the handler reposts runnable each second until it ends. isShowNum
 * records whether the countdown is idle, and only then is a resend tap accepted. Completing the
 * code input triggers getCheckVerificationCode, and a status of "1" opens RegistCompleteActivity
 * with the same phone number. runnable, getCodeData's failure paths and the click handler share
 * the countdown state: num, isShowNum and the label text.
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

/**
 * 模块名：注册页面的未完成的操作，验证码输入的页面
 */
public class RegistSecondActivity extends BaseActivity {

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
    private HomeIn homeIn = null;
    private String code;
    /**
     * Seconds left on the countdown; reset to 60 whenever the countdown ends or is cancelled.
     */
    private int num = 60;
    /**
     * True while no countdown is running, which is the only time a tap on the resend label is
     * honored.
     */
    private boolean isShowNum = true;
    /**
     * Created during construction on the main thread, so runnable executes there and may update
     * views.
     */
    private Handler handler = new Handler();
    /**
     * Each run takes one second off num. Starting from 60, runs 1 to 59 show 59 down to 1 and
     * repost themselves. Run 60 reaches 0, restores the idle label and 60, and does not repost,
     * ending the countdown about 60 seconds after it began.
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
                tvSendCode.setText(num + "  " + "重新发送");
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send_code);
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra("phone");
        tvSendPhone.setText(phoneNumber);
        getCodeData();
        // Marks the countdown as running before its first tick, so a resend tap during the initial
        // request is ignored.
        isShowNum = false;
        handler.postDelayed(runnable, 1000);
        tvVerycode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                code = tvVerycode.getText().toString().trim();
                getCheckVerificationCode();
            }
        });
    }

    /**
     * Posts the phone number, entered code and device token. A reply with status "1" opens the
     * password screen without finishing this one, so back returns here. Another status shows the
     * server's message, and a missing body only hides the dialog. The countdown is left untouched
     * in every branch.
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
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getCheckVerificationCode(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().toString().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(RegistSecondActivity.this, RegistCompleteActivity.class);
                    intent.putExtra("phone", phoneNumber);
                    startActivity(intent);
                    mLoadingDialog.dismiss();
                } else {
                    Toast.makeText(RegistSecondActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                String s = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(RegistSecondActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Asks the server to send an SMS code to phoneNumber. SUCCESS shows a toast; a refusal or a
     * network failure shows a message and ends the resend countdown; a reply with no body just
     * hides the dialog.
     */
    public void getCodeData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        // The reply is read through getResult here, while the code check reads getStatus on the
        // same bean type.
        Call<HomeLoginBean> call = apiService.getReCode(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(RegistSecondActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                    mLoadingDialog.dismiss();
                } else {
                    // A refusal cancels the pending tick and restores the idle state, so the user
                    // can request a new code at once.
                    mLoadingDialog.dismiss();
                    Toast.makeText(RegistSecondActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    handler.removeCallbacks(runnable);
                    num = 60;
                    tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
                    tvSendCode.setText("重新发送");
                    isShowNum = true;
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                String s = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(RegistSecondActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(runnable);
                num = 60;
                tvSendCode.setTextColor(Color.parseColor("#ff198bfa"));
                tvSendCode.setText("重新发送");
                isShowNum = true;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Clearing the flag before posting means a second tap cannot start a parallel
                // countdown or a duplicate request.
                if (isShowNum) {
                    isShowNum = false;
                    handler.postDelayed(runnable, 1000);
                    getCodeData();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops runnable from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
