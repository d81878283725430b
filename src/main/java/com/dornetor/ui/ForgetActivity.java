/*
 * Implements a forgot-password screen: it requests an SMS code for the typed account, then submits
 * a new login or pay password for the account saved in preferences. onCreate binds the views and
 * reads the saved username. A tap on the code button starts a 60-second countdown driven by the
 * shared handler and runnable, then getCodeData sends the request; onCodeFailed undoes the
 * countdown when that request fails. The submit button runs checked, which copies the code and
 * both passwords into fields, and then getFogetPayPwd or getData sends them, depending on the
 * "forget" preference. Each request builds a HomeIn, serialises it with Gson and posts it through
 * Retrofit, showing mLoadingDialog until the callback runs.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetActivity extends BaseActivity {

    /**
     * These package-private fields are assigned by ForgetActivity$$ViewBinder when
     * ButterKnife.bind runs in onCreate, and are null before that.
     */
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.rr_username)
    RelativeLayout rrUsername;
    @Bind(R.id.et_phonecode)
    EditText etPhonecode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.rr_phonecode)
    RelativeLayout rrPhonecode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_eye)
    TextView tvEye;
    @Bind(R.id.rr_password)
    RelativeLayout rrPassword;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.tv_eye_again)
    TextView tvEyeAgain;
    @Bind(R.id.rr_password_again)
    RelativeLayout rrPasswordAgain;
    @Bind(R.id.bt_regis)
    Button btRegis;
    /**
     * Both eye buttons flip this same flag. Each eye decides whether to reveal from its own
     * selected state.
     */
    private Boolean showPassword = true;
    /**
     * Replaced by a fresh request object at the start of each of the three request methods.
     */
    HomeIn homeIn;
    /**
     * checked() fills code, password and rePassword, and the two reset requests read them
     * afterwards, so checked must run first. username is read once in onCreate.
     */
    String code, loginUsername, username, password, rePassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        // init runs before getString, which reads the account saved under the "username" key.
        PreferencesUtil.init(this);
        username = PreferencesUtil.getString("username");
    }

    /**
     * 判断是否有已保存的用户名
     */
    public boolean checkCodeData() {
        if (TextUtils.isEmpty(String.valueOf(username))) {
            return false;
        }
        return true;
    }
/**
 * 判断验证码和两次密码是否都已输入
 */

    public boolean checked() {
        boolean result = false;
        // All three inputs are read before any check, so the fields hold the latest text even when
        // validation fails.
        code = etPhonecode.getText().toString();
        password = etPassword.getText().toString();
        rePassword = etPasswordAgain.getText().toString();
        // The checks run in the order code, password, repeat, and only the first empty one is
        // reported, using that field's hint as the toast text.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, etPhonecode.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, etPassword.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(rePassword)) {
            Toast.makeText(this, etPasswordAgain.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            // Only emptiness is tested; the two passwords are not compared here and both are sent
            // as typed.
            result = true;
        }
        return result;
    }

    public void getCodeData() {
        mLoadingDialog.show();

        // The code request uses the account typed into etUsername, while the later reset requests
        // use the saved username.
        homeIn = new HomeIn();
        homeIn.setLoginAccount(etUsername.getText().toString());
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON text is sent under a text/html media type; the ApiService method chosen on the
        // next line decides the endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getFpCode(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // Retrofit leaves body() null for non-success HTTP responses, so those count as a
                // failed code request.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                } else {
                    // Only the exact result "SUCCESS" counts. Any other result stops the
                    // countdown so the code can be requested again.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(ForgetActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        onCodeFailed(response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                // Network errors and failures to convert the response both land here and reset the
                // countdown like a refused request.
                mLoadingDialog.dismiss();
                onCodeFailed("网络请求失败");
            }
        });
    }

    private void onCodeFailed(String message) {
        // Cancels the pending tick, then restores the counter, the label and the ready flag. For
        // example, a failure shown at 57 puts the label back to the prompt, and the next tap
        // counts down from 60 again.
        handler.removeCallbacks(runnable);
        num = 60;
        tvCode.setText("获取验证码");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void getData() {
        mLoadingDialog.show();

        homeIn = new HomeIn();
        // The account comes from the saved username, while the code and both passwords are the
        // values checked() just stored.
        homeIn.setLoginAccount(username);
        homeIn.setLoginPassword(password);
        homeIn.setLoginPasswordRe(rePassword);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getFogetUserPwd(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Any exception thrown while reading the body is caught and only dismisses the
                // dialog, so the user sees no message in that case.
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        // On SUCCESS the login screen is opened but this activity is not finished.
                        // A null body or any other result just dismisses the dialog without a
                        // toast.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(ForgetActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ForgetActivity.this, NewsLoginActivity.class);
                            startActivity(intent);
                            mLoadingDialog.dismiss();
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(ForgetActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets a new pay password for the saved account with the same captured code and passwords. On
     * success it finishes this screen.
     */
    public void getFogetPayPwd() {
        mLoadingDialog.show();

        homeIn = new HomeIn();
        // Carries the same values as getData but through the pay-password setters, and is sent to
        // the pay-password endpoint.
        homeIn.setLoginAccount(username);
        homeIn.setPayPassword(password);
        homeIn.setPayPasswordRe(rePassword);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getFogetPayPwd(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(ForgetActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                            // finish() only schedules the close, so the dismiss on the next line
                            // still runs in this callback.
                            finish();
                            mLoadingDialog.dismiss();
                        } else {
                            mLoadingDialog.dismiss();
                        }

                    }

                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(ForgetActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message stops the countdown runnable from touching tvCode after
        // the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    /**
     * num counts the seconds left in the countdown, and isShowNum is true only while no countdown
     * is running.
     */
    private  int num = 60;
    private  boolean isShowNum = true;
    /**
     * Created during activity construction, so the handler posts to the main thread, where the
     * runnable may update tvCode.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements and then either reschedules or resets. The first tick, one
            // second after the tap, shows 59; the 59th shows 1; the 60th reaches 0, restores 60
            // and the prompt, and stops rescheduling.
            num -=1;
            if (num==0){
                num = 60;
                tvCode.setText("获取验证码");
                isShowNum = true;
            }else {
                tvCode.setText(num+"");
                handler.postDelayed(this,1000);
            }

        }
    };
    @OnClick({R.id.topbar_iv_center,  R.id.tv_close, R.id.tv_code,  R.id.tv_eye, R.id.tv_eye_again,  R.id.bt_regis})
    public void onViewClicked(View view) {
        // The cases match the six ids that the binder wires to this method.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;

            case R.id.tv_close:
                // Clears only the typed account; the saved username used for the reset requests is
                // unchanged.
                etUsername.setText(null);
                break;

            case R.id.tv_code:
                // Needs a non-blank saved account and no running countdown. The countdown starts
                // before the request; a failed request stops it.
                if (checkCodeData() && isShowNum) {
                    isShowNum=false;
                    handler.postDelayed(runnable,1000);
                    getCodeData();
                }
                break;


            case R.id.tv_eye:
                // Each eye's selected state records whether its own field is in plain text:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them.
                if (!tvEye.isSelected()) {
                    tvEye.setSelected(true);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword = showPassword ? false : true;
                } else {
                    tvEye.setSelected(false);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword = showPassword ? false : true;
                }
                break;
            case R.id.tv_eye_again:
                if (!tvEyeAgain.isSelected()) {
                    tvEyeAgain.setSelected(true);
                    etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword = showPassword ? false : true;
                } else {
                    tvEyeAgain.setSelected(false);
                    etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword = showPassword ? false : true;
                }
                break;

            case R.id.bt_regis:
                // When checked() fails it has already shown a toast, and no request is sent.
                if (checked()) {
                    // "forget" is "3" when PersonSettingActivity's pay-password row opened this screen.
                    if ("3".equals(PreferencesUtil.getString("forget"))) {
                        getFogetPayPwd();
                    } else {
                        getData();
                    }
                }
                break;
        }
    }
}
