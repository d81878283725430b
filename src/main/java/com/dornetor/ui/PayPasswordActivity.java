/*
 * Screen for changing the pay password: the user requests an SMS code for the phone number stored
 * in preferences, then submits the code with the new password typed twice. Clicks on the code
 * label, the complete button and the back icon all go through onViewClicked. Requesting a code
 * starts a 60-second countdown on the label, driven by handler and runnable, and isShowNum blocks
 * repeat requests until the countdown ends or onCodeFailed resets it. Both requests serialize a
 * HomeIn with Gson and post it through ApiService. A SUCCESS result on submit stores
 * payPasswordState as "1", returns RESULT_OK and closes the screen.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 支付密码
 */

public class PayPasswordActivity extends BaseActivity {
    @Bind(R.id.topbar_back)
    ImageView topbarBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_pay_password)
    EditText etPayPassword;
    @Bind(R.id.et_pay_passwordre)
    EditText etPayPasswordre;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    private Boolean showPassword = true;
    /**
     * Phone number read from preferences in onCreate; a null value disables code requests.
     */
    String loginUsername;
    /**
     * code, password and rePassword are filled by checked() and read later by getFogetPayPwd, so
     * checked must run first.
     */
    String code;
    String password;
    String rePassword;
    HomeIn homeIn;

    /**
     * Seconds left on the countdown; it is set back to 60 whenever the countdown ends or is
     * cancelled.
     */
    private int num = 60;
    /**
     * True while a new code may be requested, false while a countdown runs.
     */
    private boolean isShowNum = true;
    private Handler handler = new Handler();
    // 验证码倒计时，每秒刷新一次
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run decrements first, so the label shows 59 one second after the click. When
            // num is 1, the decrement reaches 0, and the label and flag are restored instead of
            // scheduling another tick.
            num--;
            if (num == 0) {
                num = 60;
                tvCode.setText("获取验证码");
                isShowNum = true;
            } else {
                tvCode.setText(num + "");
                // The runnable re-posts itself, and isShowNum keeps a second chain from being
                // started alongside it.
                handler.postDelayed(runnable, 1000);
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paypw);
        // The view fields are null until this bind, so nothing above it may touch them.
        ButterKnife.bind(this);
        // PreferencesUtil is initialised here, before getString reads the saved phone number.
        PreferencesUtil.init(this);
        topbarTitle.setText("修改支付密码");
        loginUsername = PreferencesUtil.getString("phone");
    }

    @OnClick({R.id.tv_code, R.id.btn_complete,R.id.topbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Without a stored phone number the click does nothing and shows no message.
                if (checkCodeData()) {
                    if (isShowNum) {
                        // The flag is cleared and the countdown started before the request; a
                        // failed request unlocks the button again.
                        isShowNum = false;
                        handler.postDelayed(runnable, 1000);
                        getCodeData();
                    }
                }
                break;
            case R.id.btn_complete:
               // checked also copies the three inputs into the fields that getFogetPayPwd sends.
               if (checked()){
                   getFogetPayPwd();
               }
                break;
            case R.id.topbar_back:
                finish();
                break;
        }
    }

    /**
     * Returns false only when loginUsername is null, so an empty stored string still passes.
     */
    public boolean checkCodeData() {
        if (loginUsername == null) {
            return false;
        }
        return true;
    }

    /**
     * Checks the three inputs in order and toasts the hint of the first empty one; for example, an
     * empty code with both passwords filled shows etCode's hint and returns false.
     */
    public boolean checked() {
        code = etCode.getText().toString();
        password = etPayPassword.getText().toString();
        rePassword = etPayPasswordre.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(PayPasswordActivity.this, etCode.getHint().toString(), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(PayPasswordActivity.this, etPayPassword.getHint().toString(), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(rePassword)) {
            Toast.makeText(PayPasswordActivity.this, etPayPasswordre.getHint().toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    public void getCodeData() {

        // The dialog is dismissed on each callback branch below.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(loginUsername);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson output is sent as the raw request body with this media type.
        MediaType JSON = MediaType.parse("text/html;charset=utf-8");
        RequestBody route_s = RequestBody.create(JSON, route);
        Call<HomeLoginBean> getLoginCall = apiService.getPayPwdCode(route_s);
        getLoginCall.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {

                // Retrofit gives a null body for non-2xx responses, and that case is handled like
                // a network failure.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    onCodeFailed("获取短信验证码失败");
                } else {
                    // Only the exact result "SUCCESS" counts. Any other result stops the
                    // countdown so the code can be requested again.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(PayPasswordActivity.this, "获取短信验证码成功", Toast.LENGTH_LONG).show();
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
     * Cancels the pending countdown tick and restores the label and flag just as the natural end
     * of the countdown does, so the user can request a code again at once.
     */
    private void onCodeFailed(String message) {
        handler.removeCallbacks(runnable);
        num = 60;
        tvCode.setText("获取验证码");
        isShowNum = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 忘记密码
     */
    public void getFogetPayPwd() {
        // Sends the values captured by checked(), not a fresh read of the inputs.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(loginUsername);
        homeIn.setPayPassword(password);
        homeIn.setPayPasswordRe(rePassword);
        homeIn.setCode(code);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        MediaType JSON = MediaType.parse("text/html;charset=utf-8");
        RequestBody route_s = RequestBody.create(JSON, route);
        Call<HomeBean> getLoginCall = apiService.getFogetPayPwd(route_s);
        getLoginCall.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {

                // Any exception thrown while reading the response is shown as a toast, and the
                // dialog is dismissed.
                try {
                    // A null body or a non-SUCCESS result only closes the dialog and shows no
                    // message.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            // The state is written and committed before finish, so it is stored
                            // before the screen closes.
                            PreferencesUtil.putString("payPasswordState", "1");
                            PreferencesUtil.commit();
                            Toast.makeText(PayPasswordActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                            // -1 is Activity.RESULT_OK, which is delivered to whichever activity
                            // started this one for a result.
                            setResult(-1);
                            finish();
                            mLoadingDialog.dismiss();
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                }catch (Exception e){

                    Toast.makeText(PayPasswordActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {

                mLoadingDialog.dismiss();
                Toast.makeText(PayPasswordActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Removing every pending callback keeps the countdown runnable from touching tvCode after
        // the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
