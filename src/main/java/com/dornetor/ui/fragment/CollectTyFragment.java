/*
 * Shows a paged list of flight experience entries in a RecyclerView, with pull-to-refresh and
 * load-more. initView reads the page argument, sets up an adapter backed by favorlist and wires
 * the click handlers. getMyFlightExperience posts a JSON request for the current page. Its
 * callback either replaces the list (refresh) or appends to it (load-more), then finishes the
 * refresh spinners and dismisses the loading dialog. The shared page counter is reset by onResume
 * and onRefresh, advanced by onLoadmore and rolled back when a load-more fails. Item clicks copy
 * the chosen entry's fields into preferences before starting the detail activity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.AirAroundFlightAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.ExprerienceFlightBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.NewFlightDetailActivity;
import com.dornetor.ui.NewsLoginActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectTyFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    /**
     * Bundle key under which newInstance stores the int that initView reads back into type.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Backs the adapter: a refresh clears it, a load-more appends to it, and both click handlers
     * index into it by adapter position, so its order must match the rows on screen.
     */
    private List<ExprerienceFlightBean.DataBean> favorlist = new ArrayList<>();

    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Zero-based page number sent as pageNo. After two load-mores from a refresh it is 2; if the
     * second one fails it drops back to 1.
     */
    private int page = 0;
    AirAroundFlightAdapter airAroundFlightAdapter;
    /**
     * Holds the ARG_PAGE int as a string, for example "2" after newInstance(2); it stays "0" until
     * initView runs.
     */
    String type = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * The page number travels in the arguments bundle rather than a field, so it is still there
     * when the framework recreates the fragment.
     */
    public static CollectTyFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectTyFragment pageFragment = new CollectTyFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * Each resume restarts at page 0 and replaces the list with a fresh first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        getMyFlightExperience(true);
    }

    @Override
    public void initView(View rootView) {
        // Requires the arguments set by newInstance: without them getArguments() returns null and
        // this cast chain throws.
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        Log.e("order", type);
        PreferencesUtil.init(getActivity());
        // Read once here for requests; the bt_sure handler reads it again so a login made after
        // this point is seen.
        userId = PreferencesUtil.getString("userid");
        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        // The adapter is given favorlist itself, so later edits to the list appear once the
        // adapter is notified.
        airAroundFlightAdapter = new AirAroundFlightAdapter(favorlist, context);
        rcCollection.setAdapter(airAroundFlightAdapter);
        getMyFlightExperience(true);
        airAroundFlightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // The button path checks login first. An empty user id sets the islogin flag
                    // to "1", shows a toast and opens the login screen. Otherwise it stores the
                    // entry's fields and opens the detail screen.
                    case R.id.bt_sure://直接进行详情列表
                        userId = PreferencesUtil.getString("userid");
                        if (userId.isEmpty()) {
                            PreferencesUtil.putString("islogin", "1");
                            PreferencesUtil.commit();
                            Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                        } else {
                            // Both experience_location and experience_city take getCity(); the
                            // price is turned into a string by concatenating it with "".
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
                            startActivity(new Intent(getActivity(), NewFlightDetailActivity.class));
                        }
                        break;
                }
            }
        });
        // A tap on the row itself stores the same fields and opens the detail screen without the
        // login check that bt_sure does.
        airAroundFlightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                startActivity(new Intent(getActivity(), NewFlightDetailActivity.class));
            }
        });
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
    }

    HomeIn homeIn;

    /**
     * The caller must set page before calling. isRefresh decides whether a successful response
     * replaces favorlist or is appended to it, and whether a failure rolls page back.
     */
    public void getMyFlightExperience(final Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // TextUtils.isEmpty treats null and "" alike, so a missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON is sent as the raw request body, labelled with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ExprerienceFlightBean> call = apiService.getMyFlightExperience(body);
        // The request runs asynchronously; every branch of the callback must finish the spinners
        // and dismiss the dialog, or they stay visible.
        call.enqueue(new Callback<ExprerienceFlightBean>() {
            @Override
            public void onResponse(Call<ExprerienceFlightBean> call, Response<ExprerienceFlightBean> response) {
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses. A load-more is
                    // undone by decrementing page, and both spinners are stopped because the
                    // caller could be either one.
                    if (response.body() == null) {
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        mLoadingDialog.dismiss();
                    } else {
                        // On SUCCESS a refresh clears the list first, then the new data is
                        // appended. For example, a load-more of 10 entries on top of 10 shown
                        // leaves 20 rows.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Log.e("getMyFlightExperience", "=============" + response.body().toString());
                            mLoadingDialog.dismiss();
                            if (isRefresh) {
                                favorlist.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                // Load-more always increments page before calling, so page is
                                // above 0 here in the normal load-more path.
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            if (response.body().getData() != null) {
                                favorlist.addAll(response.body().getData());
                                // setNewData is given the same list instance, so the adapter keeps
                                // sharing favorlist with this fragment.
                                airAroundFlightAdapter.setNewData(favorlist);
                                airAroundFlightAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-SUCCESS result empties the list on refresh. On load-more it
                            // steps page back so the same page is asked for next time.
                            if (isRefresh) {
                                favorlist.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {
                                    page--;
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            airAroundFlightAdapter.notifyDataSetChanged();
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // An exception while handling the response finishes both spinners and
                    // dismisses the dialog.
                    Log.e("getMyFlightExperience", "response handling failed", e);
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExprerienceFlightBean> call, Throwable t) {
                // Network or conversion failures get the same rollback. For example, a load-more
                // from page 2 to 3 that fails leaves page at 2, so the next load-more requests 3
                // again.
                if (!isRefresh && page > 0) {
                    page--;
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from the first page.
        page = 0;
        getMyFlightExperience(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page advances before the request and is rolled back if it fails, so the next
        // load-more asks for the same page again.
        page++;
        getMyFlightExperience(false);
    }

    /**
     * Takes its item count from the fragment's favorlist rather than from the data given to the
     * base class, which starts as null.
     */
    public class ExprerienceFlightItemAdapter extends BaseQuickAdapter<ExprerienceFlightBean.DataBean, BaseViewHolder> {

        public ExprerienceFlightItemAdapter() {
            super(R.layout.item_exprerience_flight, null);
        }

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        @Override
        protected void convert(final BaseViewHolder helper, ExprerienceFlightBean.DataBean item) {
            RelativeLayout view = helper.getView(R.id.rl_flight);
            helper.setText(R.id.tv_title, item.getTitle());
            // The location text is a fixed string, not a value taken from the item.
            helper.setText(R.id.tv_location, "【青岛.崂山】");
            helper.setText(R.id.tv_flight_time, item.getTime());
            helper.setText(R.id.tv_flight_mode, item.getModel());
            // The price is shown with a "¥" prefix.
            helper.setText(R.id.tv_name, "¥" + item.getPrice() + "");
            helper.setImageResource(R.id.img_name, R.mipmap.ic_zhanwei);
            ImageView imge = helper.getView(R.id.img_name);
            imge.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imgelocationnumber = helper.getView(R.id.img_loction_number);
            imgelocationnumber.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same item icon is loaded into both image views. default_error is shown while it
            // loads and if it fails, and it replaces the ic_zhanwei image set above.
            Glide.with(getActivity()).load(item.getIcon()).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imge);
            Glide.with(getActivity()).load(item.getIcon()).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imgelocationnumber);
            Button sureButton = helper.getView(R.id.bt_sure);
        }
    }
}
