/*
 * Shows one detail screen in two modes, chosen by the "type" preference: "1" shows a résumé and
 * "2" shows a job posting. onCreate reads the user, talent and type preferences and sets the title
 * and apply bar, then getTalentDetail posts a JSON request whose callback passes the result to
 * initView. initView fills one shared set of text views for the active mode, records the share
 * data and sets the favourite star. onViewClicked handles back, favourite, share and apply. The
 * star's selected state decides whether getCollect or getDelCollection runs, and each of those
 * flips it on success. Every request shows mLoadingDialog first and its callbacks dismiss it.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TalentDetailBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.ApplyJobActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RencaiDetailActivity extends BaseActivity {

    @Bind(R.id.tv_gsmc)
    TextView mTvGsmc;
    @Bind(R.id.tv_zpgw)
    TextView mTvZpgw;
    @Bind(R.id.tv_zprs)
    TextView mTvZprs;
    @Bind(R.id.tv_zwxc)
    TextView mTvZwxc;
    @Bind(R.id.tv_rzyq)
    TextView mTvRzyq;
    @Bind(R.id.tv_xlyq)
    TextView mTvXlyq;
    @Bind(R.id.tv_fldy)
    TextView mTvFldy;
    @Bind(R.id.tv_lxr)
    TextView mTvLxr;
    @Bind(R.id.tv_lxfs)
    TextView mTvLxfs;
    @Bind(R.id.tv_dzyx)
    TextView mTvDzyx;
    @Bind(R.id.tv_gsdz)
    TextView mTvGsdz;
    @Bind(R.id.tv_zpjz)
    TextView mTvZpjz;
    @Bind(R.id.tv01)
    TextView mTv01;
    @Bind(R.id.tv02)
    TextView mTv02;
    @Bind(R.id.tv03)
    TextView mTv03;
    @Bind(R.id.tv04)
    TextView mTv04;
    @Bind(R.id.tv05)
    TextView mTv05;
    @Bind(R.id.tv06)
    TextView mTv06;
    @Bind(R.id.tv07)
    TextView mTv07;
    @Bind(R.id.tv08)
    TextView mTv08;
    @Bind(R.id.tv09)
    TextView mTv09;
    @Bind(R.id.tv10)
    TextView mTv10;
    @Bind(R.id.tv11)
    TextView mTv11;
    @Bind(R.id.tv12)
    TextView mTv12;
    @Bind(R.id.topbar_tv_title)
    TextView mTopbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView mTopbarTvTitlea;
    @Bind(R.id.shenqing)
    RelativeLayout shenqing;
    /**
     * TestNormalAdapter reads this list by position and uses its size as the page count.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    BannerIn bannerIn;
    /**
     * This value is read from preferences in onCreate and sent as talentId for the detail and as
     * collectionId for favourites.
     */
    String talentId;
    /**
     * "1" means résumé mode and "2" means job mode. Both onCreate and initView branch on this
     * value.
     */
    String type;
    String shareContent;
    /**
     * This field and shareTitle below are set by initView and stay null until a successful detail
     * response arrives.
     */
    String shareUrl;
    String shareTitle;

    /**
     * ButterKnife.bind must follow setContentView so the lookups find views, and
     * PreferencesUtil.init must come before any read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rencai_detail);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        talentId= PreferencesUtil.getString("talentId");
        type= PreferencesUtil.getString("type");
        // Résumé mode hides the apply bar and titles the screen "个人简历" (personal résumé). Job mode
        // shows the bar with "职位详情" (job details). Any other type leaves both as in the layout.
        if("1".equals(type)){
            shenqing.setVisibility(View.GONE);
            mTopbarTvTitle.setText("个人简历");
        }else if("2".equals(type)){
            shenqing.setVisibility(View.VISIBLE);
            mTopbarTvTitle.setText("职位详情");

        }
        // Runs last because the request depends on the type and talentId read above.
        getTalentDetail();
    }

    /**
     * Builds a HomeIn from type, talentId and userId, serializes it with Gson and sends it as the
     * request body. A logged-out user has an empty userId and sends "0" instead. enqueue returns
     * at once, and Retrofit delivers the callbacks on the main thread.
     */
    public void getTalentDetail() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType(type);
        homeIn.setTalentId(talentId);
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService api = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentDetailBean> call = api.getTalentDetail(requestBody);
        call.enqueue(new Callback<TalentDetailBean>() {
            @Override
            public void onResponse(Call<TalentDetailBean> call, Response<TalentDetailBean> response) {
                try {
                    // A null body, as with a non-2xx response, just closes the dialog without a
                    // message.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        // Only a "SUCCESS" result fills the views, and any other result closes the
                        // dialog silently.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            initView(response.body());
                        }
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception from reading the result or from initView ends here. The dialog
                    // closes and the screen keeps its layout text.
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<TalentDetailBean> call, Throwable t) {
                // The toast text means "network error, please try again later".
                mLoadingDialog.dismiss();
                Toast.makeText(RencaiDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both modes write into the same twelve value views. Résumé mode also relabels the numbered
     * views, while job mode keeps the labels from the layout.
     */
    private  void initView(TalentDetailBean body){
        if("1".equals(type)){
            mTvGsmc.setText(body.getContact());
            // "0" maps to 女 (female) and "1" to 男 (male). Any other value leaves the view's text
            // unchanged.
            if("0".equals(body.getSex())){
                mTvZpgw.setText("女");
            }else if("1".equals(body.getSex())){
                mTvZpgw.setText("男");
            }
            mTv01.setText("姓    名：");
            mTv02.setText("性    别：");
            mTv03.setText("年    龄：");
            mTv04.setText("学    历：");
            mTv05.setText("工作年限：");
            mTv06.setText("专业背景：");
            mTv07.setText("从业经历：");
            mTv08.setText("资格证书：");
            mTv09.setText("求职岗位：");
            mTv10.setText("求职意向：");
            mTv11.setText("联系电话：");
            mTv12.setText("电子邮箱：");
            // The unit is appended only when the server string lacks it: "25" becomes "25岁" and
            // "25岁" stays as is. A missing age is left empty.
            String age=body.getAge();
            if(age!=null&&!age.contains("岁")){
                age=age+"岁";
            }
            mTvZprs.setText(age);
            mTvZwxc.setText(body.getEducation());
            // Years of work get their unit the same way as age, so "3" becomes "3年" and "3年" stays
            // as it is.
            String job=body.getJob();
            if(!job.contains("年")){
                job=job+"年";
            }
            mTvRzyq.setText(job);
            // Html.fromHtml turns server markup such as line-break tags into styled text.
            mTvXlyq.setText(Html.fromHtml(body.getSkill()));
            mTvFldy.setText(Html.fromHtml(body.getExperience()));
            mTvLxr.setText(Html.fromHtml(body.getCertificate()));
            mTvLxfs.setText(Html.fromHtml(body.getTitle()));
            mTvDzyx.setText(Html.fromHtml(body.getRemarks()));
            mTvGsdz.setText(Html.fromHtml(body.getContactNum()));
            mTvZpjz.setText(Html.fromHtml(body.getEmail()));
        }else if("2".equals(type)){
            mTvGsmc.setText(body.getCompany());
            mTvZpgw.setText(body.getTitle());
            // "5" becomes "5人", and a value already containing 人 is kept as it is.
            String personNum=body.getPersonNum();
            if(!personNum.contains("人")){
                personNum=personNum+"人";
            }
            mTvZprs.setText(personNum);
            mTvZwxc.setText(Html.fromHtml(body.getPay()));
            mTvRzyq.setText(Html.fromHtml(body.getExperience()));
            mTvXlyq.setText(Html.fromHtml(body.getEducation()));
            mTvFldy.setText(Html.fromHtml(body.getRemarks()));
            mTvLxr.setText(Html.fromHtml(body.getContact()));
            mTvLxfs.setText(Html.fromHtml(body.getContactNum()));
            mTvDzyx.setText(Html.fromHtml(body.getEmail()));
            mTvGsdz.setText(Html.fromHtml(body.getAddress()));
            mTvZpjz.setText(Html.fromHtml(body.getDeadline()));
        }

        // The star's selected state mirrors the server's favourite flag. A value other than "0" or
        // "1" keeps the previous state.
        if("0".equals(body.getCollectionState())){
            mTopbarTvTitlea.setSelected(false);
        }else if("1".equals(body.getCollectionState())){
            mTopbarTvTitlea.setSelected(true);
        }

        shareUrl=body.getShareUrl();
        // The title is read in both modes. In résumé mode it is the field shown as the sought
        // position.
        shareTitle=body.getTitle();
    }

    @OnClick({R.id.topbar_iv_center,R.id.topbar_tv_titlea,R.id.tv_lease,R.id.img_share})
    public void onViewClicked(View view) {
        // userId is re-read on every click, so a login finished on another screen takes effect
        // without recreating this one.
        userId = PreferencesUtil.getString("userid");
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // An empty userId sets the "islogin" flag to "1", asks the user to log in first
                // and opens the login screen instead of changing the favourite.
                if(userId.isEmpty()){
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this,NewsLoginActivity.class));
                }else {
                    // The star's current state picks the request: a selected star removes the
                    // favourite and an unselected one adds it.
                    if(mTopbarTvTitlea.isSelected()){
                        getDelCollection();
                    }else {
                        getCollect();
                    }
                }
                break;
            case R.id.img_share:
                // The title and url come from the last loaded detail.
                new ShareDialog(RencaiDetailActivity.this, "11", shareTitle, "", shareUrl, "").setWindow().show();
                break;
            case R.id.tv_lease://申请工作
                // talentId is written back before the login check, so it is stored whether the
                // user reaches login or ApplyJobActivity.
                PreferencesUtil.putString("talentId",talentId);
                PreferencesUtil.commit();
                if(userId.isEmpty()){
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this,NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(this,ApplyJobActivity.class));
                }
                break;
        }
    }


    /**
     * Sends type "6" with the user and collectionId = talentId. On "SUCCESS" it selects the star
     * and toasts "已收藏" (saved). Any other result shows the server's message and leaves the star
     * unchanged.
     */
    public void getCollect() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType("6");
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        homeIn.setCollectionId(talentId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService api = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = api.getCollect(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mTopbarTvTitlea.setSelected(true);
                        Toast.makeText(RencaiDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }else {
                        Toast.makeText(RencaiDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                }

            }
            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(RencaiDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the same body as getCollect and differs only in the endpoint and the success handling.
     */
    public void getDelCollection() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType("6");
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        homeIn.setCollectionId(talentId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService api = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = api.getDelCollection(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // On success the toast "取消收藏" (removed) appears and the star is cleared. Any
                    // other result keeps it selected.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(RencaiDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                        mTopbarTvTitlea.setSelected(false);
                        mLoadingDialog.dismiss();
                    }else {
                        Toast.makeText(RencaiDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(RencaiDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Serves one page per beanlist entry, so it shows no pages while the list is empty.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {


        @Override
        public View getView(ViewGroup container, int position) {
            // Each page gets a new full-size, center-cropped ImageView.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with(activity) ties the load to this activity's lifecycle. default_error is
            // shown while loading and also when the load fails.
            Glide.with(RencaiDetailActivity.this).load(beanlist.get(position).getImage())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(view);
            return view;
        }


        @Override
        public int getCount() {
            return beanlist.size();
        }
    }
 
}
