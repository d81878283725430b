/*
 * Checks that both fields are filled, then posts the trimmed name and ID card number with the user
 * id as a JSON body and waits for the server's verdict. A loading dialog covers the call and is
 * dismissed on every callback path. Only a SUCCESS result stores the verified flag and closes the
 * screen; other results show the server's message and leave the form open for another try.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AddPersonIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Real-name verification: the user's name and ID card number go to the ID card check
 * (getApiStore2) with the user's id, so the server records the user as verified. On success
 * "auditState" becomes "1", which lets payment, recharge, training and recruitment go on, and the
 * screen closes with RESULT_OK.
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener {

    EditText certName;
    EditText certIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ((TextView) findViewById(R.id.title_text)).setText("实名认证");
        certName = (EditText) findViewById(R.id.cert_name);
        certIdcard = (EditText) findViewById(R.id.cert_idcard);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.cert_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.cert_submit:
                // An empty field shows its own hint as the prompt, so the hint text serves as the
                // error message. Whitespace-only input passes this check but is trimmed before
                // sending.
                if (TextUtils.isEmpty(certName.getText().toString())) {
                    Toast.makeText(this, certName.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(certIdcard.getText().toString())) {
                    Toast.makeText(this, certIdcard.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    getApiStore2();
                }
                break;
        }
    }

    private void getApiStore2() {
        mLoadingDialog.show();
        AddPersonIn addPersonIn = new AddPersonIn();
        // A missing user id is sent as "0" rather than left out.
        addPersonIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        addPersonIn.setName(certName.getText().toString().trim());
        addPersonIn.setCardNumber(certIdcard.getText().toString().trim());
        // Gson turns the request object into JSON, which is sent as the raw body under the
        // text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(addPersonIn));
        Call<HomeBean> call = Api.getInstance().create(ApiService.class).getApiStore2(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                mLoadingDialog.dismiss();
                // A response without a body, such as an HTTP error, just clears the dialog with no
                // message to the user.
                if (response.body() == null) {
                    return;
                }
                if ("SUCCESS".equals(response.body().getResult())) {
                    // Stored and committed before finishing so that screens checking "auditState"
                    // see the user as verified.
                    PreferencesUtil.putString("auditState", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(CertificationActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the opener that verification finished so it can continue its
                    // own flow.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(CertificationActivity.this, String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }
}
