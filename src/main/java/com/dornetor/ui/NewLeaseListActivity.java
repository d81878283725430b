/*
 * Shows a paged, pull-to-refresh list of aircraft lease entries fetched from the server. onCreate
 * binds the views, then setManagerAndAdapter wires the RecyclerView and adapter and starts the
 * first load through getLease. getLease posts the current page number as a JSON body. Its callback
 * either replaces leaselist on refresh or appends to it on load-more, then ends the refresh state
 * and dismisses the loading dialog. leaselist is shared by the callback, the adapter's item count
 * and the item click handler, which stores the tapped entry's fields in preferences before opening
 * NewLeaseActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.LeaseBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLeaseListActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.newlease_recycler)
    RecyclerView newleaseRecycler;
    @Bind(R.id.newlease_refresh)
    SmartRefreshLayout newleaseRefresh;
    private LeaseItemAdapter leaseItemAdapter;
    /**
     * The single backing list for the adapter: getItemCount reads its size and click positions
     * index into it, so it must stay in step with what the adapter shows.
     */
    private List<LeaseBean.DataBean> leaselist = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Zero-based page index sent with each request. Pull-to-refresh resets it to 0 and each
     * load-more increments it before the request, so the second load-more asks for page 2.
     */
    private int page = 0;
    private HomeIn homeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lease_list);
        // Preferences are initialised here, before any list click can store lease fields through
        // PreferencesUtil.
        PreferencesUtil.init(this);
        // Binding has to come after setContentView so the ids resolve in the inflated layout, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleText.setText("通航租赁");
        titleShare.setVisibility(View.GONE);
        newleaseRecycler.setNestedScrollingEnabled(true);
        setManagerAndAdapter();
    }

    /**
     * isRefresh picks the mode: true replaces the list and ends the refresh animation, while false
     * appends and ends load-more. Every branch of both callbacks dismisses the dialog shown here
     * and finishes the animation that matches the mode.
     */
    private void getLease(Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setModel("");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LeaseBean> call = apiService.getAircraftLease(body);
        call.enqueue(new Callback<LeaseBean>() {
            @Override
            public void onResponse(Call<LeaseBean> call, Response<LeaseBean> response) {
                // Retrofit gives a null body for a non-2xx response. Here it closes the dialog,
                // ends the refresh or load-more and leaves the list unchanged.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        newleaseRefresh.finishRefresh();
                    } else {
                        newleaseRefresh.finishLoadmore();
                    }
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    if (isRefresh) {
                        // Refresh clears the list first, so page 0's items replace what was shown
                        // instead of being added to it.
                        leaselist.clear();
                        leaselist.addAll(response.body().getData());
                        leaseItemAdapter.setNewData(leaselist);
                        leaseItemAdapter.notifyDataSetChanged();
                        newleaseRefresh.finishRefresh();
                    } else {
                        // An empty page on load-more is taken as the end of the data: the list is
                        // kept and a short toast is shown.
                        if (response.body().getData().size() == 0) {
                            newleaseRefresh.finishLoadmore();
                            ToastUtil.showShort(NewLeaseListActivity.this, "没有更多");
                        } else {
                            leaselist.addAll(response.body().getData());
                            leaseItemAdapter.setNewData(leaselist);
                            leaseItemAdapter.notifyDataSetChanged();
                            newleaseRefresh.finishLoadmore();
                        }
                    }

                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        newleaseRefresh.finishRefresh();
                    } else {
                        newleaseRefresh.finishLoadmore();
                    }
                }

            }

            @Override
            public void onFailure(Call<LeaseBean> call, Throwable t) {
                String s = t.toString();
                mLoadingDialog.dismiss();
                if (isRefresh) {
                    newleaseRefresh.finishRefresh();
                } else {
                    newleaseRefresh.finishLoadmore();
                }
                // A network failure also shows a short toast, unlike the non-success response
                // branches, which close without a message.
                ToastUtil.showShort(NewLeaseListActivity.this, "网络异常");
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {

        linearLayoutManager = new LinearLayoutManager(NewLeaseListActivity.this, OrientationHelper.VERTICAL, false);
        leaseItemAdapter = new LeaseItemAdapter();
        newleaseRecycler.setLayoutManager(linearLayoutManager);
        newleaseRecycler.setAdapter(leaseItemAdapter);
        // The first load runs here, right after the adapter is attached, while page is still 0.
        getLease(true);

        leaseItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes leaselist directly. The five values are stored under fixed keys
                // and committed before NewLeaseActivity is started.
                PreferencesUtil.putString("lease_id", leaselist.get(position).getAircraftLeaseId());
                PreferencesUtil.putString("lease_title", leaselist.get(position).getTitle());
                PreferencesUtil.putString("lease_model", leaselist.get(position).getModel());
                PreferencesUtil.putString("lease_brand", leaselist.get(position).getBrand());
                PreferencesUtil.putString("lease_url", leaselist.get(position).getUrl());
                PreferencesUtil.commit();
                startActivity(new Intent(NewLeaseListActivity.this, NewLeaseActivity.class));

            }
        });
        newleaseRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                page = 0;
                getLease(true);
            }

        });
        newleaseRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so getLease sends the next page's
                // number.
                page++;
                getLease(false);
            }
        });
    }

    public class LeaseItemAdapter extends BaseQuickAdapter<LeaseBean.DataBean, BaseViewHolder> {
        public LeaseItemAdapter() {
            // Passing null data leaves the adapter's own list to be set later through setNewData,
            // and getItemCount is overridden to count leaselist instead.
            super(R.layout.item_leaselist, null);
        }

        @Override
        public int getItemCount() {
            return leaselist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, LeaseBean.DataBean item) {
            helper.setText(R.id.lease_brand, item.getBrand());
            helper.setText(R.id.lease_model, item.getModel());
            ImageView imge = helper.getView(R.id.lease_image);
            // Glide shows default_error while loading and on error, then center-crops the icon and
            // rounds its corners with radius 16 and margin 0.
            Glide.with(NewLeaseListActivity.this)
                    .load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(NewLeaseListActivity.this.context), new RoundedCornersTransformation(NewLeaseListActivity.this.context, 16, 0))
                    .crossFade()
                    .into(imge);
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
