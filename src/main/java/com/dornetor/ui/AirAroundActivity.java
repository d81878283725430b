/*
 * Shows a searchable, paged list of sightseeing flights for one province. On start it checks
 * location permission and starts a Baidu location fix; the listener writes the province into the
 * city label and loads page 0, and the city picker can later replace that label and reload.
 * getetList reads the label, posts a paged JSON request, and on reply fills favorlist (everything
 * loaded) and schoolnameList (rows matching the search box), which the adapter shows. Typing
 * filters favorlist by title locally, and tapping a row copies its fields into preferences before
 * opening the detail screen.
 */
package com.dornetor.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.AirAroundFlightAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.ExprerienceFlightBean;
import com.dornetor.bean.PageIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 空中游览
 */
public class AirAroundActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.rl_flight_air)
    RecyclerView rlFlightAir;
    @Bind(R.id.foot)
    ClassicsFooter foot;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @Bind(R.id.school_city)
    TextView schoolCity;
    @Bind(R.id.school_cityll)
    LinearLayout schoolCityll;
    @Bind(R.id.school_search)
    ImageView schoolSearch;
    @Bind(R.id.school_et)
    EditText schoolEt;
    private AirAroundFlightAdapter airAroundFlightAdapter;
    /**
     * Every row loaded so far across pages; the search filter reads from here, never from the
     * server.
     */
    private List<ExprerienceFlightBean.DataBean> favorlist = new ArrayList<>();//空中游览
    /**
     * Rows matching the search text; item clicks index into this list, so it has to line up with
     * what the adapter shows.
     */
    private List<ExprerienceFlightBean.DataBean> schoolnameList = new ArrayList<>();
    /**
     * Zero-based page number sent to the server; incremented before a load-more request and rolled
     * back if that request fails or returns no data.
     */
    int page = 0;
    String province2;
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private MyLocationListener myListener = new MyLocationListener();//百度定位监听
    private LocationClient mLocationClient;
    String addr, country, province, city, district, street, latitude, longitude;
    /**
     * Set when the search box is tapped so the next filter pass scrolls back to the top once, then
     * cleared.
     */
    Boolean etClick = false;


    /**
     * ButterKnife.bind has to come before initView and the listeners below, since those use the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_around);
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("空中游览");
        initView();
        getCity();
        schoolEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etClick = true;
            }
        });
        schoolEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked example: with titles "A tour" and "B tour" and text "A", only the first
                // is kept; empty text matches every title because contains("") is true, so
                // clearing the box restores the full list.
                String schoolname = schoolEt.getText().toString();
                schoolnameList.clear();
                Log.e("AIRAROUND", "favorlist的长度===" + favorlist.size());
                // With nothing loaded yet, the adapter is left untouched.
                if (favorlist.size() > 0) {
                    for (int i = 0; i < favorlist.size(); i++) {
                        if (favorlist.get(i).getTitle().contains(schoolname)) {
                            schoolnameList.add(favorlist.get(i));
                            Log.e("AIRAROUND", "schoolnameList的长度===" + schoolnameList.size());
                        }
                    }
                    if (etClick) {
                        rlFlightAir.scrollToPosition(0);
                        etClick = false;
                    }
                    // The adapter now shows schoolnameList instead of favorlist, so positions in
                    // item clicks refer to the filtered rows.
                    airAroundFlightAdapter.setNewData(schoolnameList);
                    airAroundFlightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        //初始化上拉下拉加载
        rlFlightAir.setNestedScrollingEnabled(false);
        // One column, so the grid behaves as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        rlFlightAir.setLayoutManager(gridLayoutManager);
        // The adapter starts on favorlist; getetList and the search filter later swap its data
        // with setNewData.
        airAroundFlightAdapter = new AirAroundFlightAdapter(favorlist, context);
        rlFlightAir.setAdapter(airAroundFlightAdapter);
        airAroundFlightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (favorlist != null && favorlist.size() > 0) {
                    // The Intent below carries no extras; the row's values are passed as these
                    // preference entries, committed before the detail screen starts.
                    PreferencesUtil.putString("experienceId", schoolnameList.get(position).getExperienceId());
                    PreferencesUtil.putString("experience_title", schoolnameList.get(position).getTitle());
                    PreferencesUtil.putString("experience_location", schoolnameList.get(position).getCity());
                    PreferencesUtil.putString("experience_time", schoolnameList.get(position).getTime());
                    PreferencesUtil.putString("experience_mode", schoolnameList.get(position).getModel());
                    PreferencesUtil.putString("experience_price", schoolnameList.get(position).getPrice() + "");
                    PreferencesUtil.putString("experience_brand", schoolnameList.get(position).getBrand());
                    PreferencesUtil.putString("experience_remarks", schoolnameList.get(position).getRemarks());
                    PreferencesUtil.putString("experience_city", schoolnameList.get(position).getCity());
                    PreferencesUtil.putString("experience_url", schoolnameList.get(position).getUrl());
                    PreferencesUtil.putString("experience_image", schoolnameList.get(position).getImage());
                    PreferencesUtil.commit();
                    startActivity(new Intent(AirAroundActivity.this, NewFlightDetailActivity.class));
                }
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 0 and replaces the lists.
                page = 0;
                getetList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the page first so the request asks for the next one;
                // getetList undoes this if the request fails or returns no data.
                page++;
                getetList(false);
            }
        });
    }

    /**
     * From API 23, location permissions are granted at run time, so the check goes through
     * showContacts; older versions grant them at install and go straight to getGPS.
     */
    private void getCity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {//小于23，即6.0以下，就只要暴露在Manifest里就可以
            getGPS();
        }
    }

    //=====================权限的申请(百度定位)===============================
    public void showContacts() {
        // All three permissions must already be granted to skip the prompt; otherwise all three
        // are requested together under BAIDU_READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            getGPS();//自动获取定位
        } else {//申请权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
        }
    }

    // 6.0后才有运行时权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE://定位权限请求
                // Only the first result, coarse location, decides whether location starts; after a
                // denial nothing loads until the user refreshes or picks a city.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//PERMISSION_GRANTED代表0，权限已授权
                    getGPS();//自动获取定位
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //=================百度GPS定位=================================
    private void getGPS() {
        //定位初始化
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        // Registering before start means the first fix already reaches myListener.
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        // Address data is requested so the fix includes the province used as the city filter.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // mLocationClient stays null when getGPS never ran, for example after a permission denial.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    //GPS定位监听
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Each fix resets to page 0 and reloads, so the list follows the located province; the
         * label is only overwritten when a province is present, otherwise the current label text
         * is used.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            addr = location.getAddrStr();    //获取详细地址信息
            country = location.getCountry();    //获取国家
            province = location.getProvince();    //获取省份
            city = location.getCity();    //获取城市
            district = location.getDistrict();    //获取区县
            street = location.getStreet();    //获取街道信息
            latitude = location.getLatitude() + "";    //获取纬度信息
            longitude = location.getLongitude() + "";    //获取经度信息
            if (province != null && !"".equals(province)) {
                schoolCity.setText(province);
            }
            page = 0;
            getetList(true);
        }
    }

    //========================空中游览===================================
    private void getetList(Boolean isRefresh) {
        // Clearing the search box fires afterTextChanged, which refills schoolnameList from
        // favorlist with an empty filter before the new page arrives.
        schoolEt.setText("");
        mLoadingDialog.show();
        // The request city is whatever the label shows, so location fixes and the city picker both
        // feed the request through this text.
        province2 = schoolCity.getText().toString();
        PageIn pageIn = new PageIn();
        // The label value 全国 is sent as city "0"; any other text is sent as is.
        if (province2.equals("全国")) {
            pageIn.setCity("0");
        } else {
            pageIn.setCity(province2);
        }
        pageIn.setPageNo(String.valueOf(page));
        // Title is always sent as "0"; title search happens locally in the text watcher.
        pageIn.setTitle("0");
        Gson gson = new Gson();
        String route = gson.toJson(pageIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson output of pageIn is sent as the raw request body with this media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ExprerienceFlightBean> call = apiService.getFlightExperience(body);
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can update views directly.
        call.enqueue(new retrofit2.Callback<ExprerienceFlightBean>() {
            @Override
            public void onResponse(Call<ExprerienceFlightBean> call, Response<ExprerienceFlightBean> response) {
                // With no body, a load-more request rolls page back; for example, an empty reply
                // for page 3 leaves page at 2, so the next load-more asks for 3 again. Both finish
                // calls run so whichever indicator is active stops.
                if (response.body() == null) {
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    mLoadingDialog.dismiss();
                    return;
                } else if (response.body().getResult().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    // A refresh replaces both lists; a load-more appends to them.
                    if (isRefresh) {
                        favorlist.clear();
                        schoolnameList.clear();
                        refreshLayoutHome.finishRefresh();
                    } else {
                        if (page > 0) {
                            refreshLayoutHome.finishLoadmore();
                        }
                    }
                    favorlist.addAll(response.body().getData());
                    schoolnameList.addAll(response.body().getData());
                    // The adapter is pointed back at favorlist, dropping any search filter shown
                    // before.
                    airAroundFlightAdapter.setNewData(favorlist);
                } else {
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        favorlist.clear();
                        schoolnameList.clear();
                        refreshLayoutHome.finishRefresh();
                    } else {
                        if (page > 0) {
                            refreshLayoutHome.finishLoadmore();
                            page--;
                        }
                    }
                }
                // Runs after the success and non-success branches; the null-body branch has
                // already returned.
                airAroundFlightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ExprerienceFlightBean> call, Throwable t) {
                // Network or parse failure gets the same rollback as a null body, and the adapter
                // is redrawn with the unchanged lists.
                if (!isRefresh && page > 0) {
                    page--;
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
                mLoadingDialog.dismiss();
                airAroundFlightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Result 1002 for request 1001 comes back from the city picker started in onViewClicked,
     * carrying the chosen city under "school_city". It replaces the label and reloads from page 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {//城市选择
            if (requestCode == 1001) {
                province = data.getStringExtra("school_city");
                schoolCity.setText(province);
                page = 0;
                getetList(true);
            }
        }
    }

    /**
     * Clicks arrive through the listeners the generated binder sets on these two ids; the id
     * decides between finish and the city picker.
     */
    @OnClick({R.id.title_back, R.id.school_cityll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.school_cityll://城市选择
                Intent intent = new Intent(this, CityActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }
}
