/*
 * First registration step: takes a phone number, checks its format locally, then asks the server
 * whether that account already exists before moving on to RegistSecondActivity with the number.
 * onViewClicked validates and stores phoneNumber, which getisForRegistered then sends, so the
 * field is always set before the request. A text watcher shows the phone label while the user
 * types and hides it once the field is blank.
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
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRegisActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String phoneNumber;
    private HomeIn homeIn=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_regist);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        initListener();

    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged runs on every edit, so any change shows the label.
                // afterTextChanged hides it again when the trimmed text is empty, for example
                // after deleting the last digit or typing only spaces.
                tvPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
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
                // Trimming means surrounding spaces neither count as input nor fail the format
                // check.
                phoneNumber = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                // A number that fails the mobile-number pattern is cleared from the field, which
                // also hides the label through the watcher.
                if (RegexUtils.isMobileExact(phoneNumber)){
                    getisForRegistered();
                }else{
                    ToastUtils.showShort("请输入正确的手机号");
                    etPhone.setText(null);
                }


                break;
        }
    }

    /**
     * Sends the phone number as loginAccount with an empty openId. The loading dialog is dismissed
     * on every outcome.
     */
    private void getisForRegistered() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOpenId("");
        homeIn.setLoginAccount(phoneNumber);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getisForRegistered(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, Response<HomeLoginBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // Status "1" is treated as already registered: a long toast is shown and the
                    // user stays here. Any other status moves on, passing the number as the
                    // "phone" extra.
                    if (response.body().getStatus().toString().equals("1")) {

                        Toast.makeText(NewRegisActivity.this,"该用户已注册",Toast.LENGTH_LONG).show();
                        mLoadingDialog.dismiss();

                    } else {
                        mLoadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(NewRegisActivity.this, RegistSecondActivity.class);
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtils.showShort(t.toString());
            }
        });
    }


}
