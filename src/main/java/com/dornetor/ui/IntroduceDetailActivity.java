/*
 * Shows an explanation page in a WebView and lets a logged-in user add or remove the item stored
 * under "newsid" in their collection. onCreate binds the views, reads the stored user id and loads
 * the page. A tap on the collect text checks login, then sends either an add or a delete request
 * through Retrofit. The collect text's selected state records whether the item is collected: it
 * picks which request a tap sends and changes only when the server answers SUCCESS. Both requests
 * show the shared loading dialog and dismiss it on every outcome.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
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
import retrofit2.Response;

public class IntroduceDetailActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.wb_help)
    WebView wbHelp;
    @Bind(R.id.tv_collect)
    TextView tvCollect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_detail);
        // Binding must follow setContentView, since the lookups search the layout just set, and
        // precede the use of wbHelp below.
        ButterKnife.bind(this);
        // init has to run before the getString call below and before the click handlers read or
        // write preferences.
        PreferencesUtil.init(this);
        // Read on creation; both click handlers read it again before checking, so logging in
        // elsewhere is seen on the next tap.
        userId = PreferencesUtil.getString("userid");
        WebSettings webSettings = wbHelp.getSettings();
        //设置WebView属性,保证可以加载html脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        // The page address is the API base plus a fixed path, so it follows whichever server
        // Api.BASEURL names.
        wbHelp.loadUrl(Api.BASEURL + "f/meibang/mbfxExplanation/coupon");
    }

    /**
     * One handler serves the back icon and the title icon; the clicked view's id picks the branch.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // When logged out, "islogin" is set to "1" and committed before the login screen
                // opens. When userId is non-empty this tap does nothing.
                userId = PreferencesUtil.getString("userid");
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                }
                break;
        }
    }


    /**
     * Asks the server to add the item to the user's collection and returns at once; the result
     * arrives in the callback below.
     */
    public void getCollect() {

        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("4");
        // The "0" fallback is never reached from the collect tap, which calls this only after
        // finding userId non-empty.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString(
                "newsid"));
        Gson gson = new Gson();
        // HomeIn is serialized to JSON with Gson and sent as the raw request body, labelled
        // text/html rather than as JSON.
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);

        // 根据MediaType.parse()方法中的约定，创建请求正文RequestBody即可
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCollect(body);
        // On Android, Retrofit delivers these callbacks on the main thread, so the view and Toast
        // calls inside run there.
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Every branch dismisses the dialog, so a null body, a non-SUCCESS result or a
                // network failure all end the loading state. Only SUCCESS marks tvCollect as
                // selected.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {

                        tvCollect.setSelected(true);
                        Toast.makeText(IntroduceDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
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
     * Sends the same payload as getCollect to the delete endpoint. On SUCCESS it clears
     * tvCollect's selected state so the next tap collects again.
     */
    public void getDelCollection() {

        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("4");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString(
                "newsid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);

        // 根据MediaType.parse()方法中的约定，创建请求正文RequestBody即可
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelCollection(body);
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {

                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(IntroduceDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                        tvCollect.setSelected(false);
                        mLoadingDialog.dismiss();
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
     * Holds the request last built by either method; each call replaces it with a new instance.
     */
    HomeIn homeIn;

    /**
     * Example: logged in with tvCollect unselected, a tap calls getCollect. A SUCCESS answer
     * selects it, so the next tap calls getDelCollection. If a request fails, the selection is
     * unchanged and the next tap repeats the same request.
     */
    @OnClick(R.id.tv_collect)
    public void onViewClicked() {
        userId = PreferencesUtil.getString("userid");
        // The logged-out path matches the title icon's: set the flag, warn, and open the login
        // screen without sending anything.
        if (userId.isEmpty()) {
            PreferencesUtil.putString("islogin", "1");
            PreferencesUtil.commit();
            Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, NewsLoginActivity.class));
        } else {
            // 已收藏则取消收藏, 否则收藏
            if (tvCollect.isSelected()) {
                getDelCollection();
            } else {
                getCollect();
            }
        }

    }
}
