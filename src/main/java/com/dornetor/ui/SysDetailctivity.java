/*
 * Shows a paged list of system messages fetched from the server. Pull-to-refresh reloads page 0
 * and pull-up appends the next page. The listeners set page first, then getSystemList sends it,
 * and the network callback either clears favorlist or extends it before handing it to the adapter.
 * Tapping a row stores that message's URL and title in preferences and opens
 * MessageDetailActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.SysMessageBean;
import com.dornetor.ui.base.BaseActivity;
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

public class SysDetailctivity extends BaseActivity {


    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    String userId;
    HomeIn homeIn;
    /**
     * Zero-based page number sent with each request. Refresh resets it to 0, load-more increments
     * it before the request, and a failed load-more steps it back.
     */
    int page = 0;

    SysMessageItemAdapter itemadapter;
    /**
     * Backing list for the rows. Refresh clears it before adding and load-more appends to it; the
     * adapter's getItemCount reads its size directly.
     */
    List<SysMessageBean.DataBean> favorlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysdetail);
        ButterKnife.bind(this);
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(this, 1);
        // Requests page 0 with isRefresh true, so the result replaces the list instead of being
        // appended.
        getSystemList(true);
        itemadapter = new SysMessageItemAdapter();
        recyclerview.setLayoutManager(gridLayoutManagera);
        recyclerview.setAdapter(itemadapter);
        itemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from favorlist at the clicked position. This matches the adapter rows
                // because the adapter's data is this same list. Both keys are committed before
                // MessageDetailActivity is started.
                PreferencesUtil.putString("message_url", favorlist.get(position).getUrl());
                PreferencesUtil.putString("message_title", favorlist.get(position).getTitle());
                PreferencesUtil.commit();
                startActivity(new Intent(SysDetailctivity.this, MessageDetailActivity.class));
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 before the call makes the request fetch the first page and makes
                // the success branch replace the list.
                page = 0;
                getSystemList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the new number is the one serialized. For
                // example, after pages 0 and 1 have loaded, page becomes 2.
                page++;
                getSystemList(false);
            }
        });
    }

    /**
     * Serializes a HomeIn holding the current page as a string into a JSON body, posts it through
     * getSysMessage, and updates the list in the asynchronous callback. isRefresh decides whether
     * favorlist is replaced or appended to, and which refresh-layout animation is ended.
     */
    public void getSystemList(final Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string goes out as the raw request body, labelled text/html in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<SysMessageBean> call = apiService.getSysMessage(body);
        call.enqueue(new Callback<SysMessageBean>() {
            @Override
            public void onResponse(Call<SysMessageBean> call, Response<SysMessageBean> response) {
                // A response without a parsed body ends both the refresh and load-more animations
                // and leaves favorlist and page unchanged.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                } else {
                    String state = response.body().getResult();
                    // Only a result of exactly "SUCCESS" loads data. Any other value ends both
                    // animations without touching the list.
                    if (state.toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        // On refresh the list was just cleared, so page 0 replaces the old rows;
                        // on load-more the new page follows them. setNewData receives the same
                        // list object, so the adapter keeps reading favorlist.
                        favorlist.addAll(response.body().getData());
                        itemadapter.setNewData(favorlist);
                        itemadapter.notifyDataSetChanged();
                    } else {
                        mLoadingDialog.dismiss();
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                    }
                }

            }

            @Override
            public void onFailure(Call<SysMessageBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    // Rolls page back so the next pull-up asks for the same page again. For
                    // example, if a request for page 3 fails, page returns to 2 and the next
                    // load-more requests 3.
                    page--;
                    refreshLayoutHome.finishLoadmore();
                }
            }
        });
    }

    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();

    }

    /**
     * Adapter that inflates sys_item rows showing a message's title, content and update time. Its
     * row count comes from favorlist, which is the same list as the adapter data after each
     * successful load.
     */
    public class SysMessageItemAdapter extends BaseQuickAdapter<SysMessageBean.DataBean, BaseViewHolder> {

        public SysMessageItemAdapter() {
            super(R.layout.sys_item, null);
        }

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, SysMessageBean.DataBean item) {

            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, item.getUpdateTime());
        }
    }
}
