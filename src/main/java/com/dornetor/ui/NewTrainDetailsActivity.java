/*
 * Shows the detail screen for one training item, whose id is read from the preference key
 * "trainId". onCreate binds the views and then starts two asynchronous requests, a banner list and
 * the train detail. Both send a Gson-serialized request object and share one loading dialog. The
 * detail response fills the text views and appends three image URLs to strings, which the pager
 * adapter reads by position. It also stores the contact number in tel and the collection state in
 * isColl. Clicks then act on that state: back closes the screen, the collect area sends either
 * getCollect or getDelCollection depending on isColl, the consult area offers to dial tel, and
 * booking sends the user to login, certification or submission based on stored preferences.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TrainDetailBean;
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

public class NewTrainDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind and must not be
     * used before that call in onCreate.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.tv_flight_name)
    TextView tvFlightName;
    @Bind(R.id.newtraindetail_type)
    TextView newtraindetailType;
    @Bind(R.id.newtraindetail_person)
    TextView newtraindetailPerson;
    @Bind(R.id.newtraindetail_xueshi)
    TextView newtraindetailXueshi;
    @Bind(R.id.newtraindetail_money)
    TextView newtraindetailMoney;
    @Bind(R.id.newtraindetail_dingjin)
    TextView newtraindetailDingjin;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.newtraindetail_web)
    WebView newtraindetailWeb;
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
    @Bind(R.id.title_share)
    ImageView titleShare;


    /**
     * Mirrors the server's collection state and decides which request the collect area sends. It
     * starts false, so a tap before the detail arrives sends a collect request.
     */
    private Boolean isColl = false;
    /**
     * Image URLs in page order for the pager. The detail response appends them and the adapter
     * reads them by position.
     */
    List<String> strings = new ArrayList<>();
    String url;
    String name;
    String tel;
    TelDialog telDialog;
    List<BannerBean.DataBean> beanlist = new ArrayList<>();

    private BannerIn bannerIn;

    /**
     * The order matters here: the layout must be set before bind, bind must run before titleShare
     * is touched, and PreferencesUtil must be initialised before any getString call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_train_details);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        titleShare.setVisibility(View.GONE);
        PreferencesUtil.init(this);
        // userId is read from the preference key "userid". An empty value means not logged in,
        // both here and in the click handlers.
        userId = PreferencesUtil.getString("userid");
        // The pager advances automatically every 3000 ms and animates each page change over 500
        // ms.
        rollViewPager.setPlayDelay(3000);
        rollViewPager.setAnimationDurtion(500);
        // The two requests run at the same time and show the same dialog. The first response to
        // dismiss it hides it for both.
        getbannerlist();
        getTrainDetail();
    }

    private HomeIn homeIn;

    /**
     * Sends the current user and training id and fills the screen from the reply. Its result
     * arrives later on the callback, not as a return value.
     */
    private void getTrainDetail() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A user who is not logged in is sent as "2". Otherwise the stored id is sent as is, so
        // "15" goes out as "15".
        if (userId.isEmpty()) {
            homeIn.setUserId("2");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        homeIn.setTrainId(PreferencesUtil.getString("trainId"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON text is posted as the raw request body, labelled with a text/html UTF-8 media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TrainDetailBean> call = apiService.getTrainDetail(body);
        call.enqueue(new Callback<TrainDetailBean>() {
            @Override
            public void onResponse(Call<TrainDetailBean> call, Response<TrainDetailBean> response) {
                // A missing body, for example from an unparseable reply, only hides the dialog and
                // shows no message.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Log.e("NEWTRAIN", response.body().toString());
                    titleText.setText(response.body().getTitle());
                    tvFlightName.setText(response.body().getRemarks());
                    textView8.setText(response.body().getTitle());
                    newtraindetailType.setText(response.body().getBrand());
                    newtraindetailPerson.setText(response.body().getModel());
                    tel = response.body().getContactNumber();
                    newtraindetailXueshi.setText(response.body().getTime());
                    // Price and amount are shown with a currency suffix appended, so a price of
                    // 300 is shown as 300 followed by that suffix.
                    newtraindetailMoney.setText(response.body().getPrice() + "元");
                    newtraindetailDingjin.setText(response.body().getAmount() + "元");
                    // Three URLs are appended in order, so after one successful response the pager
                    // has pages 0, 1 and 2.
                    strings.add(response.body().getImage());
                    strings.add(response.body().getImage2());
                    strings.add(response.body().getImage3());
                    url = response.body().getTrainProcess();
                    // The web view loads the URL stored under the preference key "train_url".
                    newtraindetailWeb.loadUrl(PreferencesUtil.getString("train_url"));
                    // The adapter is installed after strings is filled, so getCount reports the
                    // three new images.
                    rollViewPager.setAdapter(new TestNormalAdapter());
                    rollViewPager.setHintView(new ColorPointHintView(NewTrainDetailsActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                    rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                        }
                    });
                    // "1" shows the collected icon and "0" the normal one. Any other value leaves
                    // both isColl and the icon unchanged.
                    if (response.body().getCollectionState().equals("1")) {
                        isColl = true;
                        ivCollectionActivityFlightDetailNew.setImageResource(R.mipmap.ic_collect_slices);
                    } else if (response.body().getCollectionState().equals("0")) {
                        isColl = false;
                        ivCollectionActivityFlightDetailNew.setImageResource(R.drawable.ic_collect_normal);
                    }
                    // The share URL is stored under "new_share_url" and committed right away.
                    PreferencesUtil.putString("new_share_url", response.body().getShareUrl());
                    PreferencesUtil.commit();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<TrainDetailBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                t.toString();
            }
        });
    }

    /**
     * Requests banners of type "1". On success it stores the data in beanlist and installs a new
     * pager adapter, which reads strings, so the pages shown are whatever the detail response has
     * added so far.
     */
    public void getbannerlist() {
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
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    beanlist = response.body().getData();
                    rollViewPager.setAdapter(new TestNormalAdapter());
                    rollViewPager.setHintView(new ColorPointHintView(NewTrainDetailsActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                    rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                // A failed banner request shows nothing to the user.
                t.toString();
            }
        });
    }


    /**
     * Builds one full-size, center-cropped ImageView per page and loads strings.get(position) into
     * it with Glide. The default_error image is shown both while loading and when loading fails.
     * Its count is strings.size(), so it has no pages until the detail response arrives.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(NewTrainDetailsActivity.this).load(strings.get(position)).
                    placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(view);
            return view;
        }

        @Override
        public int getCount() {
            return strings.size();
        }
    }

    /**
     * The ids listed here are the same four that the ViewBinder wires to this method.
     */
    @OnClick({R.id.title_back, R.id.newtraindetail_shoucang, R.id.newtraindetail_zixun, R.id.newtraindetail_yuding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.newtraindetail_shoucang:
                // userid is read again on each click, so a login completed in another screen takes
                // effect once the user returns.
                userId = PreferencesUtil.getString("userid");
                // A user who is not logged in gets "islogin" set to "1" and a toast, and is sent
                // to the login screen.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(this, "请先登录再进行其他操作");
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    // A tap while not collected sends a collect request, and a tap while collected
                    // sends a delete. isColl changes only when the server reports success.
                    if (!isColl) {
                        getCollect();
                    } else if (isColl) {
                        getDelCollection();
                    }
                }
                break;
            case R.id.newtraindetail_zixun:
                // A new dialog is built on each tap and shows whatever tel holds at that moment.
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(tel);
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with "tel:" plus the number already filled
                        // in. It does not place the call itself.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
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
                userId = PreferencesUtil.getString("userid");
                // auditState comes from preferences. "0" is treated as not yet certified.
                String auditState = PreferencesUtil.getString("auditState");
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else if (!TextUtils.isEmpty(userId) && auditState.equals("0")) {
                    Toast.makeText(this, "您尚未进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, CertificationActivity.class));
                } else {
                    startActivity(new Intent(this, TrainSubmitActivity.class));
                }
                break;
        }
    }

    /**
     * 收藏当前培训项目（type 为 "3"，collectionId 为 trainId）。
     */
    public void getCollect() {
        mLoadingDialog.show();
        // The request sends type "3", the user id and the training id as collectionId.
        homeIn = new HomeIn();
        homeIn.setType("3");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("trainId"));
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
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    // On success the state and icon flip, so the next tap sends getDelCollection.
                    isColl = true;
                    ivCollectionActivityFlightDetailNew.setImageResource(R.mipmap.ic_collect_slices);
                    ToastUtil.showShort(NewTrainDetailsActivity.this, "已收藏");
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                t.toString();
            }
        });
    }

    /**
     * Sends the same payload as getCollect (type "3", the user id and the training id as
     * collectionId) but to the delete endpoint.
     */
    public void getDelCollection() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("3");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("trainId"));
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
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    ToastUtil.showShort(NewTrainDetailsActivity.this, "取消收藏");
                    // On success isColl becomes false and the normal icon is restored, so the next
                    // tap sends getCollect again.
                    isColl = false;
                    ivCollectionActivityFlightDetailNew.setImageResource(R.drawable.ic_collect_normal);
                    PreferencesUtil.commit();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewTrainDetailsActivity.this, "网络异常");
                t.toString();
            }
        });
    }
}
