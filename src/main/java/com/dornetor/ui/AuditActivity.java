/*
 * Collects a name, ID number, height, weight, phone number and a sex choice from a form, validates
 * them, and then runs two chained requests: an ID check and, if that succeeds, the full
 * submission. The radio group listener sets type. checked() maps type to sex and copies the field
 * text into the string fields that both requests read, so checked() must run before getApiStore2.
 * On a SUCCESS result the name, phone and code are saved to preferences and TrainPayActivity
 * opens. Any other result saves the response data and opens FailActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AddPersonIn;
import com.dornetor.bean.AuditBean;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditActivity extends BaseActivity {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.audit_name)
    EditText auditName;
    @Bind(R.id.audit_code)
    EditText auditCode;
    @Bind(R.id.audit_height)
    EditText auditHeight;
    @Bind(R.id.audit_weight)
    EditText auditWeight;
    @Bind(R.id.audit_tel)
    EditText auditTel;
    @Bind(R.id.audit_next)
    TextView auditNext;
    @Bind(R.id.rb_nan)
    RadioButton rbAdult;
    @Bind(R.id.rb_nv)
    RadioButton rbChildren;
    @Bind(R.id.rg_type)
    RadioGroup rgType;

    /**
     * These fields hold a snapshot of the form taken by checked(), and the request bodies and the
     * success callback read from them.
     */
    String name;
    String code;
    String height;
    String weight;
    String tel;
    /**
     * type stays null until a radio button is checked, then becomes "0" for rbAdult or "1" for
     * rbChildren.
     */
    String type;
    String sex;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        // Binding must come before titleShare and rgType are used, or both fields would still be
        // null here.
        ButterKnife.bind(AuditActivity.this);
        titleShare.setVisibility(View.GONE);
        rgType.setOnCheckedChangeListener(new RadioGroupListener());
    }

    /**
     * Returns true only when all six values are non-empty. It checks them in the order name, code,
     * height, sex, weight, tel and toasts only the first empty one, using that field's hint as the
     * message. For example, if both code and height are empty, only code's hint is shown.
     */
    public boolean checked() {
        boolean falge = false;

        name = auditName.getText().toString();
        code = auditCode.getText().toString();
        height = auditHeight.getText().toString();
        weight = auditWeight.getText().toString();
        tel = auditTel.getText().toString();

        // no sex chosen yet: leave it empty so the prompt below is shown
        if (type == null) {
            sex = "";
        } else if (type.equals("0")) {
            sex = "男";
        } else {
            sex = "女";
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, auditName.getHint().toString());
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, auditCode.getHint().toString());
        } else if (TextUtils.isEmpty(height)) {
            ToastUtil.showShort(this, auditHeight.getHint().toString());
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtil.showShort(this, "请选择性别");
        } else if (TextUtils.isEmpty(weight)) {
            ToastUtil.showShort(this, auditWeight.getHint().toString());
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShort(this, auditTel.getHint().toString());
        } else {
            falge = true;
        }

        return falge;
    }
    /**
     * Sends only the name and ID number for checking, and continues to submitAudit only when the
     * result is SUCCESS.
     */
    private void getApiStore2() {
        mLoadingDialog.show();
        AddPersonIn addPersonIn = new AddPersonIn();
        addPersonIn.setName(name);
        addPersonIn.setCardNumber(code);
        Gson gson = new Gson();
        String route = gson.toJson(addPersonIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON string is sent as a raw body with the media type given here, rather than
        // through a Retrofit converter.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getApiStore2(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // A null body, which Retrofit returns for a non-2xx response, only closes the
                // dialog and shows no message.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().equals("SUCCESS")) {
                    // The dialog is dismissed first because submitAudit shows it again for the
                    // second request.
                    mLoadingDialog.dismiss();
                    submitAudit();
                } else {
                    Toast.makeText(AuditActivity.this,"身份证认证失败",Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Posts all six collected values, using the sex text that checked() derived from type.
     */
    private void submitAudit() {
        mLoadingDialog.show();
        AuditBean auditBean = new AuditBean();
        auditBean.setName(name);
        auditBean.setIdCard(code);
        auditBean.setHeight(height);
        auditBean.setWeight(weight);
        auditBean.setPhone(tel);
        auditBean.setSex(sex);
        Gson gson = new Gson();
        String route = gson.toJson(auditBean);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AuditBean> call = apiService.joinCompanyCheck(requestBody);
        call.enqueue(new Callback<AuditBean>() {
            @Override
            public void onResponse(Call<AuditBean> call, Response<AuditBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    // These keys are written and then committed so the next screen can read them
                    // back.
                    PreferencesUtil.putString("train_name", name);
                    PreferencesUtil.putString("train_phone", tel);
                    PreferencesUtil.putString("train_code", code);
                    PreferencesUtil.commit();
                    ToastUtil.showShort(AuditActivity.this, "信息已提交");
                    startActivity(new Intent(AuditActivity.this, TrainPayActivity.class));
                } else {
                    mLoadingDialog.dismiss();
                    // On any non-SUCCESS result the response data is saved under "faildata" before
                    // FailActivity opens. Both branches show the same "submitted" toast.
                    PreferencesUtil.putString("faildata", response.body().getData());
                    PreferencesUtil.commit();
                    ToastUtil.showShort(AuditActivity.this, "信息已提交");
                    startActivity(new Intent(AuditActivity.this, FailActivity.class));
                }
            }

            @Override
            public void onFailure(Call<AuditBean> call, Throwable t) {
                // A network or parsing failure only closes the dialog, and the user gets no
                // message.
                mLoadingDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.title_back, R.id.audit_next})
    public void onViewClicked(View view) {
        // Both ids reach this method through the generated view binder, and a click on next sends
        // nothing unless checked() passes.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.audit_next:
                if (checked()) {
                    getApiStore2();
                }
                break;
        }
    }

    /**
     * Records the chosen option in type and swaps the left drawables so the checked button shows
     * unselected_b and the other shows unselected. A checkedId matching neither button leaves type
     * unchanged.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == rbAdult.getId()) {
                type = "0";
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected_b), null, null, null);
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected), null, null, null);
            } else if (checkedId == rbChildren.getId()) {
                type = "1";
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected_b), null, null, null);
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected), null, null, null);
            }
        }
    }
}
