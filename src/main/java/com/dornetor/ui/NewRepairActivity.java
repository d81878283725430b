/*
 * Shows a repair and maintenance page: onCreate binds the views, sets up three lists and then
 * calls getData once. getData posts the user id as JSON and, on a SUCCESS reply, fills the header
 * image and texts, stores contactNumber and appends to the three lists behind the adapters. Clicks
 * go through onViewClicked, which closes the page, opens other screens, checks login before a
 * repair request, shows a dial dialog or a bottom share dialog. invokingGD and invokingBD hand the
 * shown address to a map app, but only after isInstallByread confirms that app is installed.
 */
package com.dornetor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.CommunityCAdapter;
import com.dornetor.adapter.RepairAptitudeAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.NewReapirBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.TelDialog;
import com.dornetor.widgit.dialog.ShareDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRepairActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.newrepair_topImg)
    ImageView newrepairTopImg;
    @Bind(R.id.newrepair_topTitle)
    TextView newrepairTopTitle;
    @Bind(R.id.newrepair_topcontent)
    TextView newrepairTopcontent;
    @Bind(R.id.newrepair_address)
    TextView newrepairAddress;
    @Bind(R.id.newrepair_addressLinear)
    LinearLayout newrepairAddressLinear;
    @Bind(R.id.newrepair_jishiList)
    RecyclerView newrepairJishiList;
    @Bind(R.id.newrepair_zizhiList)
    RecyclerView newrepairZizhiList;
    @Bind(R.id.newrepair_liuchengList)
    RecyclerView newrepairLiuchengList;
    @Bind(R.id.newrepair_moreJishi)
    TextView newrepairMoreJishi;
    @Bind(R.id.newrepair_want)
    TextView newrepairWant;
    @Bind(R.id.newrepair_tel)
    ImageView newrepairTel;
    @Bind(R.id.title_share)
    ImageView titleShare;
    private JishuItemAdapter jishuAdapter;
    private RepairAptitudeAdapter zizhiAdapter;
    private CommunityCAdapter liuchengAdapter;
    /**
     * Backs jishuAdapter and is also indexed by the click position in its item listener. The
     * adapter and the listener therefore see the same rows in the same order.
     */
    private List<NewReapirBean.DataBean.PersonBean> personList = new ArrayList<>();
    private List<String> liuchengList = new ArrayList<>();
    /**
     * Created as an ArrayList and never reassigned, which is why the image click can cast it to
     * ArrayList for the intent extra.
     */
    private List<String> zizhiList = new ArrayList<>();
    private LinearLayoutManager jishiLinear;
    private LinearLayoutManager zizhiLinear;
    private LinearLayoutManager liuchengLinear;
    private HomeIn homeIn;
    private NewReapirBean newReapirBean;
    /**
     * Null until a SUCCESS reply arrives. While it is empty the phone button does nothing.
     */
    private String contactNumber;
    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    TelDialog telDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_repair);
        // Must come before any use of the bound fields, starting with titleText on the next lines.
        ButterKnife.bind(this);
        // Initialised before the first getString or putString call below.
        PreferencesUtil.init(this);
        titleText.setText("维修保养");
        titleShare.setVisibility(View.GONE);
        // May be empty when no one is logged in. getData then sends "0" in its place.
        userId = PreferencesUtil.getString("userid");
        // The adapters are created before getData, because the reply handler calls setNewData on
        // all three of them.
        setManagerAndAdapter();
        getData();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        newrepairJishiList.setNestedScrollingEnabled(false);
        newrepairZizhiList.setNestedScrollingEnabled(false);
        newrepairLiuchengList.setNestedScrollingEnabled(false);
        jishiLinear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newrepairJishiList.setLayoutManager(jishiLinear);
        liuchengLinear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newrepairLiuchengList.setLayoutManager(liuchengLinear);
        // The grid is set last, so it replaces the horizontal linear manager. Qualification images
        // therefore lay out three per row: seven images take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        newrepairZizhiList.setItemAnimator(new DefaultItemAnimator());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newrepairZizhiList.setLayoutManager(linearManager);
        newrepairZizhiList.setLayoutManager(gridLayoutManager);
        // Starts with no data. Its row count is read from personList, not from the data passed in.
        jishuAdapter = new JishuItemAdapter();
        newrepairJishiList.setAdapter(jishuAdapter);
        zizhiAdapter = new RepairAptitudeAdapter(NewRepairActivity.this, zizhiList);
        newrepairZizhiList.setAdapter(zizhiAdapter);
        liuchengAdapter = new CommunityCAdapter();
        newrepairLiuchengList.setAdapter(liuchengAdapter);
        //技师item监听
        jishuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // position indexes personList directly, and it stays in range because the
                    // adapter shows only the first rows of that same list. The technician's fields
                    // travel through preferences, and commit is called before the next screen
                    // starts.
                    case R.id.rr:
                        //转跳维修人员详情
                        PreferencesUtil.putString("repair_name", personList.get(position).getName());
                        PreferencesUtil.putString("repair_zhiwei", personList.get(position).getTitle());
                        PreferencesUtil.putString("repair_jingli", personList.get(position).getRemarks());
                        PreferencesUtil.putString("repair_detail", personList.get(position).getDetail());
                        PreferencesUtil.commit();
                        Intent intent = new Intent(NewRepairActivity.this, RepairPersonActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        //资质item监听
        zizhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageView3:
                        // Sends the tapped index together with the full image list, so the viewer
                        // gets every qualification image and not only the one tapped.
                        Intent intent = new Intent(NewRepairActivity.this, PictureDisplayActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) zizhiList);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Posts the HomeIn JSON and fills the page from the reply. The loading dialog is dismissed on
     * every reply, whatever its result, and in onFailure.
     */
    private void getData() {
        // Shown before the request. Every onResponse path and onFailure dismiss it.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A null or empty id becomes "0", so the request always carries a user id.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        //创建RequestBody对象
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewReapirBean> call = apiService.getNewRepair(body);
        // enqueue returns at once. Retrofit on Android delivers the callbacks on the main thread,
        // so they can update views directly.
        call.enqueue(new Callback<NewReapirBean>() {
            @Override
            public void onResponse(Call<NewReapirBean> call, Response<NewReapirBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // Any result other than "SUCCESS" leaves the page empty; only the dialog is
                    // closed.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        PreferencesUtil.commit();
                        Glide.with((Context) context).load(response.body().getData().getImage()).placeholder(R.mipmap.default_error).
                                error(R.mipmap.default_error).centerCrop().crossFade().into(newrepairTopImg);
                        newrepairAddress.setText(response.body().getData().getContactAddress());
                        newrepairTopTitle.setText(response.body().getData().getContact());
                        newrepairTopcontent.setText(response.body().getData().getRemarks());
                        contactNumber = response.body().getData().getContactNumber();
                        // addAll appends, and getData runs only once from onCreate, so the lists
                        // start empty. For example, a reply with five persons gives personList
                        // five entries, and the technician list shows three of them.
                        personList.addAll(response.body().getData().getPerson());
                        zizhiList.addAll(response.body().getData().getQualifications());
                        liuchengList.addAll(response.body().getData().getProcess());
                        // Each adapter is handed the same list object that the click listeners
                        // read from.
                        jishuAdapter.setNewData(personList);
                        zizhiAdapter.setNewData(zizhiList);
                        liuchengAdapter.setNewData(liuchengList);
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewReapirBean> call, Throwable t) {
                // The text of the error is not used; a failed request only closes the dialog.
                t.toString();
                mLoadingDialog.dismiss();

            }
        });
    }


    @OnClick({R.id.title_back, R.id.newrepair_moreJishi, R.id.newrepair_want, R.id.newrepair_tel, R.id.title_share, R.id.newrepair_addressLinear})
    public void onViewClicked(View view) {
        // Each case is chosen by the id of the clicked view. An id without a case is ignored.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.newrepair_moreJishi:
                Intent moreJishi = new Intent(this, ZhuangjiaPublishActivity.class);
                startActivity(moreJishi);
                break;
            case R.id.newrepair_want:
                // Read again on every tap because the stored id can change after onCreate, for
                // example once the user has logged in.
                userId = PreferencesUtil.getString("userid");
                Log.e("NEWREPAIR", "userId========>" + userId);
                if (userId.isEmpty()) {
                    // The "islogin" flag is saved before the login screen opens.
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, NewsLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent newrepairOne = new Intent(this, RepairDescriptionActivity.class);
                    startActivity(newrepairOne);
                }

                break;
            case R.id.newrepair_tel:
                // Ignored until a reply has supplied a number.
                if (TextUtils.isEmpty(contactNumber)) {
                    break;
                }
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(contactNumber);
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call, so no call permission is needed.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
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
            case R.id.title_share:
                // All share values come from preferences, not from the reply. The literal "8" is
                // passed to ShareDialog unchanged.
                String url = PreferencesUtil.getString("new_share_url");
                String final_share_title = PreferencesUtil.getString("experience_title");
                String final_share_content = PreferencesUtil.getString("experience_remarks");
                // The stored remarks may contain HTML. fromHtml turns them into plain text, and
                // any literal "&nbsp" left over is then removed.
                String final_share_remarks = Html.fromHtml(final_share_content).toString();
                final_share_remarks = final_share_remarks.replace("&nbsp", "");
                String final_share_img = PreferencesUtil.getString("experience_image");
                ShareDialog shareDialog = new ShareDialog(this, "8", final_share_title, final_share_remarks,
                        url, final_share_img);
                Window window = shareDialog.getWindow();
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
                // Full screen width with bottom gravity makes the dialog a sheet along the bottom
                // edge.
                p.width = d.getWidth();    //宽度设置为屏幕的宽度
                window.setAttributes(p);     //设置生效
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.mystyle);
                shareDialog.show();
                break;
        }

    }
    // 开启高德地图
    public void invokingGD() {
        // Drops the "服务地址：" label from the shown text. If the label is absent, replace leaves the
        // text as it is.
        String cs = newrepairAddress.getText().toString();
        String  endLocation = cs.replace("服务地址：","");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=飞行邦" + "&lat="
                + "" + "&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        // setData replaces the navi URI given to the constructor, so the app opens a keyword
        // search for the address.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(endLocation)));
        // The intent is started only when the package is present; otherwise the user gets a toast.
        if (isInstallByread("com.autonavi.minimap")){
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        }else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }
    // 开启百度地图
    public void invokingBD() {
        String cs = newrepairAddress.getText().toString();
        String endLocation = cs.replace("服务地址：","");
        Intent intent = null;
        try {
            String uri = "intent://map/direction?" +
                    "origin=latlng:" + 0 + "," + 0 + "|name:我的位置" +   //起点
                    "&destination=" + Uri.encode(endLocation) +   //终点
                    "&mode=" + "driving" + // 导航路线方式
                    "&region=" + "city" + "&referer=Autohome|GasStation#Intent" +
                    ";scheme=bdapp;package=com.baidu.BaiduMap;end";
            // Parses the intent: URI into an intent that targets the map package given at its end.
            intent = Intent.getIntent(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (isInstallByread("com.baidu.BaiduMap")){
            startActivity(intent);
            Log.e("GasStation", "百度地图客户端已经安装");
        }else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }
    // 判断是否安装目标应用
    private boolean isInstallByread(String packageName) {
        // An app counts as installed when the package manager knows the package.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * An inner class so that it can read personList and the activity's context directly.
     */
    public class JishuItemAdapter extends BaseQuickAdapter<NewReapirBean.DataBean.PersonBean, BaseViewHolder> {

        public JishuItemAdapter() {
            super(R.layout.repair_adapt, null);
        }

        @Override
        public int getItemCount() {
            // Shows at most three technicians: five persons give 3 rows, two give 2, and none give
            // 0.
            return personList.size() <= 3 ? personList.size() : 3;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewReapirBean.DataBean.PersonBean item) {
            helper.setText(R.id.tv_flight_name, item.getName());
            helper.setText(R.id.tv_flight_mode, item.getTitle());
            helper.setText(R.id.tv_flight_type, item.getRemarks());
            // Registers the row's rr view for child clicks, which reach the listener set in
            // setManagerAndAdapter.
            helper.addOnClickListener(R.id.rr);
            // Uses default_error both while loading and if the icon cannot be loaded.
            Glide.with((Context) NewRepairActivity.this.context).load(item.getIcon()).placeholder(R.mipmap.default_error).
                    error(R.mipmap.default_error).centerCrop().crossFade().into((ImageView) helper.getView(R.id.img_flight));
        }
    }

}
