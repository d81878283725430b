/*
 * Shows a list of flight questions with expandable answers, fetched from the server and drawn by
 * the inner adapter. initView sets up the list plus pull-to-refresh and load-more listeners, and
 * each listener calls getFlightQA with a flag saying which one fired. The callback refills the
 * shared actionlist, which the adapter reads directly for its row count, and stops the matching
 * indicator. finishLoading stops both indicators on a null body, an unsuccessful result or a
 * network failure.
 */
package com.dornetor.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.FlightQABean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseFragment;
import com.ms.square.android.expandabletextview.ExpandableTextView;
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

public class FlightQuestionsFragment extends BaseFragment {
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.rl_flght_question)
    RecyclerView rlFlghtQuestion;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    private HomeIn homeIn;
    /**
     * Reset to 0 on refresh and raised by one on each load-more; getFlightQA reads it only to
     * decide whether a load-more clears the rows.
     */
    int page = 0;
    ActionHomeItemAdapter actionItemadapter;
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    /**
     * Rows shown by the adapter; getFlightQA clears or extends this list in place.
     */
    List<FlightQABean.DataBean> actionlist = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_flightqa;
    }

    @Override
    public void initView(View rootView) {
        GridLayoutManager actionGridLayoutManager = new GridLayoutManager(context, 1);
        // The first load runs as a refresh, so the list starts cleared. The callback arrives on
        // the main thread after initView returns, so actionItemadapter is set by then.
        getFlightQA(true);
        rlFlghtQuestion.setLayoutManager(actionGridLayoutManager);
        actionItemadapter = new ActionHomeItemAdapter();
        rlFlghtQuestion.setAdapter(actionItemadapter);
        actionItemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData();
            }
        });
        actionItemadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData();
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts counting pages again from 0.
                page = 0;
                getFlightQA(true);

            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getFlightQA(false);
            }
        });
    }


    //获取航班问答
    private void getFlightQA(final Boolean isRefresh) {
        homeIn = new HomeIn();
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(null);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<FlightQABean> call = apiService.getFlightQA(body);
        call.enqueue(new Callback<FlightQABean>() {
            @Override
            public void onResponse(Call<FlightQABean> call, Response<FlightQABean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    finishLoading();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        // A refresh clears the rows and stops the refresh animation before the new
                        // data is added. Once the view is gone only the rows are updated.
                        if (isRefresh) {
                            actionlist.clear();
                            if (refreshLayoutHome != null) {
                                refreshLayoutHome.finishRefresh();
                            }
                        } else {
                            // page is at least 1 here, because load-more raises it before calling.
                            // For example, the first load-more turns 0 into 1, so the rows are
                            // cleared and refilled from the response and the load-more indicator
                            // is stopped.
                            if (page > 0) {
                                actionlist.clear();
                                if (refreshLayoutHome != null) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                        }
                        // actionlist is handed back to the adapter with setNewData, so the
                        // adapter's data and the fragment's list are the same object.
                        actionlist.addAll(response.body().getData());
                        actionItemadapter.setNewData(actionlist);
                        actionItemadapter.notifyDataSetChanged();

                    } else {
                        mLoadingDialog.dismiss();
                        finishLoading();
                    }
                }

            }

            @Override
            public void onFailure(Call<FlightQABean> call, Throwable t) {
                mLoadingDialog.dismiss();
                finishLoading();
                t.toString();
            }
        });
    }

    /**
     * The null check covers callbacks that land after onDestroyView has unbound the layout.
     */
    private void finishLoading() {
        if (refreshLayoutHome != null) {
            refreshLayoutHome.finishRefresh();
            refreshLayoutHome.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 航班问答适配器
     */
    public class ActionHomeItemAdapter extends BaseQuickAdapter<FlightQABean.DataBean, BaseViewHolder> {
        /**
         * Starts with no data; rows arrive through setNewData, and the count comes from
         * getItemCount below.
         */
        public ActionHomeItemAdapter() {
            super(R.layout.item_qa, null);
        }

        @Override
        public int getItemCount() {
            // Counts only actionlist rows, so the base adapter's own header, footer or load-more
            // rows are not included.
            return actionlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, FlightQABean.DataBean item) {
            // The question goes into a plain text view and the answer into the expandable view
            // below it.
            helper.setText(R.id.tv_wen_content, item.getQuestion());
            // Taps on expand_collapse are handed back to the ExpandableTextView's own toggle below.
            helper.addOnClickListener(R.id.expand_collapse);
            ExpandableTextView expTv1 = (ExpandableTextView) helper.getView(R.id.expand_text_view);
            expTv1.setText(item.getAnswer());
            // Set on every bind because rows are recycled, so each reused view toggles the answer
            // it now shows.
            helper.getView(R.id.expand_collapse).setOnClickListener(expTv1);
        }
    }
}
