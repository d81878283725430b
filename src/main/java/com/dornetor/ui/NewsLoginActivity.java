/*
 * Signs a user in by phone number and password, or through QQ or WeChat authorization, then stores
 * the returned account fields in PreferencesUtil and opens MainActivity. The password path runs
 * checked, then getNormalLogin. On the social path, LoginAuthListener sends QQ results straight to
 * getThirdLogin. WeChat's code is instead traded for a token on a GetThread and returned through
 * mHandler to handleWeixinResult. getThirdLogin then either fetches the platform profile for
 * gethirdRegisteredOrSave or opens NewBindPhoneActivity. Fields such as openId, the platform
 * tokens and phoneNumber carry state between these steps, so each must be set before the next step
 * reads it.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.LoginBean;
import com.dornetor.bean.QQUserInfo;
import com.dornetor.bean.ThirdLoginBean;
import com.dornetor.bean.UserDataBean;
import com.dornetor.bean.UserDataEvent;
import com.dornetor.bean.WeiXinInfo;
import com.dornetor.bean.WeiXinToken;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.saileikeji.wllibrary.util.ActivityTool;
import com.tsy.sdk.social.PlatformConfig;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.AuthListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * mLoadingDialog comes from the superclass; the login and third-party requests show it before
 * sending and dismiss it on every outcome, including a null body, an exception and a network
 * failure.
 */
public class NewsLoginActivity extends BaseActivity {

    /**
     * These fields are assigned by the ViewBinder and stay null until ButterKnife.bind runs in
     * onCreate. They are package-private because the binder writes them directly.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.rr_username)
    RelativeLayout rrUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_eye)
    ImageView tvEye;
    @Bind(R.id.view_lines)
    View viewLines;
    @Bind(R.id.rr_password)
    RelativeLayout rrPassword;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_regis)
    TextView tvRegis;
    @Bind(R.id.textView59)
    TextView textView59;
    @Bind(R.id.textView57)
    TextView textView57;
    @Bind(R.id.textView56)
    TextView textView56;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.iv_weixin)
    TextView ivWeixin;
    @Bind(R.id.tv_phone_show)
    TextView tvPhoneShow;
    @Bind(R.id.tv_pass_show)
    TextView tvPassShow;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_code_login)
    TextView tvCodeLogin;

    @Bind(R.id.login_check)
    CheckBox loginCheck;
    @Bind(R.id.login_privacy)
    TextView loginPrivacy;
    @Bind(R.id.login_privacy_ll)
    LinearLayout loginPrivacyLl;
    @Bind(R.id.tv_regits)
    TextView tvRegits;
    /**
     * Decides what the next eye tap does: true means the next tap reveals the password, false
     * means it masks it again.
     */
    private Boolean showPassword = true;

    /**
     * Every network method replaces this with a fresh HomeIn before serializing, so it holds only
     * the most recent request's contents.
     */
    private HomeIn homeIn = null;
    /**
     * Both weiAccessToken and weiOpenId are set from the WeChat token response in
     * handleWeixinResult, then read by getWeiXinUserInfo and by the bind-phone branch of
     * getThirdLogin.
     */
    private String weiAccessToken;
    private String weiOpenId;

    /**
     * Filled from a successful getThirdLogin response and sent as the login account by
     * gethirdRegisteredOrSave, so that request depends on getThirdLogin succeeding first.
     */
    private String phoneNumber;
    private SocialApi mSocialApi;
    /**
     * The open id that getThirdLogin sends; both the QQ and WeChat paths write it, so it holds the
     * id from whichever authorization finished last.
     */
    private String openId;
    private String qqAccessToken;
    private String qqOpenId;
    private QQUserInfo qqUserInfo;
    private WeiXinToken weiXinToken;
    /**
     * loginUsername and loginPassword are copied from the inputs by checked and then sent by
     * getNormalLogin, so checked must run first.
     */
    private String loginUsername;
    private String loginPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife.bind looks up views, and
        // binding must finish before initListener attaches watchers to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        // PreferencesUtil is initialized here, before any click handler reads or writes it.
        PreferencesUtil.init(this);

        StatusBarUtil.setTransparent(this);

        // mSocialApi must exist before any QQ or WeChat tap, since onViewClicked calls it directly
        // without a null check.
        mSocialApi = SocialApi.get(getApplicationContext());
        initListener();


    }

    /**
     * Both watchers follow one pattern: any edit first shows the label and switches the underline
     * to the first color. afterTextChanged switches back and hides the label only when the trimmed
     * text is empty, so whitespace-only input counts as empty.
     */
    private void initListener() {
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvPhoneShow.setVisibility(View.VISIBLE);
                viewLine.setBackgroundColor(Color.parseColor("#3178F9"));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    tvPhoneShow.setVisibility(View.GONE);
                    viewLine.setBackgroundColor(Color.parseColor("#D7D7D7"));
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvPassShow.setVisibility(View.VISIBLE);
                viewLines.setBackgroundColor(Color.parseColor("#3178F9"));

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    tvPassShow.setVisibility(View.GONE);
                    viewLines.setBackgroundColor(Color.parseColor("#D7D7D7"));
                }
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_eye,  R.id.tv_qq, R.id.tv_forget, R.id.bt_login, R.id.tv_regis, R.id.login_privacy,R.id.tv_code_login, R.id.iv_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_login:
                // Each navigation case writes a marker string and commits it before starting the
                // next screen, so the value is already stored when that screen starts.
                PreferencesUtil.putString("fastLogin", "");
                PreferencesUtil.commit();
                ActivityUtils.startActivity(FastLoginActivity.class);
                break;
            case R.id.login_privacy:
                Intent intent = new Intent(NewsLoginActivity.this, PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_eye:
                // When showPassword is true the eye is selected and masking is removed; otherwise
                // PasswordTransformationMethod is restored. Each branch flips the flag, so the
                // next tap does the opposite.
                if (showPassword) {
                    tvEye.setSelected(true);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword = !showPassword;
                } else {
                    tvEye.setSelected(false);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword = !showPassword;
                }
                break;
            case R.id.tv_qq:
                // The platform is configured right before doOauthVerify starts authorization; the
                // outcome arrives in a new LoginAuthListener.
                PlatformConfig.setQQ("YOUR_QQ_APP_ID");
                mSocialApi.doOauthVerify(this, PlatformType.QQ, new LoginAuthListener());
                break;
            case R.id.iv_weixin:
                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID");
                mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new LoginAuthListener());
                break;
            case R.id.tv_forget:
                PreferencesUtil.putString("forget", "0");
                PreferencesUtil.commit();
                ActivityUtils.startActivity(ForgetPassFirstActivity.class);
                break;
            case R.id.bt_login:
                // Nothing is sent unless checked passes, and checked also copies the inputs into
                // loginUsername and loginPassword for getNormalLogin.
                if (checked()) {
                    getNormalLogin();
                }
                break;
            case R.id.tv_regis:
                PreferencesUtil.putString("regisstate", "0");
                PreferencesUtil.commit();
                ActivityUtils.startActivity(NewRegisActivity.class);
                break;
        }
    }


    /**
     * 处理微信登录的结果
     *
     * @param object
     * @throws JSONException
     */
    private void handleWeixinResult(JSONObject object) throws JSONException {
        try {
            // openid is read straight from the JSON into openId, and the same JSON is also parsed
            // into WeiXinToken for weiOpenId and the access token. A missing openid key throws
            // JSONException here; it is caught below, so getThirdLogin is never reached.
            openId = object.getString("openid");
            Gson gson = new Gson();
            weiXinToken = gson.fromJson(object.toString(), WeiXinToken.class);

            weiOpenId = weiXinToken.getOpenid();

            weiAccessToken = weiXinToken.getAccess_token();

            // Type "2" marks WeChat in the server requests, while QQ uses "1".
            getThirdLogin("2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取QQ用户信息
     */
    private void getQQUserInfo() {
        // The URL is built from qqAccessToken and qqOpenId, so both must have been set by the QQ
        // authorization before this runs.
        String qqUserUrl = Api.QQ_BASEURL + "user/get_user_info?access_token=" + qqAccessToken + "&oauth_consumer_key="
                + "YOUR_QQ_APP_ID" + "&openid=" + qqOpenId;
        OkGo.get(qqUserUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String qqUserStr = response.body();
                        // Parses the body into QQUserInfo, then registers or logs in with the QQ
                        // open id, nickname and figureurl_1 image under type "1".
                        qqUserInfo = new Gson().fromJson(qqUserStr, QQUserInfo.class);
                        Log.e("tsy", qqUserInfo.toString());
                        gethirdRegisteredOrSave(qqOpenId, qqUserInfo.getNickname(), qqUserInfo.getFigureurl_1(), "1");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs here; getThirdLogin has already dismissed the loading dialog,
                        // and qqUserInfo is null unless an earlier request filled it.
                        Log.e("tsy", String.valueOf(qqUserInfo) + "获取失败");
                        super.onError(response);
                    }
                });

    }

    /**
     * 获取微信的用户名
     */
    public void getWeiXinUserInfo() {
        // Uses weiAccessToken and weiOpenId set by handleWeixinResult.
        String weiXinUserUrl = Api.WEIXIN_BASEURL + "sns/userinfo?access_token=" + weiAccessToken + "&openid=" + weiOpenId + "&lang=zh_CN";
        OkGo.get(weiXinUserUrl)
                .execute(new StringCallback() {
                    // Each call to getWeiXinUserInfo creates its own callback, so this field is
                    // never shared between requests.
                    private WeiXinInfo weiXinInfo;

                    @Override
                    public void onSuccess(Response<String> response) {
                        String weiXinUserStr = response.body();
                        weiXinInfo = new Gson().fromJson(weiXinUserStr, WeiXinInfo.class);
                        // Registers or logs in with the WeChat profile under type "2"; nickname
                        // and headimgurl are read as fields of WeiXinInfo.
                        gethirdRegisteredOrSave(weiOpenId, weiXinInfo.nickname, weiXinInfo.headimgurl, "2");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.eTag("微信错误", String.valueOf(response.body()));
                    }
                });
    }


    /**
     * What-code for the WeChat token JSON; mHandler ignores messages with any other value.
     */
    public static final int MSG_WEIXIN = 1;

    /**
     * Receives authorization outcomes from mSocialApi; only onComplete moves the login forward,
     * while errors and cancellations are just logged.
     */
    public class LoginAuthListener implements AuthListener {

        @Override
        public void onComplete(PlatformType platform_type, Map<String, String> map_result) {
            Log.i("tsy", "oncomplete:" + platform_type);
            switch (platform_type) {//授权成功
                case WEIXIN: {
                    // WeChat returns only a code, which has to be traded for a token over a
                    // blocking connection, so that exchange runs on a GetThread.
                    code = map_result.get("code");
                    new GetThread().start();
                    break;
                }
                case QQ:
                    // QQ returns the open id and access token directly, so the server lookup can
                    // start at once; openId and qqOpenId receive the same value.
                    openId = map_result.get("openid");
                    qqOpenId = map_result.get("openid");
                    qqAccessToken = map_result.get("access_token");
                    getThirdLogin("1");

                    break;
            }
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {//授权错误
            Log.i("tsy", "onError:" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {//授权取消
            Log.i("tsy", "onCancel");
        }
    }

    // Exchanges the WeChat auth code for an access token and posts the JSON result to mHandler
    class GetThread extends Thread {
        @Override
        public void run() {
            String strurl = Api.WEIXIN_BASEURL + "sns/oauth2/access_token"
                    + "?appid=" + "YOUR_WEIXIN_APP_ID"
                    + "&secret=" + "YOUR_WEIXIN_APP_SECRET"
                    + "&code=" + code
                    + "&grant_type=authorization_code";

            // The body is gathered line by line with a newline after each line. If the status is
            // not 200 the string stays empty, new JSONObject throws, and the exception is printed,
            // so no message is posted.
            String resultData = "";

            URL url = null;
            HttpURLConnection conn = null;
            try {
                url = new URL(strurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader bufferReader = new BufferedReader(isr);
                    String inputLine = "";
                    while ((inputLine = bufferReader.readLine()) != null) {
                        resultData += inputLine + "\n";
                    }
                }
                JSONObject weixinJson = new JSONObject(resultData);
                // mHandler was created on the activity's thread, so handleWeixinResult and the
                // requests it starts run there rather than on this worker thread.
                sendMessage(MSG_WEIXIN, weixinJson);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void sendMessage(int what, Object object) {
        // Message.obtain takes a message from the shared pool; what selects the case in mHandler
        // and obj carries the payload.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = object;
        mHandler.sendMessage(msg);
    }

    /**
     * Created while the activity object is constructed, so it is tied to that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WEIXIN:
                    JSONObject weixinJson = (JSONObject) msg.obj;
                    try {
                        handleWeixinResult(weixinJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Written by LoginAuthListener and read by GetThread on its own thread.
     */
    private String code;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to mSocialApi after the default handling.
        mSocialApi.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Asks the server whether openId is already linked to an account. With status "1" it keeps the
     * returned phone and fetches the platform profile. Otherwise it stores the platform token and
     * opens NewBindPhoneActivity with the type and open id. A null body or any exception only
     * dismisses the dialog.
     */
    public void getThirdLogin(final String openIdType) {
        Log.i("openId", "oncomplete:" + openId);
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty openId sends "0" as the open id with no type or head URL set.
        if (openId.isEmpty()) {
            homeIn.setOpenId("0");
        } else {
            homeIn.setOpenIdType(openIdType);
            homeIn.setHeadUrl("");
            homeIn.setOpenId(openId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw body under a text/html media type; the same form is
        // used by every request in this class.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ThirdLoginBean> call = service.getThirdLogin(body);
        call.enqueue(new retrofit2.Callback<ThirdLoginBean>() {
            @Override
            public void onResponse(Call<ThirdLoginBean> call, retrofit2.Response<ThirdLoginBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getStatus().toString().equals("1")) {
                        phoneNumber = response.body().getData().getPhone();
                        if (openIdType.equals("1")) {
                            getQQUserInfo();
                        } else if (openIdType.equals("2")) {
                            getWeiXinUserInfo();
                        }
                        // The dialog closes as soon as the profile request starts, not when it
                        // finishes; gethirdRegisteredOrSave shows it again later.
                        mLoadingDialog.dismiss();
                    } else {
                        if (openIdType.equals("1")) {
                            // The platform token is saved before the bind screen starts, and the
                            // open id travels in an extra named after its platform, qqOpenId or
                            // weiOpenId.
                            PreferencesUtil.putString("qqAccessToken", qqAccessToken);
                            PreferencesUtil.commit();
                            Intent intent = new Intent();
                            intent.setClass(NewsLoginActivity.this, NewBindPhoneActivity.class);
                            intent.putExtra("openIdType", openIdType);
                            intent.putExtra("qqOpenId", qqOpenId);
                            startActivity(intent);
                        } else if (openIdType.equals("2")) {
                            PreferencesUtil.putString("weiAccessToken", weiAccessToken);
                            PreferencesUtil.commit();
                            Intent intent = new Intent();
                            intent.setClass(NewsLoginActivity.this, NewBindPhoneActivity.class);
                            intent.putExtra("openIdType", openIdType);
                            intent.putExtra("weiOpenId", weiOpenId);
                            startActivity(intent);
                        }
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ThirdLoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Log.e("tsy", t.toString());
                t.toString();
            }
        });
    }


    /**
     * Registers or logs in a third-party user with phoneNumber from getThirdLogin, the profile
     * nickname and image, the device id and the platform type. On result SUCCESS it stores the
     * first data record's fields, opens MainActivity and finishes; otherwise it shows the server
     * message.
     */
    public void gethirdRegisteredOrSave(final String OpenId, final String nickName, final String headUrl, final String openidState) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(phoneNumber);
        homeIn.setOpenId(OpenId);
        homeIn.setNickName(nickName);
        homeIn.setHeadUrl(headUrl);
        homeIn.setTokenId(ApiConstants.deviceId);
        homeIn.setOpenIdType(openidState);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LoginBean> call = service.getThirdRegisteredOrSave(body);
        call.enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, retrofit2.Response<LoginBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Only the first element of data is used; an empty list throws, and the
                        // catch turns that into a plain dismiss with no message.
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getUserName());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("headimage", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        PreferencesUtil.putString("payPasswordState", response.body().getData().get(0).getPayPasswordState());

                        // commit writes all the puts together, so the stored user is in place
                        // before MainActivity starts.
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        ActivityUtils.startActivity(MainActivity.class);
                        // Finishing removes this login screen from the back stack once the user is
                        // in.
                        finish();
                    } else {
                        Toast.makeText(NewsLoginActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }


            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }


    /**
     * Posts loginUsername and loginPassword with type "1". On SUCCESS it saves the same user
     * fields as the third-party path, then calls getUserData before opening MainActivity.
     */
    public void getNormalLogin() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setLoginAccount(loginUsername);
        homeIn.setLoginPassword(loginPassword);
        homeIn.setType("1");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LoginBean> call = service.getLoginUser(body);
        call.enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, retrofit2.Response<LoginBean> response) {
                Log.d("dpf", "登录结果：" + response.body());
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        PreferencesUtil.putString("userid", response.body().getData().get(0).getUserId());
                        PreferencesUtil.putString("usertype", response.body().getData().get(0).getType());
                        PreferencesUtil.putString("phone", response.body().getData().get(0).getPhone());
                        PreferencesUtil.putString("username", response.body().getData().get(0).getUserName());
                        PreferencesUtil.putString("nickname", response.body().getData().get(0).getNickName());
                        PreferencesUtil.putString("headimage", response.body().getData().get(0).getIcon());
                        PreferencesUtil.putString("balance", response.body().getData().get(0).getBalance());
                        PreferencesUtil.putString("auditState", response.body().getData().get(0).getAuditState());
                        PreferencesUtil.putString("payPasswordState", response.body().getData().get(0).getPayPasswordState());
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        // getUserData reads the just-committed userid from preferences, so it has
                        // to come after commit; its reply arrives later and is posted on EventBus
                        // after this screen has finished.
                        getUserData();
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                        Toast.makeText(NewsLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsLoginActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }


            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }


    /**
     * Requests the user's balance, integral and coupon count with login type "3" and publishes
     * them as a UserDataEvent on the default EventBus. A null body, a non-SUCCESS result or a
     * failure posts nothing.
     */
    public void getUserData() {
        // Gson writes TestUD's userId and loginType fields as the JSON body.
        TestUD t = new TestUD();
        t.setUserId(PreferencesUtil.getString("userid"));
        t.setLoginType("3");
        Gson gson = new Gson();
        String route = gson.toJson(t);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<UserDataBean> call = service.getTest(body);
        call.enqueue(new retrofit2.Callback<UserDataBean>() {
            @Override
            public void onResponse(Call<UserDataBean> call, retrofit2.Response<UserDataBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Each value is turned into a string with String.valueOf before being
                        // posted.
                        EventBus.getDefault().post(new UserDataEvent(String.valueOf(response.body().getData().getBalance()), String.valueOf(response.body().getData().getIntegral()), String.valueOf(response.body().getData().getCouponCount())));

                    }
                }
            }


            @Override
            public void onFailure(Call<UserDataBean> call, Throwable t) {

            }
        });
    }


    /**
     * Returns true only when every rule passes, checked in order: non-empty username, an exact
     * mobile number, non-empty password, at least six characters, six to twenty letters or digits
     * only, and the privacy box ticked. The first failing rule shows its toast and stops. For
     * example "abc12" fails the length check, while "abc12!" passes length but fails the pattern.
     */
    public boolean checked() {
        loginUsername = etUsername.getText().toString();
        loginPassword = etPassword.getText().toString();
        boolean mark = false;
        if (TextUtils.isEmpty(loginUsername)) {
            // An empty username reuses the field's hint text as the message, as the empty and
            // short password cases do below.
            Toast.makeText(NewsLoginActivity.this, etUsername.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (!RegexUtils.isMobileExact(loginUsername)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(loginPassword)) {
            Toast.makeText(NewsLoginActivity.this, etPassword.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (loginPassword.length() < 6) {
            Toast.makeText(NewsLoginActivity.this, etPassword.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (!RegexUtils.isMatch("[a-zA-Z\\d]{6,20}", loginPassword)) {
            Toast.makeText(NewsLoginActivity.this, "请输入字母、数字的组合", Toast.LENGTH_SHORT)
                    .show();
        } else if (!loginCheck.isChecked()) {
            Toast.makeText(NewsLoginActivity.this, "请阅读并勾选《隐私权政策》", Toast.LENGTH_SHORT)
                    .show();
        } else {
            mark = true;
        }
        return mark;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Request body for getUserData, serialized by Gson through its field names.
     */
    class TestUD {
        String userId;
        String loginType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PreferencesUtil.getString("islogin").equals("1")) {
                finish();
            } else if (PreferencesUtil.getString("islogin").equals("2")) {
                ActivityUtils.startActivity(MainActivity.class);
            } else {
                exit();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);

        }
        return flag;
    }

    /**
     * Static, so the two-press window is shared by every instance of this activity.
     */
    private static boolean isExit = false;
    // Resets the double-back-to-exit flag after the delay
    private static Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;

        }
    };

    /**
     * The first press sets isExit, shows a toast and schedules a reset 2000 ms later; a second
     * press inside that window finishes all activities through ActivityTool. For example, presses
     * at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            mHandler1.sendEmptyMessageDelayed(0, 2000);
        } else {
            Log.e("TabMainActivity", "exit application");
            ActivityTool.finishAllActivity();
        }
    }


}
