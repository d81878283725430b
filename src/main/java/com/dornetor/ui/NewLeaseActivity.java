/*
 * Shows one aircraft lease. onCreate reads the stored user id, then starts two asynchronous
 * requests: a banner list, and the lease detail for the id kept under "lease_id". The detail reply
 * fills the text views, web view, favourite icon and image carousel, then stores the lease id and
 * share URL back into preferences. Clicks go through onViewClicked, which sends users with no id
 * to login and otherwise toggles the favourite through getCollect or getDelCollection based on
 * isColl. Every request serializes an input bean to JSON with Gson, posts it as the body, and
 * dismisses the loading dialog in each callback branch.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AircraftLeaseDetailBean;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLeaseActivity extends BaseActivity {
    @Bind(R.id.newlease_back)
    ImageView newleaseBack;
    @Bind(R.id.newlease_title)
    TextView newleaseTitle;
    @Bind(R.id.newlease_collect)
    ImageView newleaseCollect;
    @Bind(R.id.newlease_share)
    ImageView newleaseShare;
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @Bind(R.id.newlease_name)
    TextView newleaseName;
    @Bind(R.id.newlease_address)
    TextView newleaseAddress;
    @Bind(R.id.newlease_addressLinear)
    LinearLayout newleaseAddressLinear;
    @Bind(R.id.newlease_web)
    WebView newleaseWeb;
    @Bind(R.id.newlease_remarks)
    TextView newleaseRemarks;
    @Bind(R.id.newlease_wantLease)
    TextView newleaseWantLease;
    /**
     * Filled by the banner reply, but the carousel adapter reads only strings.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();//返回参数

    /**
     * Holds the carousel image URLs. Each successful detail reply appends three entries, so the
     * list grows from 0 to 3 after the first reply and to 6 after a second.
     */
    List<String> strings = new ArrayList<>();
    private HomeIn homeIn;
    private BannerIn bannerIn;
    /**
     * Stays null until a detail reply carries collection state "0" or "1". While it is null,
     * tapping the favourite icon sends no request.
     */
    private Boolean isColl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lease);
        ButterKnife.bind(this);

        // init must run before getString. userId and mLoadingDialog are inherited from
        // BaseActivity, since neither is declared in this class.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        //展示加载圈
        mLoadingDialog.show();
        // Both requests run at the same time, each one shows the dialog again, and either may
        // reply first.
        getbannerlist();
        getAircraftLeaseDetail();
    }
    /*飞机租赁详情*/
    public void getAircraftLeaseDetail() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty stored id is sent as user "2", and any other id is sent unchanged.
        if (userId.isEmpty()) {
            homeIn.setUserId("2");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        // The lease id is read from preferences here, and a successful reply writes the server's
        // id back under the same key.
        homeIn.setAircraftLeaseId(PreferencesUtil.getString("lease_id"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The body is the JSON string labelled text/html in UTF-8, the same form every request in
        // this class uses.
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<AircraftLeaseDetailBean> call = apiService.getAircraftLeaseDetail(body);
        call.enqueue(new Callback<AircraftLeaseDetailBean>() {
            @Override
            public void onResponse(Call<AircraftLeaseDetailBean> call, Response<AircraftLeaseDetailBean> response) {

                // A null body or any result other than SUCCESS only dismisses the dialog and
                // leaves the views unchanged.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals(("SUCCESS"))) {
                    newleaseTitle.setText(response.body().getTitle());
                    newleaseRemarks.setText(response.body().getRemarks());
                    // The name row shows the title, the same text as the header.
                    newleaseName.setText(response.body().getTitle());
                    newleaseAddress.setText(response.body().getAddress());
                    // State "0" shows the empty icon and sets isColl to false, and "1" shows the
                    // filled icon and sets it to true. Any other value leaves both the icon and
                    // isColl unchanged.
                    if (response.body().getCollectionState().equals("0")) {
                        newleaseCollect.setImageResource(R.drawable.ic_collect_normal);
                        isColl = false;
                    } else if (response.body().getCollectionState().equals("1")) {
                        newleaseCollect.setImageResource(R.mipmap.ic_collect_slices);
                        isColl=true;
                    }
                    // The web view loads the URL stored under "lease_url", not one taken from this
                    // reply.
                    newleaseWeb.loadUrl(PreferencesUtil.getString("lease_url"));
                    strings.add(response.body().getImage());
                    strings.add(response.body().getImage2());
                    strings.add(response.body().getImage3());

                    // A new adapter is set after strings is filled, so the carousel picks up the
                    // new count, for example 3 after the first reply.
                    rollViewPager.setAdapter(new TestNormalAdapter());
                    rollViewPager.setHintView(new ColorPointHintView(NewLeaseActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                    // Item taps are received and ignored.
                    rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
                    // The stored lease id and share URL take effect once commit runs.
                    PreferencesUtil.putString("lease_id", response.body().getAircraftLeaseId());
                    PreferencesUtil.putString("lease_share_url", response.body().getShareUrl());
                    PreferencesUtil.commit();

                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AircraftLeaseDetailBean> call, Throwable t) {
                // On failure the views keep their earlier content, and the user sees a toast.
                t.toString();
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewLeaseActivity.this, "网络异常");
            }
        });
    }
    /*获取轮播图*/
    public void getbannerlist() {
        mLoadingDialog.show();
        bannerIn = new BannerIn();
        bannerIn.setType("1");
        Gson gson = new Gson();
        String route = gson.toJson(bannerIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<BannerBean> call = apiService.getbanner(body);
        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {

                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals(("SUCCESS"))) {
                    mLoadingDialog.dismiss();
                    beanlist = response.body().getData();
                    rollViewPager.setAdapter(new TestNormalAdapter());
                    rollViewPager.setHintView(new ColorPointHintView(NewLeaseActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                    rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                // Failure here only dismisses the dialog and shows no toast.
                t.toString();
                mLoadingDialog.dismiss();

            }
        });

    }

    /**
     * Handles clicks from the same five ids the view binder wires up. The share and address cases
     * exist but do nothing.
     */
    @OnClick({R.id.newlease_wantLease, R.id.newlease_back, R.id.newlease_collect, R.id.newlease_share, R.id.newlease_addressLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newlease_wantLease:
                // With an empty userId, "islogin" is set to "1" and committed, a toast is shown,
                // and NewsLoginActivity opens. Otherwise LeaseSubmitActivity opens.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(this, "请先登录再进行其他操作");
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    startActivity(new Intent(this, LeaseSubmitActivity.class));
                }
                break;
            case R.id.newlease_back:
                finish();
                break;
            case R.id.newlease_collect:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(this, "请先登录再进行其他操作");
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    // Calling equals on the Boolean constants tolerates a null isColl, in which
                    // case neither branch runs. When isColl is true, the tap calls
                    // getDelCollection.
                    if (Boolean.FALSE.equals(isColl)) {
                        getCollect();
                    }else if (Boolean.TRUE.equals(isColl)){
                        getDelCollection();
                    }
                }
                break;
            case R.id.newlease_share:
                break;
            case R.id.newlease_addressLinear:
                break;
        }
    }
    /*点击收藏*/
    public void getCollect() {
        // Adds the lease to favourites. It sends the same body as getDelCollection (type "2", the
        // user id, and the lease id as collection id), and only the endpoint differs. Calls from
        // onViewClicked always have a non-empty userId, so the "0" fallback is not used on that
        // path.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("2");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("lease_id"));// 收藏id ----飞机id
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCollect(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {

                    // isColl and the icon change only on SUCCESS. Any other result leaves them
                    // unchanged and shows a toast.
                    isColl = true;
                    newleaseCollect.setImageResource(R.mipmap.ic_collect_slices);
                    ToastUtil.showShort(NewLeaseActivity.this, "已收藏");
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    ToastUtil.showShort(NewLeaseActivity.this, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewLeaseActivity.this, "网络异常");
            }
        });
    }
    /*删除收藏*/
    public void getDelCollection() {
        // Removes the lease from favourites with the same request body as getCollect.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("2");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("lease_id"));// 收藏id ----飞机id
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelCollection(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // 判断body是否为空
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {

                    ToastUtil.showShort(NewLeaseActivity.this, "取消收藏");
                    isColl = false;
                    // After this flip the next tap on the icon calls getCollect.
                    newleaseCollect.setImageResource(R.drawable.ic_collect_normal);
                    // 按键保存
                    PreferencesUtil.commit();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    ToastUtil.showShort(NewLeaseActivity.this, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewLeaseActivity.this, "网络异常");
                t.toString();
            }
        });
    }

    /**
     * Supplies carousel pages, building a new ImageView on every getView call for the URL at that
     * position in strings.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page fills the whole carousel and crops the image to fit.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Logs each URL at error level as its page is built.
            Log.e("--img---", String.valueOf(strings.get(position)));

            // Glide shows default_error while loading and again if the load fails, then
            // cross-fades in the center-cropped image.
            Glide.with(NewLeaseActivity.this).load(strings.get(position))
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error).centerCrop().crossFade().into(view);

            return view;
        }

        @Override
        public int getCount() {
            // Returns zero until the first successful detail reply, so the carousel shows no pages
            // before then.
            return strings.size();
        }
    }
}
