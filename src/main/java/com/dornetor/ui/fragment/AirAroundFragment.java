/*
 * Shows a paged list of flight experiences from the server in a single-column RecyclerView with
 * pull-to-refresh and load-more. onResume and pull-to-refresh reset page to 0 and call getetList
 * with isRefresh true; load-more increments page and calls it with false. The request callback
 * either replaces or appends to favorlist, which the adapter displays, and rolls page back when a
 * load-more fails. Tapping a row copies that item's fields into preferences before opening
 * NewFlightDetailActivity with no intent extras. onDestroyView cancels the latest call and unbinds
 * the views, and the callbacks return early once refreshLayoutHome is null.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.AirAroundFlightAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.ExprerienceFlightBean;
import com.dornetor.bean.PageIn;
import com.dornetor.ui.NewFlightDetailActivity;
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

public class AirAroundFragment extends BaseFragment {

    private static final String ARG_C = "content";

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;

    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;

    @Bind(R.id.toplay)
    RelativeLayout toplay;

    @Bind(R.id.tv_area)
    TextView tvArea;

    @Bind(R.id.mEtSearch)
    TextView mEtSearch;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.rl_flight_air)
    RecyclerView rlFlightAir;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    //适配器
    private AirAroundFlightAdapter airAroundFlightAdapter;
    /**
     * Rebuilt on every request, so it never carries values from an earlier page.
     */
    private PageIn pageIn;
    /**
     * The same list object is handed to the adapter, so a refresh clears it and a load-more
     * appends to it, keeping rows in page order.
     */
    private List<ExprerienceFlightBean.DataBean> favorlist = new ArrayList<>();
    /**
     * Zero-based page index sent as pageNo. Example: after page 2 has loaded, load-more sets it to
     * 3; if that request fails it drops back to 2, so the next load-more asks for page 3 again.
     */
    int page = 0;
    /**
     * Holds only the most recent request, so onDestroyView can cancel just that one.
     */
    private Call<ExprerienceFlightBean> flightCall;

    /**
     * Stores the given string in the fragment arguments under the key content.
     */
    public static AirAroundFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString("content", content);
        AirAroundFragment fragment = new AirAroundFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exprerience_flight;
    }

    @Override
    public void initView(View rootView) {
        // Preferences are initialised here, before the click handler below writes to them.
        PreferencesUtil.init(context);
        rlFlightAir.setNestedScrollingEnabled(false);
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);

        rlFlightAir.setLayoutManager(gridLayoutManager);
        // The adapter receives favorlist itself rather than a copy, so later changes to the list
        // reach it after a notify.
        airAroundFlightAdapter = new AirAroundFlightAdapter(favorlist, context);
        rlFlightAir.setAdapter(airAroundFlightAdapter);
        airAroundFlightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes favorlist directly; the guard skips clicks while the list is
                // empty.
                if (favorlist != null && favorlist.size() > 0) {
                    // Eleven keys are written, and both experience_location and experience_city
                    // receive getCity(). commit runs before startActivity, so the values are saved
                    // before the detail screen opens.
                    PreferencesUtil.putString("experienceId", favorlist.get(position).getExperienceId());
                    PreferencesUtil.putString("experience_title", favorlist.get(position).getTitle());
                    PreferencesUtil.putString("experience_location", favorlist.get(position).getCity());
                    PreferencesUtil.putString("experience_time", favorlist.get(position).getTime());
                    PreferencesUtil.putString("experience_mode", favorlist.get(position).getModel());
                    // The price is converted to a string by concatenating it with an empty string.
                    PreferencesUtil.putString("experience_price", favorlist.get(position).getPrice() + "");
                    PreferencesUtil.putString("experience_brand", favorlist.get(position).getBrand());
                    PreferencesUtil.putString("experience_remarks", favorlist.get(position).getRemarks());
                    PreferencesUtil.putString("experience_city", favorlist.get(position).getCity());
                    PreferencesUtil.putString("experience_url", favorlist.get(position).getUrl());
                    PreferencesUtil.putString("experience_image", favorlist.get(position).getImage());
                    PreferencesUtil.commit();
                    startActivity(new Intent(context, NewFlightDetailActivity.class));

                }
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page.
                page = 0;
                getetList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the request; the callback lowers it again if the load
                // fails.
                page++;
                getetList(false);
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 0 and replaces the current rows.
        page = 0;
        getetList(true);
    }

    /**
     * Serialises a PageIn holding only the page number; with Gson's default settings the null city
     * and title are left out of the JSON.
     */
    private void getetList(Boolean isRefresh) {
        pageIn = new PageIn();
        pageIn.setPageNo(String.valueOf(page));

        pageIn.setCity(null);
        pageIn.setTitle(null);
        Gson gson = new Gson();
        String route = gson.toJson(pageIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is posted as the request body under a text/html UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ExprerienceFlightBean> call = apiService.getFlightExperience(body);
        flightCall = call;
        call.enqueue(new Callback<ExprerienceFlightBean>() {
            @Override

            public void onResponse(Call<ExprerienceFlightBean> call, Response<ExprerienceFlightBean> response) {
                // After ButterKnife.unbind the bound views are null, so a late response must not
                // touch them.
                if (refreshLayoutHome == null) {
                    return;
                }

                // An empty body counts as a failure: a load-more rolls page back and both refresh
                // indicators are stopped.
                if (response.body() == null) {
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    Log.e("AIRAROUND", "没有获取到数据");
                } else {
                    // Success is decided by comparing the result's toString with the literal
                    // SUCCESS.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Log.e("AIRAROUND", "获取到数据" + response.body().toString());
                         // Clearing before the append makes the fetched page replace the old rows
                         // instead of adding to them.
                         if (isRefresh) {
                            favorlist.clear();
                             refreshLayoutHome.finishRefresh();

                        } else {

                            if (page > 0) {
                                 refreshLayoutHome.finishLoadmore();
                            }
                        }

                        // setNewData receives the same list object it already holds;
                        // notifyDataSetChanged then redraws every row.
                        favorlist.addAll(response.body().getData());
                                airAroundFlightAdapter.setNewData(favorlist);
                                airAroundFlightAdapter.notifyDataSetChanged();

                    } else {


                        // On a non-success result, a refresh empties and redraws the list, while a
                        // load-more rolls page back by one.
                        Log.e("AIRAROUND", "获取数据失败");
                        if (isRefresh) {
                            favorlist.clear();
                            airAroundFlightAdapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            if (page > 0) {
                                page--;

                                refreshLayoutHome.finishLoadmore();
                            }
                        }

                    }
                }



            }

            @Override
            public void onFailure(Call<ExprerienceFlightBean> call, Throwable t) {

                // Retrofit also reports a cancelled call here, which is why the null check follows
                // the log call.
                Log.e("AIRAROUND", "访问服务器失败" + t.toString());
                if (refreshLayoutHome == null) {
                    return;
                }
                // Only a load-more rolls back, mirroring the increment in onLoadmore.
                if (!isRefresh && page > 0) {
                    page--;
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
                t.toString();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest call is cancelled; any earlier call that completes later is stopped by
        // the null check in its callback.
        if (flightCall != null) {
            flightCall.cancel();
        }
        //butterKnife解绑
        ButterKnife.unbind(this);
    }


}
