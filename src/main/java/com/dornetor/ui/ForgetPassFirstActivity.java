/*
 * First step of the password reset flow: it takes a phone number, checks its format locally, then
 * asks the server whether that account is registered. If the server says it is, it opens
 * ForgetSecondActivity with the number in the "phone" extra. onCreate binds the views and installs
 * a text watcher that toggles the label above the field. onViewClicked handles back and next, and
 * getisForRegistered sends the request and dismisses the loading dialog on each outcome.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.ui.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassFirstActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.bt_next)
    Button btNext;
    /**
     * Set from the field on each Next click, and read by the request and by its success callback.
     */
    private String phoneNumber;
    private HomeIn homeIn = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forget_pass);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        // Shows the tvPhone label as soon as any edit starts and hides it once the trimmed text is
        // empty. Typing "1" shows it; deleting back to "" shows it and then hides it again in
        // afterTextChanged.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                tvPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    tvPhone.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                // Trimmed so that stray spaces neither fail the format check nor reach the server.
                phoneNumber = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                // Uses the utility library's exact mobile-number pattern; only a match goes on to
                // the server lookup.
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    getisForRegistered();
                    break;
                } else {
                    ToastUtils.showShort("请输入格式正确的手机号");
                }
                break;
        }
    }

    private void getisForRegistered() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOpenId("");
        homeIn.setLoginAccount(phoneNumber);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody requestBodys = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = service.getisForRegistered(requestBodys);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().toString().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(ForgetPassFirstActivity.this, ForgetSecondActivity.class);
                    // Passed under the "phone" key, the same key ForgetCompleteActivity reads its
                    // number from.
                    intent.putExtra("phone", phoneNumber);
                    startActivity(intent);
                    mLoadingDialog.dismiss();
                } else {
                    Toast.makeText(ForgetPassFirstActivity.this, "此用户不存在", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }
}
