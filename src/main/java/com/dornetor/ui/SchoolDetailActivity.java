/*
 * Shows one school's detail page. onCreate settles the training id and reads the school id from
 * preferences, builds the training list, then fetches the school's data asynchronously. When the
 * reply succeeds, the callback fills the header images, text fields and list. The activity's list
 * field both sizes the RecyclerView and supplies the tapped row. Taps go through onViewClicked to
 * close the page, expand the description, pick a map app for the address, or offer to dial the
 * shown number, and data for the next screen is handed over through PreferencesUtil.
 */
package com.dornetor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.SchoolDetail;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.TelDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolDetailActivity extends BaseActivity {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.school_image)
    ImageView schoolImage;
    @Bind(R.id.school_icon)
    ImageView schoolIcon;
    @Bind(R.id.school_contact)
    TextView schoolContact;
    @Bind(R.id.school_morecontact)
    TextView schoolMorecontact;
    @Bind(R.id.school_address)
    TextView schoolAddress;
    @Bind(R.id.school_addressll)
    LinearLayout schoolAddressll;
    @Bind(R.id.school_tel)
    TextView schoolTel;
    @Bind(R.id.school_telll)
    LinearLayout schoolTelll;
    @Bind(R.id.school_resycler)
    RecyclerView schoolResycler;

    /**
     * false means the description is collapsed. Each tap of the more button flips it.
     */
    Boolean isMore = false;
    private LinearLayoutManager linearLayoutManager;
    SchoolDetailItemAdapter itemAdapter;
    TelDialog telDialog;
    /**
     * Filled only in getDetail. The adapter's item count and the item click handler both index
     * this same list, so it must match what the adapter shows.
     */
    List<SchoolDetail.DataBean.TrainListBean> list = new ArrayList<>();
    String trainId, schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);
        // A non-null, non-empty trainId extra wins and is saved for later visits. Otherwise the
        // last saved value is used.
        if (getIntent().getStringExtra("trainId")!=null&&!"".equals(getIntent().getStringExtra("trainId"))) {
            trainId = getIntent().getStringExtra("trainId");
            PreferencesUtil.putString("trainId", trainId);
            PreferencesUtil.commit();
        } else {
            trainId = PreferencesUtil.getString("trainId");
        }
        // schoolId comes only from preferences, so the screen that opens this one must store it
        // first. getDetail sends it to the server.
        schoolId=PreferencesUtil.getString("schoolId");
        // The adapter must exist before getDetail runs, because its callback calls setNewData on
        // it.
        setManagerAndAdapter();
        getDetail();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemAdapter = new SchoolDetailItemAdapter();
        schoolResycler.setLayoutManager(linearLayoutManager);
        schoolResycler.setAdapter(itemAdapter);
        schoolResycler.setNestedScrollingEnabled(false);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, and it indexes list directly because the
                // adapter's data is that list.
                Intent intent = new Intent(SchoolDetailActivity.this, TrainDetailActivity.class);
                // The tapped row's id and sign-up price go to the next screen only through the
                // "trainId" and "school_moneyScope" preferences. The intent carries no extra.
                PreferencesUtil.putString("trainId", list.get(position).getId() + "");
                PreferencesUtil.putString("school_moneyScope", list.get(position).getBaoMingPrice());
                PreferencesUtil.commit();
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a JSON request holding only the school id, posts it through joinCompanyHomePage and
     * returns at once. The views are filled later in onResponse, which Retrofit runs on the
     * Android main thread.
     */
    private void getDetail() {
        SchoolDetail schoolDetail = new SchoolDetail();
        schoolDetail.setId(schoolId);
        Gson gson = new Gson();
        String route = gson.toJson(schoolDetail);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The request body is the JSON text itself, labelled with the media type given here.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<SchoolDetail> call = apiService.joinCompanyHomePage(body);
        call.enqueue(new Callback<SchoolDetail>() {
            @Override
            public void onResponse(Call<SchoolDetail> call, Response<SchoolDetail> response) {
                // Views change only when a body came back and its result reads SUCCESS. Any other
                // reply leaves the page as it was.
                if (response.body() != null && response.body().getResult().toString().equals("SUCCESS")) {
                    Glide.with(getApplicationContext()).load(response.body().getData().getCompanyImg())
                            .placeholder(R.mipmap.default_error)
                            .error(R.mipmap.default_error)
                            .centerCrop()
                            .crossFade()
                            .into(schoolImage);
                    // The round logo comes from the school_logo preference, not from the reply. It
                    // is centre-cropped, given corners of radius 24 with no margin, and set on
                    // schoolIcon through a SimpleTarget.
                    Glide.with(getApplicationContext()).load(PreferencesUtil.getString("school_logo"))
                            .placeholder(R.mipmap.ic_zhanwei)
                            .error(R.mipmap.ic_zhanwei)
                            .dontAnimate()
                            .bitmapTransform(
                                    new CenterCrop(context),
                                    new RoundedCornersTransformation(context, 24, 0))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    schoolIcon.setImageDrawable(resource);
                                }
                            });
                    schoolAddress.setText(response.body().getData().getCompanyAddr());
                    schoolContact.setText(response.body().getData().getCompanyDetail());
                    schoolTel.setText(response.body().getData().getCompanyTel());
                    // Clearing and refilling the existing list, instead of replacing it, keeps the
                    // adapter and the click handler pointing at the same object.
                    list.clear();
                    list.addAll(response.body().getData().getTrainList());
                    itemAdapter.setNewData(list);
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SchoolDetail> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_share, R.id.school_telll, R.id.school_morecontact, R.id.school_addressll})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list. title_share has no action.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_share:
                break;
            case R.id.school_morecontact:
                // Toggles the description between two states. Collapsed shows 2 lines ending in an
                // ellipsis, and expanded allows up to 10 lines with no ellipsis. isMore starts
                // false, so the first tap expands.
                if (isMore) {
                    schoolContact.setMaxLines(2);
                    schoolContact.setEllipsize(TextUtils.TruncateAt.END);
                    isMore = false;
                } else {
                    schoolContact.setMaxLines(10);
                    schoolContact.setEllipsize(null);
                    isMore = true;
                }
                break;
            case R.id.school_addressll:
                // The first chooser entry starts invokingBD and any other entry starts invokingGD.
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0)
                                    invokingBD();
                                else
                                    invokingGD();
                            }
                        })
                        .show();
                break;
            case R.id.school_telll:
                // A new dialog is built on each tap. The field keeps the latest one so its buttons
                // can dismiss it.
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(schoolTel.getText().toString());
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL only fills the dialer with tel: plus the shown number. The
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + schoolTel.getText().toString()));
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
        }
    }

    /**
     * 调用高德地图导航
     */
    public void invokingGD() {
        // Drops the label prefix from the displayed address so only the place text is searched.
        String destination = this.schoolAddress.getText().toString().replace("服务地址：", "");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=" + "飞行邦" + "&lat=" + "" + "&dev=" + "0"));
        intent.setPackage("com.autonavi.minimap");
        // setData replaces the URI given in the constructor, so the map app opens with a keyword
        // search for the encoded address. setPackage limits the intent to that one app.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(destination)));
        // The intent starts only when the package is present. Otherwise a short toast is shown.
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用百度地图导航
     */
    public void invokingBD() {
        String destination2 = this.schoolAddress.getText().toString().replace("服务地址：", "");
        Intent intent2 = null;
        try {
            // An intent: URI whose #Intent section names the scheme and target package. The
            // destination is URI-encoded so spaces and punctuation in the address survive.
            String url = "intent://map/direction?" +
                    "origin=latlng:0,0|name:我的位置" +  //我的位置，从某地到某地
                    "&destination=" + Uri.encode(destination2) +
                    "&mode=driving" + //导航路线方式
                    "&region=city&" +
                    "referer=Autohome|GasStation" + //调用的应用名称
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end";
            // Intent.getIntent parses that URI into an Intent and throws URISyntaxException when
            // it is malformed.
            intent2 = Intent.getIntent(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Same check as in invokingGD: the intent starts only when the package is present.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent2); //启动调用
            Log.e("GasStation", "百度地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断百度、高德地图是否安装
     *
     * @param packageName 应用包名
     * @return 是否安装
     */
    private boolean isInstallByread(String packageName) {
        // The app counts as installed when the package manager knows the package.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public class SchoolDetailItemAdapter extends BaseQuickAdapter<SchoolDetail.DataBean.TrainListBean, BaseViewHolder> {
        /**
         * Rows use item_schooltrain. The adapter starts with null data, so rows appear only after
         * getDetail calls setNewData.
         */
        public SchoolDetailItemAdapter() {
            super(R.layout.item_schooltrain, null);
        }

        @Override
        public int getItemCount() {
            // The count follows the activity's list, the same object later passed to setNewData.
            return list.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolDetail.DataBean.TrainListBean item) {
            helper.setText(R.id.train_name, item.getTitle());
            helper.setText(R.id.train_time, item.getTime());
            // The price gets a ¥ prefix and the count a fixed suffix, so a price of 99 shows as
            // ¥99.
            helper.setText(R.id.train_price, "¥" + item.getPrice());
            helper.setText(R.id.train_person, item.getCount() + "人学过");
            ImageView imge = helper.getView(R.id.train_img);
            // Row icons load with this activity as the Glide context and are centre-cropped with
            // corners of radius 16.
            Glide.with(SchoolDetailActivity.this).load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 16, 0))
                    .crossFade()
                    .into(imge);
        }
    }
}
