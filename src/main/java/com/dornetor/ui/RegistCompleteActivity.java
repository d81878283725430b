/*
 * Collects and checks a new password and an optional invitation code for the phone number passed
 * in by the previous screen, then registers the account. A tap on the complete button runs
 * checked, which reads and validates the three inputs into fields. Only when that succeeds does it
 * call getRegistered, which serializes the inputs with the phone number and device token to JSON
 * and posts them. A SUCCESS reply stores the first returned user's profile in preferences, opens
 * MainActivity and closes this screen. Any other outcome shows a message and leaves the screen
 * open for another try.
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
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.RegisteredBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 模块名：注册页面的未完成的操作，密码的输入的页面
 */
public class RegistCompleteActivity extends BaseActivity {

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
    @Bind(R.id.et_Invitation_code)
    EditText etInvitationCode;
    @Bind(R.id.view_lines)
    View viewLines;
    /**
     * Overwritten in onCreate; getStringExtra returns null when the "phone" extra is absent, so
     * this "" default does not survive.
     */
    private  String phoneNumber = "";
    private HomeIn homeIn;
    /**
     * Filled by checked and read by getRegistered, so getRegistered must only run after a call to
     * checked that returned true.
     */
    private String password;
    private String rePassword;
    private String invitationCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_password);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        phoneNumber= getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.btn_complete, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both bound views route here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_complete:
                if (checked()) {
                    getRegistered();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows the loading dialog, and every branch of both callbacks dismisses it. The call is
     * queued asynchronously, so this method returns at once and the outcome is handled only in the
     * callbacks.
     */
    public void getRegistered() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setLoginPassword(password);
        // A null or empty code is sent as an empty string rather than as null.
        homeIn.setInvitationCode(TextUtils.isEmpty(invitationCode)?"":invitationCode);
        homeIn.setTokenId(ApiConstants.deviceId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON text is sent as the raw request body under this content type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<RegisteredBean> call = apiService.getRegistered(body);
        call.enqueue(new Callback<RegisteredBean>() {
            @Override
            public void onResponse(Call<RegisteredBean> call, Response<RegisteredBean> response) {
                // Any exception while reading the reply hides the dialog and shows a failure
                // message. This includes a null or empty data list or a null result.
                try {
                    // A missing body, such as a non-2xx reply, likewise hides the dialog and shows a
                    // failure message.
                    if (response.body() == null) {
                        Toast.makeText(RegistCompleteActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Only the first element of data is read. All nine values come from that
                        // same entry.
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("name", response.body().getData().get(0).getUserName());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("icon", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        // commit runs once, after all nine puts.
                        PreferencesUtil.commit();
                        Toast.makeText(RegistCompleteActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RegistCompleteActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing here removes the password screen, so going back from
                        // MainActivity does not return to it.
                        finish();
                        mLoadingDialog.dismiss();
                    } else {
                        // The server's message is shown as is; a null message throws here and
                        // lands in the catch, which shows the generic failure text instead.
                        Toast.makeText(RegistCompleteActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(RegistCompleteActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RegisteredBean> call, Throwable t) {
                String s = t.toString();
                // Transport or conversion failures get the same generic text as a missing body.
                Toast.makeText(RegistCompleteActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Reads all three inputs into fields first, then applies the checks in order and stops at the
     * first failure, showing one message for it. Inputs are trimmed, so "abc123 " and "abc123"
     * count as equal. Returns true only when both entries are non-empty, equal, and the whole
     * password is 6 to 20 ASCII letters or digits. For example, "abc123" passes, "abc12" fails on
     * length and "abc_123" fails on the underscore.
     */
    public boolean checked() {
        boolean isOk = false;
        password = etPassword.getText().toString().trim();
        rePassword = etPasswordAgain.getText().toString().trim();
        // The invitation code is read but never validated, so any value, including empty, passes.
        invitationCode = etInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("输入密码不能为空");
        } else if (TextUtils.isEmpty(rePassword)) {
            ToastUtils.showShort("确认密码不能为空");
        } else if (!password.equals(rePassword)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else if (!RegexUtils.isMatch("[a-zA-Z\\d]{6,20}",password)){
            Toast.makeText(this, "请输入字母或数字的组合", Toast.LENGTH_SHORT).show();
        }else {
            isOk = true;
        }
        return isOk;
    }


}
