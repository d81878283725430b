/*
 * Builds a service page whose title is set in onCreate. onCreate binds views and then starts two
 * Retrofit requests whose callbacks fill the texts, the web view and an image carousel. Both
 * requests show the inherited mLoadingDialog when they start and dismiss it in their callbacks.
 * The carousel adapter reads the strings list, which the hosted-index response fills with three
 * image addresses, and a successful response of either request installs a fresh adapter over it.
 * Clicks reach onViewClicked through the generated binder: the phone row opens a dial dialog, and
 * the repair button goes to login or to fault reporting depending on a stored user id.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HostedIndexBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.TelDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTrusteeshipActivity extends BaseActivity {

    /**
     * Image addresses read by TestNormalAdapter; the list is empty until getHostedIndex succeeds,
     * so an adapter set before then has zero pages.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Replaced by the banner response's data on success; TestNormalAdapter reads strings, not this
     * list.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.server_web)
    WebView serverWeb;
    @Bind(R.id.rr_server)
    LinearLayout rrServer;
    @Bind(R.id.ns_view)
    ScrollView nsView;
    @Bind(R.id.tv_want_repair)
    TextView tvWantRepair;
    /**
     * Kept as a field so the dialog's button callbacks can dismiss the same instance; each phone
     * click creates a new one.
     */
    TelDialog telDialog;
    private BannerIn bannerIn;
    private HomeIn homeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the bound ids in the
        // inflated layout; every view field stays null until bind returns.
        setContentView(R.layout.activity_new_trusteeship);
        ButterKnife.bind(this);
        // Read before getHostedIndex, which substitutes "0" when this id is empty.
        userId = PreferencesUtil.getString("userid");
        titleText.setText("飞机托管");
        titleShare.setVisibility(View.GONE);
        // Both requests are asynchronous and may finish in either order. Each success path sets a
        // new adapter on mRollViewPager, so the carousel shows whatever strings holds when the
        // later one runs.
        getHostedIndex();
        getbannerlist();
        // Applied right after enqueueing. Retrofit on Android delivers callbacks later on the main
        // thread, so these settings are in place before any adapter is set.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
    }

    @OnClick({R.id.title_back, R.id.title_share, R.id.ll_location, R.id.ll_phone, R.id.tv_want_repair})
    public void onViewClicked(View view) {
        // tv_phone_call has no statements of its own and falls through to the ll_phone branch.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_phone_call:
            case R.id.ll_phone:
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                // The dialog shows the number currently displayed, which is whatever
                // getHostedIndex last set, or the layout's own text before that.
                telDialog.setMessage(tvPhone.getText().toString());
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. The text is read again at tap time and prefixed to form
                        // the URI, so 123 becomes tel:123.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString()));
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
            case R.id.tv_want_repair:
                // Re-read at click time because the stored id can change after onCreate, for
                // example by logging in.
                userId = PreferencesUtil.getString("userid");
                if (userId.isEmpty()) {
                    // With no stored id, this saves islogin as "1", commits, warns and opens the
                    // login screen; fault reporting is reached only with a non-empty id.
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(NewTrusteeshipActivity.this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(NewTrusteeshipActivity.this, NewsLoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(NewTrusteeshipActivity.this, FaultDescriptionActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取轮播图
     */
    public void getbannerlist() {
        // Both requests use this same dialog, so the first callback to dismiss it hides it while
        // the other request may still be running.
        mLoadingDialog.show();
        bannerIn = new BannerIn();
        bannerIn.setType("1");
        Gson gson = new Gson();
        // Gson turns bannerIn, with only its type set, into the JSON text sent as the body under a
        // text/html utf-8 media type.
        String route = gson.toJson(bannerIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<BannerBean> call = apiService.getbanner(requestBody);
        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // Only a result of exactly "SUCCESS" changes the carousel.
                    mLoadingDialog.dismiss();
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // beanlist is replaced, but the adapter set next still draws its pages
                        // from strings.
                        beanlist = response.body().getData();
                        mRollViewPager.setAdapter(new NewTrusteeshipActivity.TestNormalAdapter());
                        mRollViewPager.setHintView(new ColorPointHintView(NewTrusteeshipActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                        // The item listener is empty, so tapping a page does nothing.
                        mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                    }
                }
            }


            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                // onFailure covers network and conversion errors; toString gives the throwable's
                // class name followed by its message.
                String msg = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NewTrusteeshipActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 飞机托管主页
     */
    public void getHostedIndex() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // TextUtils.isEmpty treats null and "" alike, so either becomes "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(null);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HostedIndexBean> call = apiService.getHostedIndex(requestBody);
        call.enqueue(new Callback<HostedIndexBean>() {
            @Override
            public void onResponse(Call<HostedIndexBean> call, Response<HostedIndexBean> response) {
                // Any exception in the success path, such as null data, ends here, closes the
                // dialog and shows the error; views already set stay set.
                try {
                    // Retrofit leaves the body null for a non-2xx response, and in that case only
                    // the dialog is closed.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            tvContent.setText(response.body().getData().getRemarks());
                            tvPhone.setText(response.body().getData().getContactNumber());
                            tvLocation.setText(response.body().getData().getContactAddress());
                            // Cleared first so a repeat call replaces the entries instead of
                            // appending. Each success adds exactly three, one per image getter,
                            // and Glide shows default_error for any that fail to load.
                            strings.clear();
                            strings.add(response.body().getData().getImage());
                            strings.add(response.body().getData().getImage2());
                            strings.add(response.body().getData().getImage3());
                            serverWeb.loadUrl(response.body().getData().getUrl());
                            PreferencesUtil.putString("trusteeship_share_url", response.body().getData().getShareUrl());
                            PreferencesUtil.commit();
                            // Setting a new adapter makes the carousel pick up the three entries
                            // just added.
                            mRollViewPager.setAdapter(new NewTrusteeshipActivity.TestNormalAdapter());
                            mRollViewPager.setHintView(new ColorPointHintView(NewTrusteeshipActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                            mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            // Dismissed only after every view is filled, so the dialog covers the
                            // page until the data is shown.
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Toast.makeText(NewTrusteeshipActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HostedIndexBean> call, Throwable t) {
                String msg = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NewTrusteeshipActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 轮播图适配器
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page gets a fresh ImageView that fills the container and is center-cropped, so
            // it shows exactly one image.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // position indexes strings directly and is valid from 0 to getCount() minus 1.
            // default_error is both the placeholder while loading and the image on failure, and
            // crossFade fades the result in.
            Glide.with(NewTrusteeshipActivity.this).load(strings.get(position)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(view);
            return view;
        }

        @Override
        public int getCount() {
            // Zero until getHostedIndex fills strings, three afterwards.
            return strings.size();
        }
    }
}
