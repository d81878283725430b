/*
 * Shows a daily task screen whose four task rows reflect per-user completion flags fetched from
 * the server. Every resume calls getUserTask, which posts the user id as JSON and turns each
 * returned flag into a selected state and a label. onViewClicked then reads the same flags to
 * decide whether a tap signs in through getSign, opens another screen, or does nothing. The
 * loading dialog is shown before each request and dismissed on every response and failure path.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import com.dornetor.bean.UserTaskbean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RwxtFlightBActivity extends BaseActivity{
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_shaishai)
    TextView tvShaishai;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.tv_share_hy)
    TextView tvShareHy;
    @Bind(R.id.tv_share_register)
    TextView tvShareRegister;
    @Bind(R.id.activity_poin)
    LinearLayout activityPoin;

    /**
     * Task flags are copied from the last getUserTask response and stay null until it arrives.
     * onViewClicked only acts on a row whose flag is exactly "0".
     */
    String signIn;
    String show;
    String showCommit;
    String share;
    HomeIn homeIn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightb_rwxt);
        ButterKnife.bind(this);
        // PreferencesUtil is initialised before the stored user id is read; getUserTask and
        // getSign both send that id, and an empty one is sent as "0".
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        tvShareRegister.setSelected(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the rows whenever the user comes back,
        // for example from CircleActivity or ShareEwmActivity after doing a task.
        getUserTask();
    }

    public void getUserTask() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON of HomeIn is sent as the raw body with a text/html media type. getSign
        // builds its request body the same way.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<UserTaskbean> call = apiService.getUserTask(body);
        call.enqueue(new Callback<UserTaskbean>() {
            @Override
            public void onResponse(Call<UserTaskbean> call, Response<UserTaskbean> response) {
                // A null body leaves the rows and the flags from any earlier response as they
                // were, and only closes the dialog.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                share = response.body().getShare();
                show = response.body().getShow();
                showCommit = response.body().getShowCommit();
                signIn = response.body().getSignIn();
                // Each of the four flags maps the same way: "1" selects the view and shows the
                // done label, and any other value, including null, deselects it and shows the
                // start label.
                if ("1".equals(signIn)) {
                    tvSign.setSelected(true);
                    tvSign.setText("已签到");
                } else {
                    tvSign.setSelected(false);
                    tvSign.setText("立即签到");
                }

                if ("1".equals(show)) {
                    tvShaishai.setSelected(true);
                    tvShaishai.setText("已完成");
                } else {
                    tvShaishai.setSelected(false);
                    tvShaishai.setText("开始任务");
                }

                if ("1".equals(showCommit)) {
                    tvZan.setSelected(true);
                    tvZan.setText("已完成");
                } else {
                    tvZan.setSelected(false);
                    tvZan.setText("开始任务");
                }
                if ("1".equals(share)) {
                    tvShareHy.setSelected(true);
                    tvShareHy.setText("已完成");
                } else {
                    tvShareHy.setSelected(false);
                    tvShareHy.setText("开始任务");
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserTaskbean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }
    public void getSign(){
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getSignIn(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {

                // Only a result of "SUCCESS" marks the sign row done, stores the sign state and
                // shows a toast and a dialog. Any other result just closes the loading dialog.
                if (response.body()==null){
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        tvSign.setSelected(true);
                        tvSign.setText("已签到");
                        // The sign state is also kept in preferences under "signstate". The signIn
                        // field is not updated here, so it changes only when getUserTask next
                        // runs.
                        PreferencesUtil.putString("signstate", "1");
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        Toast.makeText(RwxtFlightBActivity.this,"已签到",Toast.LENGTH_SHORT).show();
                        new AlertDialog.Builder(RwxtFlightBActivity.this).setMessage("每日签到飞行币+1").setPositiveButton("确定", null).show();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * All six bound views share this handler. The back icon finishes the activity, and each task
     * row acts only when its flag is "0", so a tap before the task data loads, or on a completed
     * task, returns without effect.
     */
    @OnClick({R.id.topbar_iv_center, R.id.tv_sign, R.id.tv_shaishai, R.id.tv_zan, R.id.tv_share_hy, R.id.tv_share_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_sign:
                if ("0".equals(signIn)){
                    getSign();
                }else{
                    return;
                }
                break;
            case R.id.tv_shaishai:
                if ("0".equals(show)) {
                    // Both the show row and the commit row open CircleActivity. Their new flags
                    // are picked up when onResume runs on return.
                    startActivity(new Intent(this, CircleActivity.class));
                } else {
                    return;
                }
                break;
            case R.id.tv_zan:
                if ("0".equals(showCommit)) {
                    startActivity(new Intent(this, CircleActivity.class));
                } else {
                    return;
                }
                break;
            case R.id.tv_share_hy:
                if ("0".equals(share)) {
                    startActivity(new Intent(this, ShareEwmActivity.class));
                } else {
                    return;
                }
                break;
            // The register row has no flag check and always opens ShareEwmActivity, the same
            // screen the share row opens.
            case R.id.tv_share_register:
                startActivity(new Intent(this, ShareEwmActivity.class));
                break;
        }
    }
}
