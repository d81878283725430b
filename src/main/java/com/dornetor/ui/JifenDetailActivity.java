/*
 * Shows a paged list of a user's coin records with pull-to-refresh and load-more. onCreate reads
 * the stored user id, sets up a one-column grid with the inner adapter, and starts the first
 * fetch. The refresh and load-more listeners move the shared page counter before calling
 * getIntegralDetail. That method posts user id, list type and page as JSON. Its callback either
 * replaces or extends favorlist, which the adapter reads directly, or hands off to
 * onIntegralDetailFailed to end the gesture and undo a load-more step.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dornetor.bean.JifenBean;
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

public class JifenDetailActivity extends BaseActivity {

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
    SysMessageItemAdapter itemadapter;
    String userId;
    HomeIn homeIn;
    /**
     * Zero-based page sent as pageNo: reset to 0 by refresh, raised by load-more, and lowered
     * again when a load-more fails.
     */
    int page = 0;
    /**
     * Accumulates rows across pages and is the same list the adapter counts and displays.
     */
    List<JifenBean.IntegralDetailBean> favorlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_detail);
        ButterKnife.bind(this);
        // Initialised before the user id is read on the next line.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);//创建布局管理
        // The request is asynchronous, so its callback reaches itemadapter only after onCreate has
        // assigned it below.
        getIntegralDetail(true);
        itemadapter = new SysMessageItemAdapter();
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(itemadapter);
        itemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 0 with the true flag makes the callback clear favorlist
                // before adding the first page again.
                page = 0;
                getIntegralDetail(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // From page 0 this asks for page "1"; if that request fails, the failure path sets
                // page back to 0, so the next load-more asks for page 1 again.
                page++;
                getIntegralDetail(false);
            }
        });
    }


    /**
     * isRefresh chooses between replacing and appending the list and decides which
     * SmartRefreshLayout gesture is finished. Every outcome dismisses the loading dialog shown at
     * the start.
     */
    public void getIntegralDetail(Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing or empty stored id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setListType("0");
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        final String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The body carries the JSON text but is labelled with a text/html media type.
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<JifenBean> call = apiService.getIntegralDetail(body);
        call.enqueue(new Callback<JifenBean>() {
            @Override
            public void onResponse(Call<JifenBean> call, Response<JifenBean> response) {
                // Only a non-null body whose result reads "SUCCESS" changes the list. Any other
                // reply ends the pull gesture and takes back a load-more's page step.
                if (response.body() == null) {
                    onIntegralDetailFailed(isRefresh);
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    // A refresh empties the list before the new rows are added, while a load-more
                    // keeps earlier pages and appends to them.
                    if (isRefresh) {
                        favorlist.clear();
                        refreshLayoutHome.finishRefresh();
                    } else {
                        // The first call from onCreate takes the refresh branch, so this path runs
                        // only after a load-more, where page is at least 1.
                        if (page > 0) {
                            refreshLayoutHome.finishLoadmore();
                        }
                    }
                    favorlist.addAll(response.body().getIntegralDetail());
                    // Hands the adapter the same favorlist object that getItemCount reads.
                    itemadapter.setNewData(favorlist);
                    itemadapter.notifyDataSetChanged();
                } else {
                    onIntegralDetailFailed(isRefresh);
                }
            }

            @Override
            public void onFailure(Call<JifenBean> call, Throwable t) {
                t.toString();
                onIntegralDetailFailed(isRefresh);
            }
        });
    }

    /**
     * Shared by every unsuccessful outcome. It ends whichever gesture is running, and for a
     * load-more it steps page back so the failed page is requested again next time.
     */
    private void onIntegralDetailFailed(boolean isRefresh) {
        mLoadingDialog.dismiss();
        if (isRefresh) {
            refreshLayoutHome.finishRefresh();
        } else {
            page--;
            refreshLayoutHome.finishLoadmore();
        }
    }

    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();
    }

    public class SysMessageItemAdapter extends BaseQuickAdapter<JifenBean.IntegralDetailBean, BaseViewHolder> {

        public SysMessageItemAdapter() {
            // Rows use item_jifen and start with no data of their own; setNewData supplies
            // favorlist later.
            super(R.layout.item_jifen, null);
        }

        /**
         * The count comes from the activity's favorlist rather than the adapter's own data, so the
         * two must hold the same rows.
         */
        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, JifenBean.IntegralDetailBean item) {
            // The time is set for every row before the type decides the title and amount texts.
            helper.setText(R.id.tv_time, item.getCreateTime());
            // Types 1 to 7 are earnings shown with "+". Type 9 is a spend shown with "-" and
            // titled from its remarks. Any other type shows only the time and clears the rest.
            if (item.getType() == 1) {
                helper.setText(R.id.tv_title, "预约飞行");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 2) {
                helper.setText(R.id.tv_title, "签到");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 3) {
                helper.setText(R.id.tv_title, "发布轻晒飞");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 4) {
                helper.setText(R.id.tv_title, "评论点赞");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 5) {
                helper.setText(R.id.tv_title, "分享");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 6) {
                helper.setText(R.id.tv_title, "推荐注册");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 7) {
                helper.setText(R.id.tv_title, "推荐充值");
                helper.setText(R.id.tv_money, "+" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else if (item.getType() == 9) {
                helper.setText(R.id.tv_title, item.getRemarks());
                helper.setText(R.id.tv_money, "-" + item.getIntegralDetail() + "币");
                helper.setText(R.id.tv_flightb, "飞行币：" + item.getIntegral() + "币");
            } else {
                helper.setText(R.id.tv_title, "");
                helper.setText(R.id.tv_money, "");
                helper.setText(R.id.tv_flightb, "");
            }
        }
    }
}
