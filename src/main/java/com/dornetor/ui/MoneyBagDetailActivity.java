/*
 * Shows the user's balance history as a paged, single-column list with pull-to-refresh and
 * load-more. onCreate binds the views, reads the stored user id and asks for page 0. Refresh
 * resets the page counter and reloads; load-more advances it and appends. getIntegralDetail posts
 * a JSON query, and its callback either rolls the counter back on error or adds the records to
 * favorlist. The inner adapter turns each record into a row according to its type. The page
 * counter, favorlist and the loading dialog are shared by every request.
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

/**
 * 流水
 */
public class MoneyBagDetailActivity extends BaseActivity {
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
    HomeIn homeIn;
    /**
     * Read once in onCreate. When it is empty or missing, the request sends "0" instead.
     */
    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound below, and it has to be set before
        // ButterKnife.bind runs.
        setContentView(R.layout.activity_jifen_detail);

        ButterKnife.bind(this);
        // Preferences are initialised before userid is read from them.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");

        topbarTvTitle.setText("余额明细");

        // A grid with one span lays the rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The request is only queued here. Its callback uses itemadapter, which is assigned just
        // below.
        getIntegralDetail(true);

        itemadapter = new MoneyBagDetailActivity.SysMessageItemAdapter();
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(itemadapter);

        // Taps on rows are accepted but trigger nothing.
        itemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the counter is reset here. favorlist is cleared later, when a refresh
                // succeeds, so the old rows stay visible until new ones arrive.
                page = 0;
                getIntegralDetail(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter advances before the request is sent, and the failure paths decrement
                // it again. For example, page 2 becomes 3 for the request, and if that call fails
                // it returns to 2, so the next load-more asks for page 3 again.
                page++;
                getIntegralDetail(false);
            }
        });
    }

    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();
    }

    /**
     * Zero-based page index sent as pageNo. Refresh, load-more and the empty-page retries all move
     * it.
     */
    int page = 0;

    /**
     * isRefresh decides whether a success replaces favorlist or appends to it, and which indicator
     * of the refresh layout is finished.
     */
    public void getIntegralDetail(final Boolean isRefresh) {
        // Every path in the callback below dismisses this dialog again.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setListType("1");//1余额明细
        // The number is sent as text, so page 3 goes out as "3".
        homeIn.setPageNo(page + "");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        final ApiService apiService = Api.getInstance().create(ApiService.class);
        // The serialized query is sent as the raw request body, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<JifenBean> call = apiService.getIntegralDetail(body);
        call.enqueue(new Callback<JifenBean>() {
            @Override
            public void onResponse(Call<JifenBean> call, Response<JifenBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses as well as for empty
                // ones.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // A result other than SUCCESS is handled like a network failure. The matching
                // indicator is stopped, and a load-more gives back its page increment.
                if (!response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        refreshLayoutHome.finishRefresh();
                    } else {
                        refreshLayoutHome.finishLoadmore();
                        page--;
                    }
                    return;
                }
                mLoadingDialog.dismiss();
                // After a successful refresh, the list is emptied right before the new page is
                // added, so the old and new rows are never mixed.
                if (isRefresh) {
                    favorlist.clear();
                    refreshLayoutHome.finishRefresh();
                } else if (page > 0) {
                    refreshLayoutHome.finishLoadmore();
                }

                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getBalanceDetail() != null) {
                        // An empty page is skipped and the next one is requested, until `page`
                        // reaches 10. For example, if pages 0 to 3 are empty, page 4 is fetched.
                        // If all are empty, the last request is for page 9. The adapter is
                        // notified of the current list on this path.
                        if (response.body().getBalanceDetail().size() == 0) {
                            itemadapter.notifyDataSetChanged();
                            // empty page: try the next one, up to page 10
                            page++;
                            if (page < 10) {
                                getIntegralDetail(false);
                            }
                            return;
                        } else {
                            // Records are appended in the order the server returns them, after the
                            // rows from earlier pages.
                            favorlist.addAll(response.body().getBalanceDetail());
                        }
                    }
                    // The adapter gets the shared favorlist object, so later additions to
                    // favorlist also change the adapter's data.
                    itemadapter.setNewData(favorlist);
                    itemadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JifenBean> call, Throwable t) {
                String err = t.toString();
                mLoadingDialog.dismiss();
                // Same rollback as a non-SUCCESS result: the indicator stops, and a failed
                // load-more restores the previous page number.
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    refreshLayoutHome.finishLoadmore();
                    page--;
                }
            }
        });
    }

    /**
     * All rows loaded so far across pages. A successful refresh is the only thing that clears it.
     */
    List<JifenBean.BalanceDetailBean> favorlist = new ArrayList<>();

    /**
     * Rows are built from item_jifen. The adapter starts with no data and is filled through
     * setNewData.
     */
    public class SysMessageItemAdapter extends BaseQuickAdapter<JifenBean.BalanceDetailBean, BaseViewHolder> {
        public SysMessageItemAdapter() {
            super(R.layout.item_jifen, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, JifenBean.BalanceDetailBean item) {
            // Types 0 and 8 have fixed titles and add money. Type 9 subtracts and type 10 adds,
            // and both use the record's remarks as the title. Types other than 0, 8, 9 and 10 show
            // only the time and clear the rest.
            if (item.getType() == 0) {
                helper.setText(R.id.tv_title, "充值");
                // For an amount of 50 and a balance of 120, this shows "+50元" and "余额：120元".
                helper.setText(R.id.tv_money, "+" + item.getBalanceDetail() + "" + "元");
                helper.setText(R.id.tv_flightb, "余额：" + item.getBalance() + "元");
                helper.setText(R.id.tv_time, item.getCreateTime());
            } else if (item.getType() == 8) {
                helper.setText(R.id.tv_title, "赠送");
                helper.setText(R.id.tv_money, "+" + item.getBalanceDetail() + "" + "元");
                helper.setText(R.id.tv_flightb, "余额：" + item.getBalance() + "元");
                helper.setText(R.id.tv_time, item.getCreateTime());
            } else if (item.getType() == 9) {
                helper.setText(R.id.tv_title, item.getRemarks());
                // For type 9, an amount of 20 is shown as "-20元". The balance line is built the
                // same way as for the other types.
                helper.setText(R.id.tv_money, "-" + item.getBalanceDetail() + "" + "元");
                helper.setText(R.id.tv_flightb, "余额：" + item.getBalance() + "元");
                helper.setText(R.id.tv_time, item.getCreateTime());
            } else if (item.getType() == 10) {
                helper.setText(R.id.tv_title, "" + item.getRemarks());
                helper.setText(R.id.tv_money, "+" + item.getBalanceDetail() + "" + "元");
                helper.setText(R.id.tv_flightb, "余额：" + item.getBalance() + "元");
                helper.setText(R.id.tv_time, item.getCreateTime());
            } else {
                helper.setText(R.id.tv_title, "");
                helper.setText(R.id.tv_money, "");
                helper.setText(R.id.tv_flightb, "");
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        }
    }
}
