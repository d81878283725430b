/*
 * Final step of the password reset flow: it takes a new password twice, checks it locally, then
 * posts the phone number from the launching intent and the new password to the reset endpoint. On
 * a SUCCESS result it opens the login screen. onCreate binds the views and reads the "phone"
 * extra. A click on the completion button runs checked() and calls getFogetUserPwd() only when
 * checked() returns true. checked() fills the password field that the request reads, so it must
 * run first. Every callback branch dismisses the loading dialog that the request showed.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetCompleteActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    /**
     * Overwritten in onCreate by the "phone" extra, which is null if the intent lacks that key.
     */
    private String phoneNumber = "";
    //输入的新密码
    private String password;
    //再次输入密码
    private String rePassword;
    /**
     * Rebuilt on each submission rather than reused.
     */
    private HomeIn homeIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forget_complete);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
    }

    @OnClick({R.id.btn_complete, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:

                // checked() shows its own toast on failure, so nothing else happens here when it
                // returns false.
                if (checked()) {
                    getFogetUserPwd();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void getFogetUserPwd() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setLoginPassword(password);
        // The request carries the phone number as the account, the validated password, and the
        // device id as the token id.
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The body is the Gson JSON of homeIn, sent under a text/html content type.
        RequestBody requestBodys = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = service.getFogetUserPwd(requestBodys);
        // enqueue returns at once, and on Android Retrofit delivers the callbacks on the main
        // thread, so they can touch the UI.
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // If getResult() returns null, the toString call throws, and the catch still
                // dismisses the dialog.
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(ForgetCompleteActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ForgetCompleteActivity.this, NewsLoginActivity.class);
                        startActivity(intent);
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtils.showShort("修改密码失败，请检查网络后重试");
            }
        });
    }

    /**
     * Trims both inputs and tests them in order, showing the first failing rule's toast and
     * returning false. Example: "abc123" twice passes; "abc12" twice fails the length rule;
     * "abc_123" twice fails the pattern.
     */
    public boolean checked() {
        boolean isChecked = false;
        password = etPassword.getText().toString().trim();
        rePassword = etPasswordAgain.getText().toString().trim();
        // Fires only when both fields are empty; if just one is empty, the mismatch branch below
        // catches it.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(rePassword)) {
            ToastUtils.showShort("输入密码不能为空");
        } else if (!password.equals(rePassword)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else if (password.length() < 6) {
            ToastUtils.showShort("请输入6位数字、字母组合");
        } else if (!RegexUtils.isMatch("[a-zA-Z\\d]{6,20}", password)) {
            Toast.makeText(this, "请输入字母、数字的组合", Toast.LENGTH_SHORT).show();
        } else {
            isChecked = true;
        }
        return isChecked;
    }
}
