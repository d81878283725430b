/*
 * Screen for moving the account to a new phone number. The user enters the new number, requests an
 * SMS code, and submits the number and code together with the old number stored under "phone" in
 * preferences. The code button validates the number, starts a 60-second countdown on the shared
 * handler and calls getCodeData, whose failure paths call onCodeFailed to stop that countdown. The
 * submit button runs checked, which captures loginUsername and code, before getData posts them; on
 * a "SUCCESS" result the screen opens NewsLoginActivity and finishes. Both requests run
 * asynchronously through Retrofit, with the inherited loading dialog shown while they are in
 * flight.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on BaseActivity for mLoadingDialog, which both requests show and dismiss.
 */
public class BindNewPhoneActivity extends BaseActivity {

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
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.textView47)
    TextView textView47;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.rr_xieyi)
    RelativeLayout rrXieyi;
    @Bind(R.id.bt_regis)
    Button btRegis;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    /**
     * True means the next tap on tvEye will reveal the first password; the flag flips on every
     * tap.
     */
    private Boolean showPassword = true;
    /**
     * The same flag, for the second password field and tvEyeAgain.
     */
    private Boolean showPasswordAgain = true;
    /**
     * Seconds left in the code countdown. run decrements it before displaying it, so a fresh
     * countdown shows 59 first; it is set back to 60 whenever the countdown ends or is stopped.
     */
    private int num = 60;
    private boolean isShowNum = true;//是否可以获取验证码（未在倒计时）
    /**
     * Created on the main thread, so the countdown ticks run on the UI thread and may update
     * tvCode directly.
     */
    private Handler handler = new Handler();
    /**
     * Filled only by checked and read by getData.
     */
    String loginUsername,code;
    /**
     * Read once in onCreate and sent as the old account when binding.
     */
    String oldphone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Preferences are initialised with this context before the stored phone number is read
        // from them.
        PreferencesUtil.init(this);
        oldphone = PreferencesUtil.getString("phone");
        // tvSelect starts in the selected state; each tap on it toggles that state.
        tvSelect.setSelected(true);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit of the new number clears both password fields, and btRegis is marked
            // selected only while the number field is non-empty; tapping tvClose empties the field
            // and so clears that mark.
            @Override
            public void afterTextChanged(Editable editable) {
                etPassword.setText(null);
                etPasswordAgain.setText(null);
                String s = String.valueOf(editable);
                if (TextUtils.isEmpty(s)){
                    btRegis.setSelected(false);
                }else {
                    btRegis.setSelected(true);
                }

            }
        });


    }


    /**
     * Rebuilt for each request, so the code request and the bind request never share field values.
     */
    HomeIn homeIn;

    /**
     * Validates only the number field before a code is requested, using the field's hint as the
     * error message.
     */
    public boolean checkCodeData() {
        boolean b = false;
        // Only an empty field fails; a field holding only spaces counts as filled.
        if (TextUtils.isEmpty(String.valueOf(etUsername.getText().toString()))) {
            Toast.makeText(this, etUsername.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Stores the number and code in fields as a side effect, and reports the first empty one by
     * its hint.
     */
    public boolean checked() {
        boolean b = false;
        loginUsername = etUsername.getText().toString();
        code = etPhonecode.getText().toString();

        if (TextUtils.isEmpty(loginUsername)) {
            Toast.makeText(this, etUsername.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, etPhonecode.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Sends only the entered number and the device id. The countdown is already running when this
     * is called, so each failure branch goes through onCodeFailed to stop it.
     */
    public void getCodeData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(etUsername.getText().toString());
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // okhttp encodes the JSON string with the charset named in this media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getReCode(requestBody);
        // Retrofit runs the call off the main thread and, on Android, delivers these callbacks on
        // the main thread, so they can update views.
        call.enqueue(new retrofit2.Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // A reply with no body, or any result other than the exact "SUCCESS", stops the
                // countdown so the code can be requested again.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                    return;
                }
                // On success the countdown keeps running and the toast confirms the code was sent.
                if (response.body().getResult().equals("SUCCESS")) {
                    Toast.makeText(BindNewPhoneActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    // The server's message becomes the toast text.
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
     * Stops the pending tick and restores the countdown state to its starting values, so tvCode
     * can be tapped again right away.
     */
    private void onCodeFailed(String message) {
        handler.removeCallbacks(runnable);
        num = 60;
        tvCode.setText("获取验证码");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the new number, the old number from preferences, the SMS code and the device id.
     */
    public void getData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(loginUsername);
        homeIn.setOldLoginAccount(oldphone);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getChangeLoginAccount(requestBody);
        call.enqueue(new retrofit2.Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                // The try makes sure the loading dialog is dismissed even if reading the body
                // throws.
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        return;
                    }
                    // Only an exact "SUCCESS" leaves the screen; every other outcome just closes
                    // the dialog and keeps the user here.
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(com.dornetor.ui.BindNewPhoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        // Opens NewsLoginActivity and finishes this screen, so the back button
                        // does not return to it.
                        Intent intent = new Intent(com.dornetor.ui.BindNewPhoneActivity.this, NewsLoginActivity.class);
                        startActivity(intent);
                        BindNewPhoneActivity.this.finish();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取验证码倒计时
     **/

    @SuppressLint("SetTextI18n")
    private Runnable runnable = new Runnable() {
        // Ticks once a second by reposting itself. Example: tapped at 0 s with num at 60, the
        // label reads 59 at 1 s, counts down to 1 at 59 s, and at 60 s num reaches 0, so the text
        // resets and isShowNum becomes true again.
        @Override
        public void run() {
            num--;
            if (num == 0) {
                num = 60;
                tvCode.setText("获取验证码");
                isShowNum = true;
            } else {
                tvCode.setText(num + "");
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Removes every pending message and runnable, including the countdown, so no tick updates
     * views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_close, R.id.tv_code, R.id.tv_eye, R.id.tv_eye_again, R.id.tv_select, R.id.tv_xieyi, R.id.bt_regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_close:  //清除文本
                etUsername.setText(null);
                break;
            case R.id.tv_code://点击验证码
                // The countdown starts together with the request. A failed request stops it, so
                // another code can be requested at once.
                if (checkCodeData() && isShowNum) {
                    // Cleared before the request, so further taps are ignored until the countdown
                    // ends or onCodeFailed resets it.
                    isShowNum = false;
                    // The first tick is delayed one second, so the label keeps its text until
                    // then.
                    handler.postDelayed(runnable, 1000);
                    getCodeData();
                }
                break;
            case R.id.tv_eye://第一个密码的显示
                // The plain-text method reveals the password and the password method masks it;
                // tvEye's selected state shows which one is active.
                if (showPassword) {
                    tvEye.setSelected(true);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword = !showPassword;
                } else {
                    tvEye.setSelected(false);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword = !showPassword;
                }
                break;
            case R.id.tv_eye_again://第二个密码的显示
                if (showPasswordAgain) {
                    tvEyeAgain.setSelected(true);
                    etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPasswordAgain = !showPasswordAgain;
                } else {
                    tvEyeAgain.setSelected(false);
                    etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPasswordAgain = !showPasswordAgain;
                }
                break;
            case R.id.tv_select:
                if (tvSelect.isSelected()) {
                    tvSelect.setSelected(false);
                } else {
                    tvSelect.setSelected(true);
                }
                break;
            case R.id.bt_regis:  //绑定新手机号
                // checked must run first, because getData reads the loginUsername and code that it
                // sets.
                if (checked()) {
                    getData();
                }
                break;

        }
    }
}
