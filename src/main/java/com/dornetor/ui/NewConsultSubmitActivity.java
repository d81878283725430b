/*
 * Shows the details of one listing whose id is stored in preferences under "consult_id", and lets
 * the user mark it as collected or not, call its contact number, or go on to a follow-up screen.
 * onCreate binds the views, reads the stored user id and starts two asynchronous Retrofit
 * requests, each sending a Gson-serialised JSON body. The detail response fills the text fields,
 * sets the collect icon and isColl, and adds image URLs to strings, which the carousel adapter
 * pages through. Clicks on the collect icon call either getCollect or getDelCollection depending
 * on isColl. Actions that need a user send people with an empty user id to the login screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.dornetor.bean.AircraftSalesDetailBean;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.view.TelDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewConsultSubmitActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.title_collect)
    ImageView titleCollect;
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.telLinear)
    LinearLayout telLinear;
    @Bind(R.id.bland)
    TextView bland;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.origin)
    TextView origin;
    @Bind(R.id.prive)
    TextView prive;
    @Bind(R.id.newlease_wantLease)
    TextView wantBtn;
    @Bind(R.id.web)
    TextView remarks;
    /**
     * Request object shared by getData, getCollect and getDelCollection; each call replaces it
     * with a new instance before filling it.
     */
    private HomeIn homeIn;
    private BannerIn bannerIn;
    /**
     * Set from the banner response; the carousel adapter reads strings, not this list.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    /**
     * Stays null until the detail response reports a collection state of "0" or "1"; while it is
     * null, a logged-in user's tap on the collect icon matches neither branch and does nothing.
     */
    private Boolean isColl;

    /**
     * Kept as a field so the dialog's button listeners can dismiss it; a new dialog is built on
     * each tap of the phone row.
     */
    TelDialog telDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_consult_submit);
        ButterKnife.bind(this);


        // PreferencesUtil must be initialised with this context before any getString or putString
        // call in this class.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Both requests run at the same time, and each success installs a new adapter on the
        // carousel, so whichever response arrives last decides the adapter; both adapters read the
        // same strings list.
        getbannerlist();
        getData();


    }

    /**
     * Loads the listing details for the stored "consult_id", sending the user id along with it.
     */
    private void getData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty stored user id is sent as "2"; a non-empty one is sent unchanged.
        if (userId.isEmpty()) {
            homeIn.setUserId("2");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        homeIn.setAircraftSalesId(PreferencesUtil.getString("consult_id"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The body is the Gson JSON string, labelled with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<AircraftSalesDetailBean> call = apiService.getAircraftSalesDetail(body);
        call.enqueue(new Callback<AircraftSalesDetailBean>() {
            @Override
            public void onResponse(Call<AircraftSalesDetailBean> call, Response<AircraftSalesDetailBean> response) {
                // Retrofit leaves body() null when the response is not successful, so in that case
                // only the loading dialog is closed.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // The title joins brand and model with one space, so brand "X" and model
                        // "Y" show as "X Y".
                        titleText.setText(response.body().getBrand() + " " + response.body().getModel());
                        name.setText(response.body().getModel());
                        tel.setText(response.body().getContactNumber());
                        bland.setText(response.body().getBrand());
                        type.setText(response.body().getModel());
                        origin.setText(response.body().getOrigin());
                        prive.setText(response.body().getPrice());
                        remarks.setText(response.body().getRemarks());
                        //  保存收藏状态
                        if (response.body().getCollectionState().equals("0")) {
                            titleCollect.setImageResource(R.drawable.ic_collect_normal);
                            isColl = false;
                        } else if (response.body().getCollectionState().equals("1")) {
                            titleCollect.setImageResource(R.mipmap.ic_collect_slices);
                            isColl = true;
                        }
                        // The three image fields are added in order, so after one detail response
                        // the carousel has three pages in the order image, image2, image3.
                        strings.add(response.body().getImage());
                        strings.add(response.body().getImage2());
                        strings.add(response.body().getImage3());
                        rollViewPager.setAdapter(new TestNormalAdapter());
                        rollViewPager.setHintView(new ColorPointHintView(NewConsultSubmitActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                        rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });

                        // The listing's share URL is saved and committed under "lease_share_url"
                        // for other code to read from preferences.
                        PreferencesUtil.putString("lease_share_url", response.body().getShareUrl());
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();

                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<AircraftSalesDetailBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewConsultSubmitActivity.this, "网络异常");
                t.toString();
            }
        });
    }

    //取得广告信息
    public void getbannerlist() {
        // Requests banner data of type "1"; on success it stores the returned list in beanlist and
        // installs a fresh carousel adapter.
        mLoadingDialog.show();
        bannerIn = new BannerIn();
        bannerIn.setType("1");
        Gson gson = new Gson();
        String route = gson.toJson(bannerIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<BannerBean> call = apiService.getbanner(body);
        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        beanlist = response.body().getData();
                        rollViewPager.setAdapter(new TestNormalAdapter());
                        rollViewPager.setHintView(new ColorPointHintView(NewConsultSubmitActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                        rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    /**
     * Image URLs for the carousel, filled only by the detail response; until it arrives the
     * adapter's count is 0 and no pages are shown.
     */
    List<String> strings = new ArrayList<>();

    /**
     * Builds one full-size, centre-cropped ImageView per page and loads strings.get(position) into
     * it with Glide; default_error is shown while loading and when loading fails.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {


        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("--img---", String.valueOf(strings.get(position)));
            Glide.with(NewConsultSubmitActivity.this).load(strings.get(position))
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(view);

            return view;
        }

        @Override
        public int getCount() {
            // The count comes from strings, so every position passed to getView falls within the
            // list.
            return strings.size();
        }

    }

    //收藏
    public void getCollect() {
        // Marks the listing as collected by sending type "1", the user id (an empty one becomes
        // "0") and "consult_id" as the collection id.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("1");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("consult_id"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCollect(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // isColl and the icon change only on a SUCCESS result, so after a failure
                        // the next tap tries to collect again.
                        isColl = true;
                        titleCollect.setImageResource(R.mipmap.ic_collect_slices);
                        ToastUtil.showShort(NewConsultSubmitActivity.this, "已收藏");
                        mLoadingDialog.dismiss();
                    } else {
                        ToastUtil.showShort(NewConsultSubmitActivity.this, "网络异常");
                        mLoadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                ToastUtil.showShort(NewConsultSubmitActivity.this, "网络异常");
                mLoadingDialog.dismiss();
                t.toString();
            }
        });

    }

    //取消收藏
    public void getDelCollection() {
        // Removes the listing from the collection using the same body fields as getCollect, sent
        // to the delete endpoint.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("1");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("consult_id"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelCollection(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        ToastUtil.showShort(NewConsultSubmitActivity.this, "取消收藏");
                        // Setting isColl back to false makes the next tap on the icon call
                        // getCollect.
                        isColl = false;
                        titleCollect.setImageResource(R.drawable.ic_collect_normal);
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        ToastUtil.showShort(NewConsultSubmitActivity.this, "网络异常");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewConsultSubmitActivity.this, "网络异常");
                t.toString();
            }
        });

    }

    /**
     * Handles clicks for all five bound clickable views, choosing the action by view id.
     */
    @OnClick({R.id.title_back, R.id.title_share, R.id.title_collect, R.id.telLinear, R.id.newlease_wantLease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_collect:
                // With no stored user id, sets "islogin" to "1", commits it, shows a toast and
                // opens the login screen instead of changing the collection.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(NewConsultSubmitActivity.this, "请先登录再进行其他操作");
                    Intent intent = new Intent(NewConsultSubmitActivity.this, NewsLoginActivity.class);
                    startActivity(intent);
                } else {
                    // Comparing through Boolean.FALSE.equals and Boolean.TRUE.equals avoids
                    // unboxing isColl, which is null until the detail response sets it.
                    if (Boolean.FALSE.equals(isColl)) {
                        getCollect();
                    } else if (Boolean.TRUE.equals(isColl)) {
                        getDelCollection();
                    }
                }
                break;
            case R.id.telLinear:
                telDialog = new TelDialog(NewConsultSubmitActivity.this);
                telDialog.setTitle("联系电话");
                // The dialog shows the number currently in the tel view, and the dial intent reads
                // that same text when the button is pressed.
                telDialog.setMessage(tel.getText().toString());
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.getText().toString()));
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
                break;
            case R.id.newlease_wantLease:
                // Uses the same login check as the collect icon; a logged-in user goes to
                // GjzxSubmitActivity.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(NewConsultSubmitActivity.this, "请先登录再进行其他操作");
                    Intent intent = new Intent(this, NewsLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewConsultSubmitActivity.this, GjzxSubmitActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
