/*
 * Shows a message page in a WebView, with the title and URL taken from the "message_title" and
 * "message_url" preferences. The collect button toggles whether the item named by the "newsid"
 * preference is in the user's collection. Its selected state decides between getCollect and
 * getDelCollection, and each request's success handler flips that state. Both requests send the
 * same JSON body through Retrofit and show mLoadingDialog until a response or failure arrives. An
 * empty "userid" sends the user to NewsLoginActivity instead.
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
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity {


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
    HomeIn homeIn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_detail);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        // userId is read here and again in the click handlers below, which treat an empty value as
        // logged out.
        userId = PreferencesUtil.getString("userid");
        topbarTvTitle.setText(PreferencesUtil.getString("message_title"));
        WebSettings webSettings = wbHelp.getSettings();

        // JavaScript and file access are enabled for the loaded page, and built-in zoom controls
        // let the user zoom it.
        webSettings.setJavaScriptEnabled(true);//允许JS
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // The URL comes straight from preferences, and whatever value was stored there is loaded
        // as is.
        wbHelp.loadUrl(PreferencesUtil.getString("message_url"));
    }


    /**
     * Here the right top-bar view only checks login: when a user id is stored, the click does
     * nothing.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                userId = PreferencesUtil.getString("userid");
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(MessageDetailActivity.this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(MessageDetailActivity.this, NewsLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Adds the item to the collection. mLoadingDialog is shown first, and every callback path
     * dismisses it, so the dialog does not stay up after the request ends.
     */
    public void getCollect() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("4");
        // An empty userId is sent as "0". The click handler calls this only with a non-empty id,
        // so the fallback matters only for other callers.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("newsid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The body is the Gson JSON of homeIn, sent under a text/html UTF-8 media type rather than
        // a JSON one.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;" + "charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCollect(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // A null body, as Retrofit gives for an unsuccessful HTTP status, only closes the
                // dialog and leaves the button unchanged.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {

                    // Only a result equal to "SUCCESS" marks the button selected, so the next tap
                    // sends a removal instead.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        tvCollect.setSelected(true);
                        Toast.makeText(MessageDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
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
     * Mirrors getCollect with the same body but calls getDelCollection; on success it clears the
     * selected state, so the next tap adds the item again.
     */
    public void getDelCollection() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("4");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("newsid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;" + "charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelCollection(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(MessageDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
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
    @OnClick(R.id.tv_collect)
    public void onViewClicked() {
        // Re-read on each tap so that a login completed in NewsLoginActivity counts on return
        // without recreating this screen.
        userId = PreferencesUtil.getString("userid");
        if (userId.isEmpty()) {
            PreferencesUtil.putString("islogin", "1");
            PreferencesUtil.commit();
            Toast.makeText(MessageDetailActivity.this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MessageDetailActivity.this, NewsLoginActivity.class));
        } else {
            // The button's selected state is this screen's only record of whether the item is
            // collected. Nothing in this class sets it before the first tap, so that tap follows
            // whatever state the layout gives it.
            if (tvCollect.isSelected()) {
                getDelCollection();
            } else {
                getCollect();
            }
        }
    }
}
