/*
 * Shows one train order's details: the top card is filled at once from values saved in
 * preferences, and the bottom contact and order fields are filled from a server lookup. onCreate
 * binds the views and then calls initView, which reads the order id, user id and display values
 * from PreferencesUtil. Only after that does getOrderDetail post those ids as JSON and fill the
 * bottom TextViews when the reply reports SUCCESS. The BaseActivity loading dialog is shown before
 * the request, and each reply or failure branch dismisses it. The back arrow closes the screen.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.OrderDetailBean;
import com.dornetor.bean.TrainOrderDetailBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class TrainOrderDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so no
     * method that touches them may run earlier.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.neworderdetail_image)
    ImageView neworderdetailImage;
    @Bind(R.id.neworderdetail_topname)
    TextView neworderdetailTopname;
    @Bind(R.id.neworderdetail_toptime)
    TextView neworderdetailToptime;
    @Bind(R.id.neworderdetail_toptaocan)
    TextView neworderdetailToptaocan;
    @Bind(R.id.neworderdetail_bottomname)
    TextView neworderdetailBottomname;
    @Bind(R.id.neworderdetail_bottomtel)
    TextView neworderdetailBottomtel;
    @Bind(R.id.neworderdetail_bottomcode)
    TextView neworderdetailBottomcode;
    @Bind(R.id.neworderdetail_bottomtime)
    TextView neworderdetailBottomtime;
    @Bind(R.id.neworderdetail_bottomorder)
    TextView neworderdetailBottomorder;
    @Bind(R.id.neworderdetail_left)
    TextView neworderdetailLeft;
    @Bind(R.id.neworderdetail_right)
    TextView neworderdetailRight;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    /**
     * Read from preferences in initView; title, time, model and image drive the top card.
     */
    String title;
    String time;
    String model;
    String image;
    String name;
    String tel;
    String code;
    String creatTime;
    /**
     * Request payload, replaced with a new instance on each getOrderDetail call.
     */
    HomeIn homeIn;
    String state;
    /**
     * Key of the order to fetch, set in initView; if initView had not run, it would be null and
     * Gson would leave it out of the JSON by default.
     */
    String orderId;
    List<OrderDetailBean.DataBean> favorlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_order_detail);
        // Binding must come before the next two lines, which use bound views.
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("订单详情");
        initView();
        // Runs after initView because it relies on the orderId and userId loaded there.
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Both callbacks dismiss this dialog in each of their branches.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // TextUtils.isEmpty covers both null and "", so a null or "" userId is sent as "0", while
        // "42" is sent unchanged.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setOrderId(orderId);
        final Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        Call<TrainOrderDetailBean> call;
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw body with a text/html UTF-8 content type, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        call = apiService.selectTrainOrderDetail(body);
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        call.enqueue(new retrofit2.Callback<TrainOrderDetailBean>() {
            @Override
            public void onResponse(Call<TrainOrderDetailBean> call, Response<TrainOrderDetailBean> response) {
                // Retrofit leaves the body null for a non-2xx status; this branch only closes the
                // dialog, so the bottom fields stay as they were.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().equals("SUCCESS")) {
                    // Only a result string exactly equal to SUCCESS fills the bottom section; the
                    // comparison is case-sensitive.
                    mLoadingDialog.dismiss();
                    // The bottom section shows values from the server reply, not the order_name,
                    // order_phone or order_code preferences read in initView.
                    neworderdetailBottomname.setText(response.body().getData().getContact());
                    neworderdetailBottomtel.setText(response.body().getData().getContactNumber());
                    neworderdetailBottomcode.setText(response.body().getData().getContactIdCard());
                    neworderdetailBottomtime.setText(response.body().getData().getCreateDate());
                    neworderdetailBottomorder.setText(response.body().getData().getOrderId2());

                } else {
                    // Any other result string closes the dialog without a message.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TrainOrderDetailBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                // Only transport or conversion failures reach here, such as no connection, a
                // timeout or a reply that cannot be parsed, and they show this toast.
                Toast.makeText(TrainOrderDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        titleShare.setVisibility(View.GONE);
        titleText.setText("订单详情");
        // These preference keys are the only source of order data for this screen; the activity
        // reads no Intent extras.
        orderId = PreferencesUtil.getString("order_id");
        // userId is declared outside this class and is overwritten here before getOrderDetail
        // reads it.
        userId = PreferencesUtil.getString("userid");
        title = PreferencesUtil.getString("order_title");
        time = PreferencesUtil.getString("order_time");
        model = PreferencesUtil.getString("order_model");
        image = PreferencesUtil.getString("order_icon");
        name = PreferencesUtil.getString("order_name");
        tel = PreferencesUtil.getString("order_phone");
        code = PreferencesUtil.getString("order_code");
        creatTime = PreferencesUtil.getString("order_createtime");
        // Glide crops the image to fill, then rounds its corners with radius 16 and margin 0; the
        // ic_zhanwei mipmap shows while the image loads and when the load fails.
        Glide.with(this).load(image).placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei).dontAnimate()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).crossFade().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // With a SimpleTarget, Glide hands over the drawable and this callback sets it on
                // the ImageView by hand.
                neworderdetailImage.setImageDrawable(resource);
            }
        });
        neworderdetailTopname.setText(title);
        // Labels are prefixed here; for example, a time of "20" shows as 飞行学时：20.
        neworderdetailToptime.setText("飞行学时：" + time);
        neworderdetailToptaocan.setText("飞机型号：" + model);

    }

    /**
     * ButterKnife sends clicks on these three ids to this method, which tells them apart by view
     * id.
     */
    @OnClick({R.id.title_back, R.id.neworderdetail_left, R.id.neworderdetail_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The back arrow closes the activity.
                finish();
                break;

        }
    }
}
