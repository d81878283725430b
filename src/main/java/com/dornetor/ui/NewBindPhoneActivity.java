/*
 * Binds a phone number to a QQ or WeChat login. The number is checked, then sent with the open id
 * to the server, and the returned status picks the next step. Status "1" fetches the QQ or WeChat
 * profile and posts it with the number to register or save the account; on success the returned
 * user is stored in preferences and MainActivity opens. Status "2" shows the server message. Any
 * other status passes the number and open id to NewBingPhoneCompleteActivity. The phoneNumber
 * field, set on each next click, is read by both server requests and that intent, and openIdType
 * from the intent selects the open id and token.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.bean.LoginBean;
import com.dornetor.bean.QQUserInfo;
import com.dornetor.bean.WeiXinInfo;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class NewBindPhoneActivity extends BaseActivity {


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
     * Request bean, rebuilt before each of the two server calls and serialized to JSON with Gson.
     */
    private HomeIn homeIn = null;
    /**
     * "1" selects QQ and "2" selects WeChat; with any other value a valid number leads to no
     * request.
     */
    private String openIdType;
    private String qqOpenId;
    /**
     * Access tokens are read from preferences rather than the intent and are used only in the
     * profile URLs.
     */
    private String weiAccessToken;
    private String qqAccessToken;
    private String weiOpenId;
    private QQUserInfo qqUserInfo;
    /**
     * Set in onViewClicked before any request starts, so later callbacks send the number that was
     * validated.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bind_phone);
        ButterKnife.bind(this);

        // Both open ids are read, but only the one matching openIdType is used later.
        openIdType = getIntent().getStringExtra("openIdType");
        qqOpenId = getIntent().getStringExtra("qqOpenId");
        weiOpenId = getIntent().getStringExtra("weiOpenId");
        qqAccessToken = PreferencesUtil.getString("qqAccessToken");
        weiAccessToken = PreferencesUtil.getString("weiAccessToken");

        // Runs after ButterKnife.bind, because the watcher is attached to the bound etPhone.
        initListener();

    }


    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the label as soon as any edit begins, including a deletion.
                tvPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the label once the trimmed text is empty. For example, "  " trims to ""
                // and hides it, while "138" keeps it visible.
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
                 // Trimmed so that surrounding spaces do not fail the emptiness and format checks.
                 phoneNumber = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号");
                    // Returns before the format check, so empty input shows only the first toast.
                    return;
                }
                // RegexUtils.isMobileExact decides the format; a failing number shows the second
                // toast and sends nothing.
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    if (openIdType.equals("1")){
                        getisForRegistered(qqOpenId,"1");
                    }else if (openIdType.equals("2")){
                        getisForRegistered(weiOpenId,"2");
                    }
                } else {
                    ToastUtils.showShort("请输入正确格式的手机号");
                }
                break;
        }
    }

    /**
     * The openIdType parameter shadows the field, and the callbacks below read the parameter,
     * which onViewClicked always passes equal to the field.
     */
    private void getisForRegistered(String openId, final String openIdType) {

        // Shown here and dismissed on every branch of the callback below.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOpenId(openId);
        homeIn.setLoginAccount(phoneNumber);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeLoginBean> call = apiService.getisForRegistered(body);
        call.enqueue(new Callback<HomeLoginBean>() {
            @Override
            public void onResponse(Call<HomeLoginBean> call, retrofit2.Response<HomeLoginBean> response) {
                // A null body only closes the dialog; the user sees no message.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else
                if (response.body().getStatus().toString().equals("1")) {
                    // The profile fetch is asynchronous, so the dialog is dismissed right after it
                    // starts. gethirdRegisteredOrSave shows the dialog again once the profile
                    // arrives.
                    if (openIdType.equals("1")) {
                        //QQ
                        getQQUserInfo();
                    } else if (openIdType.equals("2")) {
                        //微信
                        getWeiXinUserInfo();
                    }
                    mLoadingDialog.dismiss();
                } else if (response.body().getStatus().toString().equals("2")) {
                    Toast.makeText(NewBindPhoneActivity.this, response.body().getMessage().toString(), Toast.LENGTH_LONG).show();
                    mLoadingDialog.dismiss();
                } else {
                    // For any other status, the completion screen receives the type, the matching
                    // open id and the phone, and this activity stays on the back stack.
                    mLoadingDialog.dismiss();
                    if (openIdType.equals("1")) {
                        //QQ保存手机号
                        Intent intent =new Intent();
                        intent.setClass(NewBindPhoneActivity.this,NewBingPhoneCompleteActivity.class);
                        intent.putExtra("openIdType",openIdType);
                        intent.putExtra("qqOpenId",qqOpenId);
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                    } else if (openIdType.equals("2")) {
                        //微信保存手机号
                        Intent intent =new Intent();
                        intent.setClass(NewBindPhoneActivity.this,NewBingPhoneCompleteActivity.class);
                        intent.putExtra("openIdType",openIdType);
                        intent.putExtra("weiOpenId",weiOpenId);
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeLoginBean> call, Throwable t) {
                // On network failure only the dialog is closed.
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the WeChat profile URL from the stored token and open id. On success the JSON is
     * parsed into WeiXinInfo, and its nickname and headimgurl go to gethirdRegisteredOrSave with
     * type "2".
     */
    public void getWeiXinUserInfo() {
        String url = Api.WEIXIN_BASEURL + "sns/userinfo?" +
                "access_token=" + weiAccessToken + "&openid=" + weiOpenId + "&lang=zh_CN";

        OkGo.get(url)
                .execute(new StringCallback() {
                    private WeiXinInfo weiXinInfo;

                    @Override
                    public void onSuccess(Response<String> response) {
                        String userInfo = response.body();
                        Gson gson = new Gson();
                        weiXinInfo = gson.fromJson(userInfo, WeiXinInfo.class);
                        gethirdRegisteredOrSave(weiOpenId,
                                weiXinInfo.nickname, weiXinInfo.headimgurl,"2");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error is only logged with the response body, so the registration step
                        // never runs for that attempt.
                        LogUtils.eTag("微信错误", String.valueOf(response.body()));
                    }
                });
    }

    private void getQQUserInfo() {

        // Builds the QQ profile URL from the stored token, the app key and the open id. On
        // success, nickname and figureurl_1 go to gethirdRegisteredOrSave with type "1".
        String url = Api.QQ_BASEURL + "user/get_user_info?" +
                "access_token=" + qqAccessToken + "&oauth_consumer_key=" +
                "" + "YOUR_QQ_APP_ID" + "&openid=" + qqOpenId;

        OkGo.get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String userInfo = response.body();
                        Gson gson = new Gson();
                        qqUserInfo = gson.fromJson(userInfo, QQUserInfo.class);
                        gethirdRegisteredOrSave(qqOpenId,
                                qqUserInfo.getNickname(), qqUserInfo.getFigureurl_1(),"1");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error only the base handling runs, so no registration request
                        // follows.
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the phone, open id, profile nickname and image, device id and type in one request, to
     * register the account or save it.
     */
    public void  gethirdRegisteredOrSave(String openId,String nickName, String imageUrl,final String openIdType) {
        // The profile reply can arrive after the user has left; the dialog can't show then.
        if (isFinishing()) {
            return;
        }
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setOpenId(openId);
        homeIn.setNickName(nickName);
        homeIn.setHeadUrl(imageUrl);
        // The device id from ApiConstants is sent as tokenId.
        homeIn.setTokenId(ApiConstants.deviceId);
        homeIn.setOpenIdType(openIdType);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LoginBean> call = apiService.getThirdRegisteredOrSave(body);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, retrofit2.Response<LoginBean> response) {
                // Any exception while reading the reply, such as an empty data list at get(0), is
                // caught and only closes the dialog.
                try {

                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Only the first entry of the returned data list is stored.
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getUserName());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("headimage", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        PreferencesUtil.putString("payPasswordState", response.body().getData().get(0).getPayPasswordState());

                        // commit is called after all nine puts and before MainActivity starts.
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        ActivityUtils.startActivity(MainActivity.class);

                        // finish removes this screen, so going back from MainActivity does not
                        // return to the binding form.
                        finish();
                        Toast.makeText(NewBindPhoneActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {

                        // Any result other than "SUCCESS" shows the server message and leaves the
                        // user on this screen to try again.
                        Toast.makeText(NewBindPhoneActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception E) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }

}
