/*
 * Shows the user's favorited aircraft sales as a two-column staggered grid. The grid loads page 0
 * when the view is set up, reloads from page 0 on every resume and pull-down, and appends the next
 * page on pull-up. Each load builds a HomeIn request with the stored user id, the page number and
 * type "1", posts it as JSON through Retrofit, and in the callback replaces or extends favorlist,
 * which ConsultAdapter reads for its item count. The page counter is shared by the refresh and
 * load-more paths, and each failure path of a load-more steps it back. Tapping a card copies its
 * fields into preferences and opens NewConsultSubmitActivity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AircraftSalesBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.NewConsultSubmitActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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

public class CollectGjFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private int page = 0;
    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    ConsultAdapter girdeadapter;
    /**
     * Backing list for the grid; the adapter's getItemCount reads its size directly, so every
     * change here needs a notify call before the grid reflects it.
     */
    List<AircraftSalesBean.DataBean> favorlist = new ArrayList<>();
    HomeIn homeIn;

    /**
     * Filled from ARG_PAGE in initView and logged; the request in getMyAircraftSales sends the
     * literal type "1" instead.
     */
    String type = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * Stores the index under ARG_PAGE for initView to read back; initView unboxes it without a
     * null check, so the argument must be present.
     */
    public static CollectGjFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectGjFragment pageFragment = new CollectGjFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts from page 0 and reloads, which runs in addition to the load started in
        // initView.
        page = 0;
        getMyAircraftSales(true);
    }

    @Override
    public void initView(View rootView) {
        // The argument is stored as an Integer and turned into its decimal string, e.g. 2 becomes
        // "2".
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        Log.e("order", type);
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
        rcCollection.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        girdeadapter = new ConsultAdapter();
        rcCollection.setAdapter(girdeadapter);
        getMyAircraftSales(true);

        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);

        girdeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreferencesUtil.putString("consult_id",
                        favorlist.get(position).getAircraftSalesId());
                PreferencesUtil.putString("consult_title",
                        favorlist.get(position).getTitle());
                PreferencesUtil.putString("consult_model",
                        favorlist.get(position).getModel());
                PreferencesUtil.putString("consult_brand",
                        favorlist.get(position).getBrand());
                PreferencesUtil.putString("consult_url",favorlist.get(position).getUrl());
                // The five keys are committed before the next activity starts.
                PreferencesUtil.commit();
                startActivity(new Intent(context,NewConsultSubmitActivity.class));
            }
        });

    }

    /**
     * 收藏的飞机销售
     *
     * @param isRefresh
     */
    public void getMyAircraftSales(Boolean isRefresh) {
        // The dialog is shown on every call, and each branch of both callbacks dismisses it.
        // isRefresh true replaces the list from page 0; false appends the page that onLoadmore has
        // already advanced to.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty or missing stored user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("1");

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body with a text/html UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AircraftSalesBean> call = apiService.getMyAircraftSales(body);
        call.enqueue(new Callback<AircraftSalesBean>() {
            @Override
            public void onResponse(Call<AircraftSalesBean> call, Response<AircraftSalesBean> response) {
                try {
                    if (response.body() == null) {
                        // A null body on a load-more undoes the increment from onLoadmore. For
                        // example, page 3 goes back to 2, so the next pull-up asks for 3 again.
                        if (!isRefresh && page > 0) page--;
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {

                        mLoadingDialog.dismiss();
                        // Clearing waits for a response, so a refresh that fails in transport or
                        // returns no body keeps the previous rows.
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else if (page > 0)
                            refreshLayoutHome.finishLoadmore();

                        if (response.body().getData() != null) {
                            // Rows are appended, so the grid grows by one page per successful
                            // load-more; setNewData hands the adapter the same list object.
                            favorlist.addAll(response.body().getData());
                            girdeadapter.setNewData(favorlist);
                            girdeadapter.notifyDataSetChanged();
                        }

                    } else {
                        // A non-SUCCESS result empties the grid on refresh; on load-more it
                        // finishes the indicator and reverts the page.
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else if (page > 0)
                            refreshLayoutHome.finishLoadmore();
                        if (!isRefresh && page > 0) page--;
                        girdeadapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();
                    }

                } catch (Exception e) {
                    // Any exception while reading the response, such as a null result, ends both
                    // indicators and reverts a load-more page.
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    if (!isRefresh && page > 0) page--;
                    mLoadingDialog.dismiss();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AircraftSalesBean> call, Throwable t) {
                // Transport failures get the same cleanup as a null body.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                mLoadingDialog.dismiss();
                if (!isRefresh && page > 0) page--;
                t.toString();
            }

        });
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getMyAircraftSales(true);
    }

    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, e.g. from 0 to 1, and the callbacks undo it on
        // failure.
        page++;
        getMyAircraftSales(false);
    }

    /**
     * Constructed with no data of its own; its item count comes from the fragment's favorlist, and
     * each card shows brand and model joined by a space, above the icon.
     */
    public class ConsultAdapter extends BaseQuickAdapter<AircraftSalesBean.DataBean, BaseViewHolder> {
        public ConsultAdapter() {
            super(R.layout.item_consultlist, null);
        }

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, final AircraftSalesBean.DataBean item) {
            helper.setText(R.id.consult_model, item.getBrand() + " " + item.getModel());
            final ImageView imge = (ImageView) helper.getView(R.id.consult_image);
            // Glide shows the default_error image while loading and on error, center-crops the
            // icon, rounds it with corner radius 16 and margin 0, and cross-fades it in.
            Glide.with(context)
                    .load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))//圆角大小
                    .crossFade()
                    .into(imge);
        }
    }
}
