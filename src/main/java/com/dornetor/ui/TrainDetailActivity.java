/*
 * Shows the details of one training course with a header image, four swipeable tabs and bottom
 * actions for collecting, calling and booking. On creation it reads the user, school and train ids
 * from preferences and requests the course detail. The reply sets the collection icon, keeps the
 * contact phone and copies many course fields into preferences. The tabs and pager are built at
 * the same time. Clicks go through one handler: collection toggles between the collect and
 * remove-collection requests based on isColl, and the collect and booking actions first require a
 * logged-in user.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.SchoolDetailBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.DirectoryFragment;
import com.dornetor.ui.fragment.PingjiaFragment;
import com.dornetor.ui.fragment.TrainIntroduceFragment;
import com.dornetor.ui.fragment.TrainLiuchengFragment;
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

public class TrainDetailActivity  extends BaseActivity {

    /**
     * Holds the tab labels, kept index-aligned with tabFragments. Label i titles page i.
     */
    private List<String> tabIndicators;
    /**
     * Filled from tabIndicators in the same order, one fragment per label.
     */
    private List<Fragment> tabFragments;
    ContentPagerAdapter contentAdapter;
    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_collection_activity_flight_detail_new)
    ImageView ivCollectionActivityFlightDetailNew;
    @Bind(R.id.newtraindetail_shoucang)
    LinearLayout newtraindetailShoucang;
    @Bind(R.id.iv_consult_activity_flight_detail_new)
    ImageView ivConsultActivityFlightDetailNew;
    @Bind(R.id.newtraindetail_zixun)
    LinearLayout newtraindetailZixun;
    @Bind(R.id.newtraindetail_yuding)
    TextView newtraindetailYuding;
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.image)
    ImageView image;

    private HomeIn homeIn;
    /**
     * trainId and schoolId come from preferences in onCreate. tel stays null until the detail
     * reply supplies the company phone.
     */
    String trainId, tel, schoolId;
    /**
     * Tracks whether this course is collected. The detail reply sets it first, and only successful
     * collect or remove-collection replies change it after that, so it decides which request the
     * next click sends.
     */
    private Boolean isColl = false;

    TelDialog telDialog;

    /**
     * getdetail only queues a network call, so the tabs are set up right away. Its reply updates
     * the views later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);
        ButterKnife.bind(this);
        userId = PreferencesUtil.getString("userid");
        schoolId = PreferencesUtil.getString("schoolId");
        trainId = PreferencesUtil.getString("trainId");
        getdetail();
        klineinitTab();
        klineinitContent();
    }

    /**
     * The request body is a HomeIn serialized to JSON. When userId is empty, count is set to "2"
     * instead; for example, userId "17" gives count "17", and "" gives count "2".
     */
    private void getdetail() {
        HomeIn homeIn = new HomeIn();
        homeIn.setTrainId(trainId);
        homeIn.setId(schoolId);
        if (userId.isEmpty()){
            homeIn.setCount("2");
        }else {
            homeIn.setCount(userId);
        }
        final Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON is sent with a text/html content type and UTF-8 charset, not application/json.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<SchoolDetailBean> call = apiService.getJoinCompanyListDetail(body);
        // Retrofit runs these callbacks on the Android main thread, which is why they can update
        // views directly.
        call.enqueue(new Callback<SchoolDetailBean>() {
            @Override
            public void onResponse(Call<SchoolDetailBean> call, Response<SchoolDetailBean> response) {
                // A reply without a body, or with a result other than "SUCCESS", changes nothing
                // and shows nothing.
                if (response.body() == null) {
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {

                        // Only "1" and "0" are handled. Any other state leaves the icon as it is
                        // and isColl at its current value.
                        if (response.body().getData().getCollectionState().equals("1")){
                            isColl = true;
                            ivCollectionActivityFlightDetailNew.setImageResource(R.mipmap.ic_collect_slices);
                        }else  if(response.body().getData().getCollectionState().equals("0")){
                            isColl = false;
                            ivCollectionActivityFlightDetailNew.setImageResource(R.drawable.ic_collect_normal);
                        }
                        tel = response.body().getData().getCompanyTel();

                        // Course fields are saved under fixed preference keys. time and count go
                        // through "" + so they are stored as strings whatever their type.
                        PreferencesUtil.putString("train_title", response.body().getData().getTitle());
                        PreferencesUtil.putString("train_price", response.body().getData().getPrice());
                        PreferencesUtil.putString("train_date", response.body().getData().getCompanyDate());
                        PreferencesUtil.putString("train_detail", response.body().getData().getDetail());
                        PreferencesUtil.putString("train_targetuser", response.body().getData().getTargetUser());
                        PreferencesUtil.putString("school_logo", response.body().getData().getLogo());//logo
                        PreferencesUtil.putString("school_time", "" + response.body().getData().getTime());
                        PreferencesUtil.putString("school_count", "" + response.body().getData().getCount());
                        PreferencesUtil.putString("school_name", response.body().getData().getCompanyName());
                        PreferencesUtil.putString("train_mulu", response.body().getData().getMuLu());
                        PreferencesUtil.putString("train_process", response.body().getData().getTrain_process());
                        // The puts above are only persisted once commit runs.
                        PreferencesUtil.commit();

                        // Loads image3 into the header with center crop and a fade-in. The
                        // default_error picture shows while loading and if the load fails.
                        Glide.with(getApplicationContext())
                                .load(response.body().getData().getImage3())
                                .placeholder(R.mipmap.default_error)
                                .error(R.mipmap.default_error)
                                .centerCrop()
                                .crossFade()
                                .into(image);

                    }
                }
            }

            @Override
            public void onFailure(Call<SchoolDetailBean> call, Throwable t) {
                ToastUtil.showShort(TrainDetailActivity.this, "网络异常");
            }
        });
    }

    /**
     * Sets fixed, non-scrolling tabs, black text with blue for the selected tab, a blue indicator
     * and no elevation, then links the tabs to the pager. The adapter is only attached later, in
     * klineinitContent.
     */
    public void klineinitTab() {
        //设置滑动或者固定
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        //设置文本选中的文本颜色，未选中的文本颜色
        slidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.black3333), ContextCompat.getColor(this, R.color.blue_btn));
        //设置指示器的颜色
        slidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        //设置Tab阴影
        ViewCompat.setElevation(slidingTabs, 0);
        slidingTabs.setupWithViewPager(viewpager);
    }

    /**
     * Builds four pages. The switch matches on the label text, so a label without a matching case
     * gets no fragment. tabFragments would then be shorter than tabIndicators, and the adapter's
     * count would no longer match its items.
     */
    public void klineinitContent() {

        tabIndicators = new ArrayList<>();
        tabIndicators.add("介绍");
        tabIndicators.add("目录");
        tabIndicators.add("流程");
        tabIndicators.add("评价");

        tabFragments = new ArrayList<>();
        for (String tabIndicator : tabIndicators) {
            switch (tabIndicator) {

                case "介绍":
                    tabFragments.add(new TrainIntroduceFragment());
                    break;
                case "目录":
                    tabFragments.add(new DirectoryFragment());
                    break;
                case "流程":
                    tabFragments.add(new TrainLiuchengFragment());
                    break;
                case "评价":
                    tabFragments.add(new PingjiaFragment());
                    break;

            }
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(contentAdapter);
    }

    /**
     * Sends the request to collect this course. The loading dialog shown here is dismissed on
     * every reply and failure path below. userId falls back to "0" when empty, although the click
     * handler only calls this when userId is not empty.
     */
    public void getCollect() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("3");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(trainId);
        homeIn.setId(schoolId);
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
                        // Only a "SUCCESS" result switches the icon to collected and flips isColl.
                        // Any other result just closes the dialog without a message.
                        isColl = true;
                        ivCollectionActivityFlightDetailNew.setImageResource(R.mipmap.ic_collect_slices);
                        ToastUtil.showShort(TrainDetailActivity.this, "已收藏");
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    // 取消收藏
    public void getDelCollection() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("3");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(trainId);
        homeIn.setId(schoolId);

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
                        ToastUtil.showShort(TrainDetailActivity.this, "取消收藏");
                        isColl = false;
                        ivCollectionActivityFlightDetailNew.setImageResource(R.drawable.ic_collect_normal);
                        // Nothing was put into preferences before this commit, so it only flushes
                        // earlier pending writes.
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        ToastUtil.showShort(TrainDetailActivity.this, "网络异常");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(TrainDetailActivity.this, "网络异常");
                t.toString();
            }
        });
    }

    /**
     * One handler serves five ids. The title_share id is bound here but has no case, so its clicks
     * do nothing.
     */
    @OnClick({R.id.title_back, R.id.title_share, R.id.newtraindetail_shoucang, R.id.newtraindetail_zixun, R.id.newtraindetail_yuding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.newtraindetail_shoucang:
                // With no user, the click sets the "islogin" preference to "1", shows a toast and
                // opens NewsLoginActivity, and the collection is left unchanged.
                if (userId.isEmpty()){ //未登录
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(TrainDetailActivity.this,"请先登录再进行其他操作");
                    startActivity(new Intent(TrainDetailActivity.this,NewsLoginActivity.class));
                }else {
                    if (!isColl){
                        getCollect();
                    }else if (isColl){
                        getDelCollection();
                    }
                }
                break;

            case R.id.newtraindetail_zixun:
                // tel is empty until the detail reply arrives, and stays empty if that request
                // failed, so the dialog needs a number first.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.showShort(TrainDetailActivity.this, "网络异常");
                    break;
                }
                telDialog = new TelDialog(TrainDetailActivity.this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(tel);
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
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
            case R.id.newtraindetail_yuding:
                if (userId.isEmpty()){ //未登录
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(TrainDetailActivity.this,"请先登录再进行其他操作");
                    startActivity(new Intent(TrainDetailActivity.this,NewsLoginActivity.class));
                }else {
                    Intent intent = new Intent(TrainDetailActivity.this,AuditActivity.class);
                    // The train id is written back to preferences before AuditActivity starts.
                    PreferencesUtil.putString("trainId", trainId);
                    PreferencesUtil.commit();
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Serves the pre-built fragments and labels by position.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance built in klineinitContent for this position, not
            // a new one.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the label list, so it relies on tabFragments having the
            // same length.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

}
