/*
 * Runs a settings screen: it shows the logout row only when a user id is stored, mirrors a
 * process-wide notice flag in a switch, shows and clears the cache size, and shows the installed
 * version with a red marker when a newer version code is stored. onCreate binds the views first
 * and fills every label from stored values. Clicks are dispatched by view id in
 * onViewClicked(View), except the version row, which calls getAppInfo. getAppInfo posts the
 * installed version code to the server and, from the reply, either confirms the current version or
 * hands the download details to the update dialog.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AppOutBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.CleanMessageUtil;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.dialog.ClearDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.UpdateAppUtils;

public class SyssettingActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.textView37)
    TextView textView37;
    @Bind(R.id.tv_switch)
    Switch tvSwitch;
    /**
     * Bound to the tv_name view, not to a view named tv.
     */
    @Bind(R.id.tv_name)
    TextView tv;
    @Bind(R.id.rl_me)
    RelativeLayout rlMe;
    @Bind(R.id.rl_unbaind)
    RelativeLayout rlUnbaind;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.textView38)
    TextView textView38;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_unbaind)
    TextView tvUnbaind;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.rl_check)
    RelativeLayout rlCheck;
    @Bind(R.id.rl_security_center)
    RelativeLayout rlSecurityCenter;
    @Bind(R.id.tv_check_red)
    TextView tvCheckRed;
    @Bind(R.id.rl_contact)
    RelativeLayout rlContact;
    /**
     * Read once in onCreate from the "kindling" store; the login checks in onViewClicked use this
     * copy, so it changes only when the activity is created again.
     */
    private String userId;
    /**
     * Request object rebuilt on every update check in getAppInfo.
     */
    HomeIn homeIn;
    /**
     * Version code parsed from the stored "curVerNo" string and compared with the installed
     * version code.
     */
    int curVerNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetting);
        // Must follow setContentView: the binder searches the inflated layout, and every @Bind
        // field stays null until this call.
        ButterKnife.bind(this);
        // Initialised before the PreferencesUtil.getString reads below.
        PreferencesUtil.init(this);
        //初始化登录值
        userId = SPUtils.getInstance("kindling").getString("userid");
        // A non-empty stored user id counts as logged in, so only then is the logout row shown.
        if (!userId.isEmpty()) {
            tvBack.setVisibility(View.VISIBLE);
        } else {
            tvBack.setVisibility(View.GONE);
        }
        // ApiConstants.notice is a static flag, so the switch shows whatever state was last set
        // anywhere in the process ("开" on, "关" off).
        if (ApiConstants.notice) {
            //开启
            tvSwitch.setText("开");
            tvSwitch.setChecked(true);
        } else {
            //不开启
            tvSwitch.setText("关");
            tvSwitch.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the state above does
        // not fire it; later toggles update both the label and the shared flag.
        tvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //开启
                    tvSwitch.setText("开");
                    ApiConstants.notice = true;
                } else {
                    //不开启
                    tvSwitch.setText("关");
                    ApiConstants.notice = false;
                }
            }
        });
        //显示缓存大小
        try {
            // Appending "" turns the size into text; if reading the size throws, the label keeps
            // its layout text.
            textView38.setText(CleanMessageUtil.getTotalCacheSize(this) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCheck.setText("V" + ApiConstants.getVersion(this));
        // An empty stored value means no newer version is known and the marker stays hidden. With
        // a stored "12" and installed code 10, 12 - 10 = 2 > 0 shows the red marker; a stored "10"
        // gives 0 and hides it.
        if (!PreferencesUtil.getString("curVerNo").isEmpty()) {
            curVerNo = Integer.parseInt(PreferencesUtil.getString("curVerNo"));
            if ((curVerNo - ApiConstants.getVersionCode(this)) > 0) {
                tvCheckRed.setVisibility(View.VISIBLE);
            } else {
                tvCheckRed.setVisibility(View.GONE);
            }
        } else {
            tvCheckRed.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_back, R.id.tv1, R.id.rl_security_center, R.id.rl_me, R.id.rl_contact, R.id.rl_unbaind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center://取消
                finish();
                break;
            case R.id.tv_back://退出登录
                // The dialog's window is set to the full screen width, anchored to the bottom and
                // given the mystyle animations before show, because these attributes need to be in
                // place before it appears.
                ClearDialog dialog = new ClearDialog(this);
                // 设置显示界面的大小
                Window window = dialog.getWindow();
                // 获得窗口管理器
                WindowManager wm = getWindowManager();
                // 获得Display
                Display display = wm.getDefaultDisplay();
                // 获得属性信息
                WindowManager.LayoutParams param = window.getAttributes();
                // 设置宽度为屏幕的宽度
                param.width = display.getWidth();
                // 把修改的属性设置会windwow
                window.setAttributes(param);
                // 设置在底部出现
                window.setGravity(Gravity.BOTTOM);
                // 设置弹出与退出动画
                window.setWindowAnimations(R.style.mystyle);
                PreferencesUtil.clear();
                dialog.show();
                break;
            case R.id.tv1://清除缓存
                // The cache is cleared on the main thread, then a worker thread waits 3000 ms
                // before rereading the size, so the loading dialog stays up for at least three
                // seconds.
                mLoadingDialog.show();
                CleanMessageUtil.clearAllCache(this);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                            // 界面只能在主线程更新
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        textView38.setText(CleanMessageUtil.getTotalCacheSize(SyssettingActivity.this) + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Dismissed inside the UI-thread runnable, so the dialog
                                    // closes only after the refreshed size is on screen.
                                    mLoadingDialog.dismiss();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.rl_security_center:
                // Without a stored user id this shows a "log in first" toast, opens the login
                // screen and finishes, so Back does not come back to this screen.
                if (userId.isEmpty()) {
                    //未登录
                    ToastUtils.showShort("请先登录再进行其他操作");
                    startActivity(new Intent(this, NewsLoginActivity.class));
                    finish();
                } else {
                    //已登录
                    startActivity(new Intent(this, SecurityCenterActivity.class));
                }
                break;
            case R.id.rl_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            case R.id.rl_contact:
                //联系我们
                startActivity(new Intent(this, KfActivity.class));
                break;
        }
    }

    /**
     * Bound only to rl_check; the view-id switch above has no case for that row.
     */
    @OnClick(R.id.rl_check)
    public void onViewClicked() {
        getAppInfo();

    }

    /**
     * 升级判断
     */
    private void getAppInfo() {
        // The loading dialog shown here is dismissed on every branch of the callback below,
        // including a null body and a network failure.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setAppNo("101100");
        // The installed version code is sent as a string inside the JSON that Gson builds from
        // homeIn.
        homeIn.setCurVerNo(ApiConstants.getVersionCode(this) + "");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string becomes the raw request body, sent with a text/html UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AppOutBean> call = apiService.getAppInfo(requestBody);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // on the main thread, which is why the callback below can update views directly.
        call.enqueue(new Callback<AppOutBean>() {
            @Override
            public void onResponse(Call<AppOutBean> call, Response<AppOutBean> response) {
                // Retrofit leaves body() null for non-2xx replies, so such a reply only closes the
                // dialog.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // Result "SUCCESS" with status "1" means the installed version is current; any
                // other status is treated as an update being available.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    if (response.body().getStatus().equals("1")) {
                        //当前是最新版本
                        mLoadingDialog.dismiss();
                        tvCheckRed.setVisibility(View.GONE);
                        tvCheck.setText("V" + ApiConstants.getVersion(SyssettingActivity.this));
                        Toast.makeText(SyssettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                    } else {
                        // The red marker is shown for both optional and forced updates; isForce
                        // "0" selects the optional path, and any other value selects the forced
                        // one.
                        tvCheckRed.setVisibility(View.VISIBLE);
                        //升级版本
                        if (response.body().getIsForce().equals("0")) {
                            //非强制升级
                            UpdateAppUtils
                                    .from(SyssettingActivity.this)
                                    .serverVersionCode(Integer.parseInt(response.body().getCurVerNo()))
                                    .serverVersionName("飞行邦V" + (response.body().getCurVerName()))//更新标题
                                    .apkPath(response.body().getDownloadUrl())
                                    .updateInfo(response.body().getCurVerDesc())
                                    .downloadBy(1004)
                                    .showNotification(false)
                                    .update();
                            // The optional path gives the update title an extra prefix before "V"
                            // and leaves isForce unset; the server's curVerNo must parse as an
                            // integer for the version code.
                            mLoadingDialog.dismiss();
                        } else {
                            //强制升级
                            UpdateAppUtils
                                    .from(SyssettingActivity.this)
                                    .serverVersionCode(Integer.parseInt(response.body().getCurVerNo()))
                                    .serverVersionName("V" + (response.body().getCurVerName()))//更新标题
                                    .apkPath(response.body().getDownloadUrl())
                                    .updateInfo(response.body().getCurVerDesc())
                                    .downloadBy(1004)
                                    .showNotification(false)
                                    .isForce(true)//是否是强制升级
                                    .update();
                            // The forced path differs from the optional one only by the shorter
                            // title and isForce(true).
                            mLoadingDialog.dismiss();
                        }
                    }
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppOutBean> call, Throwable throwable) {
                throwable.toString();
                mLoadingDialog.dismiss();
                ToastUtils.showShort("检查更新失败，请检查网络");
            }
        });
    }
}
