/*
 * Shows customer service contact details fetched from the server and lets the user dial the phone
 * number. onCreate loads the saved user id, binds the views and starts the request. The async
 * callback fills the QQ, email and phone views and closes the loading dialog. The send button
 * repeats the request and the top bar icon closes the screen. Tapping the phone text opens a
 * confirmation dialog that hands the number to the dialer.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CustomerServiceBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.TelDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KfActivity extends BaseActivity {

    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.activity_kf)
    LinearLayout activityKf;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.textView41)
    TextView textView41;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.textView40)
    TextView textView40;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.bt_call)
    TextView btCall;
    /**
     * Copied into the request body as it stands; no line in this class assigns it.
     */
    String content;
    HomeIn homeIn;
    TelDialog telDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kf);
        // init must run before getString reads the stored user id.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Binding happens before the request starts, so the views that the callback writes to are
        // already set.
        ButterKnife.bind(this);
        getCustomerService();

    }

    //获取客服信息
    private void getCustomerService() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty or missing user id is sent as the string "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setContent(content);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON is wrapped as a raw request body. Retrofit runs the call in the background
        // and delivers the callback on the main thread, which is why the callback can update views
        // directly.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<CustomerServiceBean> call = apiService.getCustomerService(body);
        call.enqueue(new Callback<CustomerServiceBean>() {
            @Override
            public void onResponse(Call<CustomerServiceBean> call, Response<CustomerServiceBean> response) {
                // The loading dialog is dismissed on each of the three branches (null body, a
                // result other than SUCCESS, and success), so it does not stay open after a
                // response.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (!response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                    } else {
                        // The phone number is stored as the text of btCall, and the dial dialog
                        // later reads it back from there.
                        tvQq.setText(response.body().getData().getQq());
                        tvEmail.setText(response.body().getData().getEmail());
                        btCall.setText(response.body().getData().getPhone());
                        mLoadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<CustomerServiceBean> call, Throwable t) {
                // A network or parsing failure only closes the dialog; the views keep the text
                // they already had.
                mLoadingDialog.dismiss();
                Throwable tt = t;
                String e = tt.toString();
            }
        });
    }

    @OnClick({R.id.topbar_iv_center, R.id.bt_send})
    public void onViewClicked(View view) {
        // bt_call is not listed in this switch, because its clicks go to the no-argument overload.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.bt_send:
                getCustomerService();
                break;
        }
    }

    @OnClick(R.id.bt_call)
    public void onViewClicked() {
        // A new TelDialog is built on every tap and kept in the field so that both button
        // listeners can dismiss it.
        telDialog = new TelDialog(KfActivity.this);
        telDialog.setTitle("联系电话");
        telDialog.setMessage(btCall.getText().toString());
        telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. If the phone text is 12345, the URI is tel:12345. Before a successful
                // response, the text is whatever the layout set.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + btCall.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                telDialog.dismiss();

            }
        });
        telDialog.setNoOnclickListener("取消", new TelDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                telDialog.dismiss();
            }
        });
        telDialog.show();

    }


}
