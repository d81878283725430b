/*
 * Builds the home screen: a top image banner that starts hidden, a business carousel, shortcut
 * tiles, and four short lists (experience flights, trainings, community posts, news), each filled
 * by its own server request. initView starts the two banner requests and then
 * setManagerAndAdapter, which creates the adapters and sends the three list requests with
 * isRefresh false. On success, that false path attaches the adapters to their RecyclerViews.
 * onResume and pull-to-refresh repeat the list requests with isRefresh true, which refills the
 * lists behind the adapters and ends the refresh animation. Item clicks store the chosen item's
 * fields in PreferencesUtil before starting the next screen. Most callbacks first check a bound
 * view for null, because onDestroyView unbinds the views while requests may still be running.
 */
package com.dornetor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.dornetor.R;
import com.dornetor.adapter.MultiAdapter;
import com.dornetor.adapter.RhFlghtAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AppOutBean;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.CommunityBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.HomeOutBean;
import com.dornetor.bean.NewBusinessBean;
import com.dornetor.bean.NewsEntry;
import com.dornetor.ui.AirAroundActivity;
import com.dornetor.ui.BannerDetailActivity;
import com.dornetor.ui.CharterActivity;
import com.dornetor.ui.CircleActivity;
import com.dornetor.ui.FlightNewsActivity;
import com.dornetor.ui.JobActivity;
import com.dornetor.ui.NewConsultActivity;
import com.dornetor.ui.NewFlightDetailActivity;
import com.dornetor.ui.NewLeaseListActivity;
import com.dornetor.ui.NewRepairActivity;
import com.dornetor.ui.NewShangwuActivity;
import com.dornetor.ui.NewTrainListActivity;
import com.dornetor.ui.NewTrusteeshipActivity;
import com.dornetor.ui.NewsDetailActivity;
import com.dornetor.ui.NewsLoginActivity;
import com.dornetor.ui.PictureDisplayActivity;
import com.dornetor.ui.PrivacyDialogActivity;
import com.dornetor.ui.RepairPlatformActivity;
import com.dornetor.ui.SchoolActivity;
import com.dornetor.ui.SysDetailctivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.GlideCircleTransform;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.widgit.MyGridView;
import com.saileikeji.wllibrary.util.ActivityTool;
import com.saileikeji.wllibrary.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.UpdateAppUtils;

public class HomeFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the content string.
     */
    private static final String ARG_C = "content";
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.top_new_push)
    ImageView topNewPush;
    @Bind(R.id.tv_sys_num)
    TextView tvSysNum;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.mz_top_banner)
    MZBannerView mzTopBanner;
    @Bind(R.id.tv_repair)
    LinearLayout tvRepair;
    @Bind(R.id.tv_lease)
    LinearLayout tvLease;
    @Bind(R.id.tv_plane_managed)
    LinearLayout tvPlaneManaged;
    @Bind(R.id.tv_cost_consulting)
    LinearLayout tvCostConsulting;
    @Bind(R.id.tv_talent_market)
    LinearLayout tvTalentMarket;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.flight_more)
    TextView flightMore;
    @Bind(R.id.rh_flight)
    RecyclerView rhFlight;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.business_more)
    TextView businessMore;
    @Bind(R.id.mz_banner)
    MZBannerView mzBanner;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.license_more)
    TextView licenseMore;
    @Bind(R.id.rh_news)
    RecyclerView rhNews;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.flight_mores)
    TextView flightMores;
    @Bind(R.id.rh_flight_circle)
    RecyclerView rhFlightCircle;
    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.flight_news_more)
    TextView flightNewsMore;
    @Bind(R.id.rh_flight_news)
    RecyclerView rhFlightNews;
    @Bind(R.id.textView59)
    TextView textView59;
    @Bind(R.id.textView57)
    TextView textView57;
    @Bind(R.id.textView56)
    TextView textView56;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @Bind(R.id.weixiuyunpingtai)
    LinearLayout weixiuyunpingtai;
    @Bind(R.id.top_img)
    ImageView topImg;
    /**
     * The adapters are created once in setManagerAndAdapter and then reused. The isRefresh true
     * paths only swap their data, so these adapters must exist before any such response arrives.
     */
    private MyHomeItemAdapter CircleAdapter;
    private TrainsItemAdapter trainItemAdapter;
    private RhFlghtAdapter flghtAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager newManager;
    private MultiAdapter multiAdapter;
    private NewsEntry newsEntry;
    /**
     * Each request method overwrites homeIn and serializes it at once, and no callback reads it
     * back. Overlapping requests therefore do not disturb each other.
     */
    private BannerIn bannerIn = null;
    private HomeIn homeIn = null;

    private int page = 0;
    /**
     * Data for the top banner. getbannerlist replaces it on success, and setBanner's click
     * listener indexes it to find the tapped page's target.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    /**
     * flghtAdapter is built over favorlist, and getHome passes trainlist to its adapter, so the
     * click listeners index these lists by adapter position and get the item that was shown.
     */
    List<HomeOutBean.ExperienceBean> favorlist = new ArrayList<>();
    List<HomeOutBean.TrainBean> trainlist = new ArrayList<>();
    /**
     * MyHomeItemAdapter reads circleList for its row cap, so getCommunityByHomePage refills this
     * list in place rather than replacing it.
     */
    List<CommunityBean.ShowBean> circleList = new ArrayList<>();

    public HomeFragment() {
    }

    /**
     * Stores the content argument before any lifecycle call, which is the standard way to give a
     * fragment data that survives being recreated.
     */
    public static HomeFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        // BaseFragment inflates this layout; initView's views and the binder's ids all come from
        // it.
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View rootView) {

        // Initialised with the activity before the getString below and before any callback writes
        // to preferences.
        PreferencesUtil.init(getActivity());
        // Hidden from the start. getbannerlist may still give it pages and start it, but nothing
        // here makes it visible.
        mzTopBanner.setVisibility(View.GONE);
        // An empty userId is sent to the server as "0" by the request methods, and it sends a
        // flight_mores click to the login screen.
        userId = PreferencesUtil.getString("userid");
        // Turning off nested scrolling leaves flings to the enclosing layout, so the four short
        // lists move with the page instead of scrolling on their own.
        rhFlight.setNestedScrollingEnabled(false);
        rhNews.setNestedScrollingEnabled(false);
        rhFlightCircle.setNestedScrollingEnabled(false);
        rhFlightNews.setNestedScrollingEnabled(false);
//       app首次登入弹框
        SharedPreferences is = getActivity().getSharedPreferences("is",
                Context.MODE_PRIVATE);
        // isfer defaults to true, so the privacy dialog opens whenever the flag was never stored
        // or is still true. Nothing in this class sets it to false.
        boolean isfer = is.getBoolean("isfer", true);
        if (isfer) {
            Intent intent = new Intent(getActivity(), PrivacyDialogActivity.class);
            startActivity(intent);
        }


        // Banners are requested first. setManagerAndAdapter must finish before onResume's
        // isRefresh true responses arrive, because those responses use the adapters it creates.
        getbannerlist();
        setBusinessBanner();
        setManagerAndAdapter();
    }

    /**
     * Asks the server for the latest version of this app and starts an update through
     * UpdateAppUtils when the server reports one.
     */
    private void getAppInfo() {
        //发送网络请求，获取新版本信息
        homeIn = new HomeIn();
        homeIn.setAppNo("101100");
        // The local version code is sent as text by concatenating it with an empty string.
        homeIn.setCurVerNo("" + ApiConstants.getVersionCode(getActivity()));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON travels with a text/html content type, as in the other Retrofit requests in
        // this class.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AppOutBean> call = apiService.getAppInfo(body);
        call.enqueue(new Callback<AppOutBean>() {
            @Override
            public void onResponse(Call<AppOutBean> call, Response<AppOutBean> response) {
                // A null body or a non-SUCCESS result only ends the refresh. A status of "1"
                // leaves the update step out entirely.
                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {

                    if (response.body().getStatus().equals("1")) {

                    } else {
                        // isForce "0" starts an optional update and remembers the server's version
                        // number. Any other value starts a forced update and stores nothing.
                        // Integer.parseInt throws NumberFormatException if curVerNo is not a whole
                        // number, and the exception leaves the callback.
                        if (response.body().getIsForce().equals("0")) {
                            UpdateAppUtils
                                    .from(getActivity())//直接传入Activity做参数
                                    .serverVersionCode(Integer.parseInt(response.body().getCurVerNo()))//设置远端app最新版本号
                                    .serverVersionName("飞行邦V" + response.body().getCurVerName())//设置远端app最新版本名称
                                    .apkPath(response.body().getDownloadUrl())//app最新的下载地址
                                    .updateInfo(response.body().getCurVerDesc())//app版本更新描述
                                    .downloadBy(1004)
                                    .showNotification(false)//下载过程中是否在通知栏显示下载进度
                                    .update();
                            PreferencesUtil.putString("curVerNo", "" + response.body().getCurVerNo());
                            PreferencesUtil.commit();
                        } else {
                            UpdateAppUtils
                                    .from(getActivity())//直接传入Activity做参数
                                    .serverVersionCode(Integer.parseInt(response.body().getCurVerNo()))//设置远端app最新版本号
                                    .serverVersionName("V" + response.body().getCurVerName())//设置远端app最新版本名称
                                    .apkPath(response.body().getDownloadUrl())//app最新的下载地址
                                    .updateInfo(response.body().getCurVerDesc())//app版本更新描述
                                    .downloadBy(1004)
                                    .showNotification(false)//下载过程中是否在通知栏显示下载进度
                                    .isForce(true)//是否强制更新apk
                                    .update();
                        }

                    }
                } else {
                    refreshLayoutHome.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<AppOutBean> call, Throwable t) {
                t.toString();
                refreshLayoutHome.finishRefresh();
            }
        });
    }

    List<NewBusinessBean.DataBean> list = new ArrayList<>();

    /**
     * Sends an empty HomeIn and, on success, refills and restarts the business carousel.
     * Pull-to-refresh calls this again, and each call replaces list.
     */
    private void setBusinessBanner() {
        HomeIn homeIn = new HomeIn();
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewBusinessBean> call = apiService.getNewBusiness(body);
        call.enqueue(new Callback<NewBusinessBean>() {
            @Override
            public void onResponse(Call<NewBusinessBean> call, Response<NewBusinessBean> response) {
                // mzBanner is null once onDestroyView has unbound the views, so a late response is
                // dropped.
                if (mzBanner == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // 设置数据
                        list = response.body().getData();
                        mzBanner.setIndicatorVisible(false);
                        mzBanner.setPages(list, new MZHolderCreator<BusinessBannerHolder>() {
                            @Override
                            public BusinessBannerHolder createViewHolder() {
                                return new BusinessBannerHolder();
                            }
                        });
                        // Replaces any earlier page listener, including the one from
                        // setManagerAndAdapter; whichever was set last handles clicks.
                        mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // The tapped item's business type is left in preferences for
                                // CharterActivity to pick up.
                                PreferencesUtil.putString("business_type", list.get(position).getBusinessType());
                                PreferencesUtil.commit();
                                startActivity(new Intent(getActivity(), CharterActivity.class));
                            }
                        });

                        // Autoplay starts only after the pages are set.
                        mzBanner.start();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewBusinessBean> call, Throwable t) {
                // On failure the carousel keeps whatever pages it had before.
                Log.e("HOMEIMAGE", "======>" + t.toString());
                t.toString();
            }
        });


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void onResume() {
        super.onResume();
        // These calls use isRefresh true, which refills the data behind the adapters that
        // initView's false calls attached. onResume also runs on first display, so each list then
        // gets both a false and a true request.
        getHome(true);
        getCommunityByHomePage(true);//从服务器获取社区信息
        getNewsByTypeHomePageTwo(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the top banner's autoplay while the fragment is not visible.
        mzTopBanner.pause();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void getNewsByTypeHomePageTwo(Boolean isRefresh) {
        homeIn = new HomeIn();
        // userId must not be null here. An empty id becomes "0", and the else branch also falls
        // back to "0" through TextUtils.
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        // The body is posted with upJson, and the raw string response is parsed below with Gson,
        // rather than going through the Retrofit service.
        PostRequest<String> request = OkGo.<String>post(Api.BASEURL + "interface/meibang/jUser/getNewsByTypeHomePageTwo").upJson(route);
        request.execute(new StringCallback() {
            // This adapter belongs to the callback, not to the fragment's field of the same name.
            // A new one is built from each successful response.
            private MultiAdapter multiAdapter;

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (refreshLayoutHome == null) {
                    return;
                }
                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    NewsEntry newsEntry = new Gson().fromJson(response.body(), NewsEntry.class);
                    // Success is status "1" compared as text. Any other status only ends the
                    // refresh.
                    if (newsEntry.getStatus().toString().equals("1")) {
                        //获取成功
                        multiAdapter = new MultiAdapter(context, newsEntry);
                        // Logs the first photo when data has at least one news item.
                        if (!newsEntry.getData().isEmpty()) {
                            LogUtil.e("图片地址" + newsEntry.getData().get(0).getPhoto()+"");
                        }
                        if (isRefresh) {
                            rhFlightNews.setAdapter(multiAdapter);
                            multiAdapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            rhFlightNews.setAdapter(multiAdapter);
                        }
                        // The listener indexes the newsEntry this adapter was built from, so
                        // position always refers to an item in the list on screen.
                        multiAdapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                // The clicked item's fields are left in preferences under fixed
                                // keys, and NewsDetailActivity is then started without extras.
                                PreferencesUtil.putString("newsid", newsEntry.getData().get(position).getNewsId());
                                PreferencesUtil.putString("newstitle", newsEntry.getData().get(position).getTitle());
                                PreferencesUtil.putString("newscontent", newsEntry.getData().get(position).getContent());
                                PreferencesUtil.putString("newsurl", newsEntry.getData().get(position).getUrl());
                                PreferencesUtil.putString("newstype", newsEntry.getData().get(position).getType());
                                PreferencesUtil.putString("newsimage", newsEntry.getData().get(position).getPhoto());
                                PreferencesUtil.putString("newscollectionstate", newsEntry.getData().get(position).getCollectionState());
                                PreferencesUtil.commit();
                                startActivity(new Intent(getActivity(), NewsDetailActivity.class));
                            }

                        });
                        refreshLayoutHome.finishRefresh();
                    } else {
                        refreshLayoutHome.finishRefresh();
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // An error after onDestroyView is ignored. Otherwise the refresh ends and a short
                // network-error toast appears.
                if (refreshLayoutHome == null) {
                    return;
                }
                refreshLayoutHome.finishRefresh();
                ToastUtil.showShort(getActivity(), "网络异常");
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void getCommunityByHomePage(Boolean isRefresh) {
        homeIn = new HomeIn();
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ?
                    "0" : userId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<CommunityBean> call = apiService.getCommunityByHomePage(body);
        call.enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                if (refreshLayoutHome == null) {
                    return;
                }
                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {

                        if (isRefresh) {

                            // Clearing and refilling keeps the same list object that getItemCount
                            // reads, so the two-row cap sees the new size.
                            circleList.clear();
                            circleList.addAll(response.body().getShow());
                            CircleAdapter.setNewData(circleList);
                            CircleAdapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            rhFlightCircle.setAdapter(CircleAdapter);
                        }

                    } else {
                        // A non-SUCCESS result ends the refresh and shows the network-error toast.
                        refreshLayoutHome.finishRefresh();
                        ToastUtil.showShort(getActivity(), "网络异常");
                    }
                    // Reached for every non-null body, so the refresh indicator always ends on a
                    // parsed response.
                    refreshLayoutHome.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable t) {
                if (refreshLayoutHome == null) {
                    return;
                }
                refreshLayoutHome.finishRefresh();
                ToastUtil.showShort(getActivity(), "网络异常");
                t.toString();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void getHome(Boolean isRefresh) {
        homeIn = new HomeIn();
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ?
                    "0" : userId);
        }

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeOutBean> call = apiService.getHome(body);
        call.enqueue(new Callback<HomeOutBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<HomeOutBean> call, Response<HomeOutBean> response) {
                if (refreshLayoutHome == null) {
                    return;
                }

                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        // The status values are stored under fixed keys and committed before the
                        // badge and lists are updated.
                        PreferencesUtil.putString("signstate", response.body().getSignState());
                        PreferencesUtil.putString("messagestate", "" + response.body().getMessageState());
                        PreferencesUtil.putString("explanation", response.body().getExplanation());
                        PreferencesUtil.putString("auditState", response.body().getAuditState());
                        PreferencesUtil.commit();
                        try {
                            // Concatenating with an empty string turns the message state into
                            // text, so 0 becomes "0" and hides the badge. Any other value, such as
                            // 2, shows newMessageNum, for example "5".
                            if (("" + response.body().getMessageState()).equals("0")) {
                                tvSysNum.setVisibility(View.GONE);
                            } else {
                                tvSysNum.setVisibility(View.VISIBLE);
                                tvSysNum.setText("" + response.body().getNewMessageNum());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            refreshLayoutHome.finishRefresh();

                        }

                        // favorlist is the list flghtAdapter was built over, so refilling it in
                        // place and passing it to setNewData keeps click positions aligned.
                        if (isRefresh) {
                            favorlist.clear();
                            favorlist.addAll(response.body().getExperience());
                            flghtAdapter.setNewData(favorlist);
                            flghtAdapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            rhFlight.setAdapter(flghtAdapter);
                        }

                        // trainlist also drives TrainsItemAdapter's two-row cap, so it is refilled
                        // in place like favorlist.
                        if (isRefresh) {
                            trainlist.clear();
                            trainlist.addAll(response.body().getTrain());
                            trainItemAdapter.setNewData(trainlist);
                            trainItemAdapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            rhNews.setAdapter(trainItemAdapter);
                        }

                        refreshLayoutHome.finishRefresh();
                    } else {
                        // A non-SUCCESS result ends the refresh and shows the network-error toast.
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishRefresh();
                        ToastUtil.showShort(getActivity(), "网络异常");
                    }


                }
            }

            @Override
            public void onFailure(Call<HomeOutBean> call, Throwable t) {
                if (refreshLayoutHome == null) {
                    return;
                }
                refreshLayoutHome.finishRefresh();
                ToastUtil.showShort(getActivity(), "网络异常");
                t.toString();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        //新建一个线性布局管理器
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager newsGridLayoutManagera = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // With a span count of 1, the grid lays the community posts out as a single column.
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        newManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rhFlightNews.setLayoutManager(newManager);

        // flghtAdapter holds favorlist from the start, so later in-place refills show up after a
        // notify.
        flghtAdapter = new RhFlghtAdapter(context, favorlist);
        rhFlight.setLayoutManager(linearLayoutManager);


        trainItemAdapter = new TrainsItemAdapter();
        rhNews.setLayoutManager(newsGridLayoutManagera);


        CircleAdapter = new MyHomeItemAdapter();
        rhFlightCircle.setLayoutManager(gridLayoutManagera);
        // These isRefresh false requests attach each adapter to its RecyclerView once its response
        // succeeds.
        getCommunityByHomePage(false);//从服务器获取社区信息
        getHome(false);
        getNewsByTypeHomePageTwo(false);

        flghtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //保存到本地
                PreferencesUtil.putString("experienceId", favorlist.get(position).getExperienceId());
                PreferencesUtil.putString("experience_title", favorlist.get(position).getTitle());
                PreferencesUtil.putString("experience_location", favorlist.get(position).getCity());
                PreferencesUtil.putString("experience_time", favorlist.get(position).getTime());
                PreferencesUtil.putString("experience_mode", favorlist.get(position).getModel());
                PreferencesUtil.putString("experience_price", favorlist.get(position).getPrice() + "");
                PreferencesUtil.putString("experience_brand", favorlist.get(position).getBrand());
                PreferencesUtil.putString("experience_remarks", favorlist.get(position).getRemarks());
                PreferencesUtil.putString("experience_city", favorlist.get(position).getCity());
                PreferencesUtil.putString("experience_url", favorlist.get(position).getUrl());
                PreferencesUtil.putString("experience_image", favorlist.get(position).getImage());
                PreferencesUtil.commit();
//                跳转到体验飞行详情页
                startActivity(new Intent(getActivity(), NewFlightDetailActivity.class));

            }
        });
        trainItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData();
                // position comes from trainItemAdapter, whose data is trainlist, so the lookup
                // matches the row that was tapped.
                PreferencesUtil.putString("trainId", trainlist.get(position).getTrainId());
                PreferencesUtil.putString("trainTitle", trainlist.get(position).getTitle());
                PreferencesUtil.putString("traincontent", trainlist.get(position).getTitle());
                PreferencesUtil.putString("trainurl", trainlist.get(position).getUrl());
                PreferencesUtil.putString("train_image", trainlist.get(position).getIcon());
                PreferencesUtil.commit();

                startActivity(new Intent(getActivity(), SchoolActivity.class));

            }
        });
        // This first carousel listener skips items with a null business type. A successful
        // setBusinessBanner replaces it with its own.
        mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (list.get(position).getBusinessType() != null) {
                    PreferencesUtil.putString("business_type", list.get(position).getBusinessType());
                    PreferencesUtil.commit();
                    startActivity(new Intent(getActivity(), CharterActivity.class));
                }
            }
        });

        CircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Pull-to-refresh reloads the business carousel and the three lists with isRefresh true.
        // It does not reload the top banner.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                setBusinessBanner();
                getHome(true);
                getCommunityByHomePage(true);//从服务器获取社区信息
                getNewsByTypeHomePageTwo(true);


            }
        });
    }

    /**
     * Requests banners of type "1" for the top carousel.
     */
    public void getbannerlist() {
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
                if (refreshLayoutHome == null) {
                    return;
                }

                try {
                    if (response.body() == null) {
                        refreshLayoutHome.finishRefresh();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            refreshLayoutHome.finishRefresh();
                            beanlist = response.body().getData();
                            // Pages are shown only when imageType is "1". For any other type,
                            // beanlist is still replaced but the carousel keeps its old pages.
                            if ("1".equals(response.body().getImageType())) {
                                setBanner(beanlist);
                            }
                        }
                        refreshLayoutHome.finishRefresh();

                    }
                } catch (Exception e) {
                    refreshLayoutHome.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                if (refreshLayoutHome == null) {
                    return;
                }
                t.toString();
                refreshLayoutHome.finishRefresh();
            }
        });
    }

    /**
     * 设置轮播图
     */
    public void setBanner(List<BannerBean.DataBean> banner) {
        // The click listener reads beanlist, not the banner parameter. The shown caller passes
        // beanlist itself, so the page indices agree.
        mzTopBanner.setIndicatorVisible(false);
        mzTopBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Log.e("NEWHOME", "点击了轮播图" + position);
                // 跳转到banner详情页
                String bannerUrl =  beanlist.get(position).getTarget();
                // 传入此url并打开页面加载
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                intent.putExtra("bannerUrl", bannerUrl);
                startActivity(intent);

            }
        });
        mzTopBanner.setPages(banner, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mzTopBanner.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound field to null, which is what the null checks in the callbacks
        // detect.
        ButterKnife.unbind(this);
    }

    /**
     * 横幅轮播图holder
     */

    public static class BannerViewHolder implements MZViewHolder<BannerBean.DataBean> {
        /**
         * Set in createView and reused by onBind, so each holder serves one page view.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.DataBean dataBean) {
            // Glide shows a placeholder, skips the fade, and center-crops before rounding the
            // corners with radius 16 and no margin.
            Glide.with(context).load(dataBean.getImage())
                    .placeholder(R.drawable.defult)
                    .dontAnimate()
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .into(mImageView);
        }
    }

    /**
     * Static, like BannerViewHolder, so it holds no reference to the fragment.
     */
    public static class BusinessBannerHolder implements MZViewHolder<NewBusinessBean.DataBean> {

        private ImageView mImageView;
        private TextView mTextView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_business_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            mTextView = (TextView) view.findViewById(R.id.banner_text);
            return view;
        }

        @Override
        public void onBind(Context context, int position, NewBusinessBean.DataBean data) {
            // The business title is set as text, and the home image is loaded with the same
            // crop-and-round treatment as the top banner.
            mTextView.setText(data.getTitle());
            Glide.with(context).load(data.getHomeImage())
                    .placeholder(R.drawable.defult)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .into(mImageView);
        }
    }


    /**
     * An inner class, so it can read the fragment's circleList and getActivity. It starts with no
     * data and is filled through setNewData.
     */
    public class MyHomeItemAdapter extends BaseQuickAdapter<CommunityBean.ShowBean, BaseViewHolder> {
        public MyHomeItemAdapter() {
            super(R.layout.item_circle_image, null);
        }

        @Override
        public int getItemCount() {
            // Caps the rows at two, so 5 posts show 2 rows, 1 post shows 1 row and an empty list
            // shows none.
            return circleList.size() <= 2 ? circleList.size() : 2;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityBean.ShowBean item) {
            // A new list for each row, so one post's images never carry over to another.
            List<String> data = new ArrayList<>();
            helper.setText(R.id.tvmessage, item.getContent());
            helper.setText(R.id.nick, item.getUserName());
            helper.setText(R.id.time, item.getCreateTime());
            // The cancel and comment controls are hidden on the home screen, and the like count is
            // shown instead.
            helper.getView(R.id.tv_cancle).setVisibility(View.GONE);
            helper.getView(R.id.img_pinglun).setVisibility(View.GONE);
            helper.getView(R.id.xinxitv).setVisibility(View.VISIBLE);
            helper.setText(R.id.xinxitv, item.getZanNum());

            // The image grid shows images only when images exist and imageType is "0"; otherwise it
            // gets an empty adapter. imageType must be non-null whenever images are present.
            if (item.getImage() != null && item.getImage().size() > 0 && (item.getImageType().equals("0"))) {
                data.addAll(item.getImage());
                GridViewServerAdapter adapter = new GridViewServerAdapter(getActivity(), data);
                MyGridView gridView = helper.getView(R.id.recycleaHome);
                // 绑定适配器
                gridView.setAdapter(adapter);
            } else {
                // An empty adapter clears any images a recycled row still shows from an earlier
                // post.
                MyGridView gridView = helper.getView(R.id.recycleaHome);
                gridView.setAdapter(new GridViewServerAdapter(getActivity(), data));
            }


            ImageView headimge = helper.getView(R.id.avatar);
            ImageView assistimge = helper.getView(R.id.img_zan);
            assistimge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            assistimge.setBackgroundResource(R.drawable.givethethumbs_up);
            // zanState "1" marks the like icon as selected. getZanState must not be null, or
            // equals throws.
            if (item.getZanState().equals("1")) {
                assistimge.setSelected(true);
            } else {
                assistimge.setSelected(false);
            }

            // The avatar is drawn in a circle and falls back to a default icon when loading fails.
            Glide.with(getActivity()).load(item.getUserIcon())
                    .error(R.mipmap.default_icon)
                    .bitmapTransform(new GlideCircleTransform(HomeFragment.this.getContext()))
                    .centerCrop()
                    .dontAnimate()
                    .crossFade().into(headimge);
        }
    }

    /**
     * Supplies the image cells of one community post's grid; each tap opens the full image list at
     * the tapped index.
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {

        private Context mContex;
        private List<String> mList;

        public GridViewServerAdapter(Context context, List<String> list) {
            this.mContex = context;
            this.mList = list;
        }


        /**
         * Caps the grid at nine cells, so 12 images show 9 and 4 images show 4.
         */
        @Override
        public int getCount() {
            // 最多九个item
            return mList.size() <= 9 ? mList.size() : 9;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled cell keeps its ViewHolder in the view tag, so findViewById runs only when
            // a cell is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
//显示网络图片
            final String map = mList.get(position);
            // The listener is set again on every call so that it captures this position and not
            // one left from recycling.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity().getApplication(), PictureDisplayActivity.class);
                    intent.putExtra("position", position);
                    // The cast works because convert always passes an ArrayList. The full list is
                    // sent, including images beyond the nine shown.
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(intent);
                }
            });


            Glide.with(getActivity()).load(map).placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .dontAnimate()
                    .crossFade().into(viewHolder.image);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * An inner class that lists training items, capped at two rows through trainlist.
     */
    public class TrainsItemAdapter extends BaseQuickAdapter<HomeOutBean.TrainBean, BaseViewHolder> {
        public TrainsItemAdapter() {
            super(R.layout.item_home_train_2, null);
        }

        @Override
        public int getItemCount() {
            // Same two-row cap as the community list: 3 trainings show 2 rows.
            return trainlist.size() <= 2 ? trainlist.size() : 2;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeOutBean.TrainBean item) {
            helper.setText(R.id.tv_flight_name, item.getTitle());
            helper.setText(R.id.tv_train_model, item.getModel());
            helper.setText(R.id.tv_train_content, item.getRemarks());
            ImageView imge = helper.getView(R.id.img_flight);
            // The training icon gets the placeholder, error image, crop and rounded corners, as
            // the banners do.
            Glide.with(getActivity()).load(item.getIcon())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 16, 0))
                    .crossFade().into(imge);
        }
    }

    /**
     * The ids listed here match the views the binder gives click listeners. An id with no case
     * below, such as flight_more, falls through to default and does nothing.
     */
    @OnClick({R.id.tv_lease, R.id.top_new_push, R.id.tv_repair, R.id.tv_plane_managed,
            R.id.tv_cost_consulting, R.id.tv_talent_market, R.id.fl_commerce_chartered_airplane_fragment_home, R.id.fl_maintenance_fragment_home, R.id.weixiuyunpingtai, R.id.business_more, R.id.license_more
            , R.id.flight_more, R.id.flight_mores, R.id.flight_news_more})
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_new_push:
                ActivityTool.skipActivity(context, SysDetailctivity.class);
                break;
            case R.id.tv_repair:
                ActivityTool.skipActivity(context, NewRepairActivity.class);
                break;
            case R.id.tv_lease:
                ActivityTool.skipActivity(context, NewLeaseListActivity.class);
                break;
            case R.id.tv_plane_managed:
                ActivityTool.skipActivity(context, NewTrusteeshipActivity.class);
                break;
            case R.id.tv_cost_consulting:
                ActivityTool.skipActivity(context, NewConsultActivity.class);
                break;
            case R.id.tv_talent_market:
                ActivityTool.skipActivity(context, JobActivity.class);
                break;
            case R.id.fl_commerce_chartered_airplane_fragment_home:
                ActivityTool.skipActivity(context, AirAroundActivity.class);
                break;
            case R.id.fl_maintenance_fragment_home:
                // This tile opens the training list with startActivity, while license_more reaches
                // the same screen through ActivityTool.
                startActivity((new Intent(getActivity(), NewTrainListActivity.class)));
                break;
            case R.id.weixiuyunpingtai:
                ActivityTool.skipActivity(context, RepairPlatformActivity.class);
                break;
            case R.id.business_more:
                ActivityTool.skipActivity(context, NewShangwuActivity.class);
                break;

            case R.id.license_more:
                ActivityTool.skipActivity(context, NewTrainListActivity.class);
                break;
            case R.id.flight_mores:
                // With an empty userId, the islogin flag is stored, a toast asks the user to log
                // in and the login screen opens; otherwise the community screen opens.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                } else {
                    ActivityTool.skipActivity(context, CircleActivity.class);
                }
                break;
            case R.id.flight_news_more:
                ActivityTool.skipActivity(context, FlightNewsActivity.class);

                break;
            default:
                break;
        }
    }


}
