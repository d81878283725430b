/*
 * Collects a job application for a talent record and posts it to the server. onCreate binds the
 * views, reads the stored user id and calls initView, which hides the share button, sets the title
 * and reads talentId from preferences. Tapping submit runs checked, which copies the form text
 * into the string fields. Only if checked passes does commitJob send those fields, and its result
 * is shown as a toast.
 */
package com.dornetor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.CustomEditText;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyJobActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.applyjob_name)
    EditText applyjobName;
    @Bind(R.id.applyjob_sex)
    EditText applyjobSex;
    @Bind(R.id.applyjob_tel)
    EditText applyjobTel;
    @Bind(R.id.applyjob_zhuanye)
    CustomEditText applyjobZhuanye;
    @Bind(R.id.applyjob_jingli)
    CustomEditText applyjobJingli;
    @Bind(R.id.applyjob_commit)
    TextView applyjobCommit;
    /**
     * checked fills these fields and commitJob reads them, so checked must run before each submit.
     */
    String name, tel, sex, zhuanye, jingli, talentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_job);
        ButterKnife.bind(this);
        userId = PreferencesUtil.getString("userid");
        initView();

    }

    private void initView() {
        titleShare.setVisibility(View.GONE);
        titleText.setText("职位申请");
        // The talent id comes from preferences, not from the Intent.
        talentId = PreferencesUtil.getString("talentId");
    }

    /**
     * Checks name, sex, zhuanye and jingli in that order. The first empty one shows its hint as a
     * toast and the method returns false. The phone number is read but not checked, so it may be
     * empty.
     */
    public boolean checked() {
        boolean flag = false;
        name = applyjobName.getText().toString();
        sex = applyjobSex.getText().toString();
        tel = applyjobTel.getText().toString();
        zhuanye = applyjobZhuanye.getText().toString();
        jingli = applyjobJingli.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, applyjobName.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sex)) {
            Toast.makeText(this, applyjobSex.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(zhuanye)) {
            Toast.makeText(this, applyjobZhuanye.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(jingli)) {
            Toast.makeText(this, applyjobJingli.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    private void commitJob() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // Every application is sent with type "1", together with the form fields and the talent
        // id.
        homeIn.setType("1");
        homeIn.setTalentId(talentId);
        // An empty or missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setContact(name);
        homeIn.setSex(sex);
        homeIn.setContactNum(tel);
        homeIn.setSkill(zhuanye);
        homeIn.setExperience(jingli);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON request is sent as the body with a text/html content type.
        RequestBody body1 = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.talentOrder(body1);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // With no body, only the loading dialog is dismissed and no message is shown.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // On success the form stays open with its entries; only a toast confirms it.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(ApplyJobActivity.this, "提交申请成功", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(ApplyJobActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                // A network failure shows a toast saying the submission failed.
                Toast.makeText(ApplyJobActivity.this, "提交申请失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back closes the screen. Submit validates first and sends only when every required field is
     * filled.
     */
    @OnClick({R.id.title_back, R.id.applyjob_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.applyjob_commit:
                if (checked()) {
                    commitJob();
                }
                break;
        }
    }
}
