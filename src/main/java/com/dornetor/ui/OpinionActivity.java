/*
 * Shows a feedback form and submits its text to the server. Typing in the question box toggles the
 * send button's selected state. A send tap runs checked, which copies the question and contact
 * texts into fields and rejects empty content with a toast. getFeedback then serializes them with
 * the stored user id and posts them asynchronously, closing the screen on a SUCCESS result. userId
 * and mLoadingDialog are not declared here, so they are inherited from BaseActivity.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.et_qs)
    EditText etQs;
    @Bind(R.id.lianxifangshi)
    TextView lianxifangshi;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.activity_kf)
    LinearLayout activityKf;
    /**
     * Filled by checked and read by getFeedback, so checked must run first for a submission to
     * carry the current text.
     */
    String content, contact;
    HomeIn homeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        // Binding comes after setContentView because the views must exist before their fields are
        // assigned, and etQs is used right after.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        // PreferencesUtil is initialised first so the stored user id can be read. The id may be
        // empty, which getFeedback replaces with "0".
        userId = PreferencesUtil.getString("userid");
        etQs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected only changes how the button looks. An empty box, for example after
                // deleting the last character, clears it, but taps still reach checked, which
                // enforces non-empty content.
                String da = String.valueOf(s);
                if (TextUtils.isEmpty(da)) {
                    btSend.setSelected(false);
                } else {
                    btSend.setSelected(true);
                }
            }
        });
    }

    private void getFeedback() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // TextUtils.isEmpty covers both null and "", so a user with no stored id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setContent(content);
        homeIn.setContact(contact);
        Gson gson = new Gson();
        String json = gson.toJson(homeIn);
        ApiService homeService = Api.getInstance().create(ApiService.class);
        // The Gson JSON string is sent as the raw request body under a text/html UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<HomeBean> call = homeService.getFeedback(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // A missing body only closes the dialog; no message is shown.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                String status = response.body().getResult().toString();
                // Only the exact result string SUCCESS counts. Any other value closes the dialog
                // silently and keeps the form open for another try.
                if (status.equals("SUCCESS")) {
                    Toast.makeText(OpinionActivity.this, "问题已反馈", Toast.LENGTH_SHORT).show();
                    finish();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                // Network or conversion failures show a submit-failed toast and leave the entered
                // text in place.
                Toast.makeText(OpinionActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checked() {
        boolean bo = false;
        content = etQs.getText().toString();
        contact = lianxifangshi.getText().toString();
        if (TextUtils.isEmpty(content)) {
            // The box's hint text is reused as the prompt for empty content. The contact field is
            // not checked and may be sent empty.
            Toast.makeText(this, etQs.getHint().toString(), Toast.LENGTH_SHORT).show();
            bo = false;
        } else {
            bo = true;
        }

        return bo;
    }

    @OnClick({R.id.topbar_iv_center, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.bt_send:
                if (checked()) {
                    getFeedback();
                }
                break;
        }
    }
}
