/*
 * Shows the user's paged lease list in a RecyclerView with pull-to-refresh and load-more. One page
 * counter and favorlist are shared by every path: onResume and onRefresh reset page to 0, and
 * onLoadmore raises it. getMyAircraftLease posts the page with the saved user id, then replaces or
 * extends favorlist and steps page back when a load-more fails. The adapter counts rows from
 * favorlist, and a row tap copies that row's fields into preferences before opening
 * NewLeaseActivity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.LeaseBean;
import com.dornetor.ui.NewLeaseActivity;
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

public class CollectZlFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Bundle key for the int given to newInstance. initView reads it into type, which is only
     * logged; the request always sends its own fixed type "2".
     */
    public static final String ARG_PAGE = "ARG_PAGE";//界面type类型数据
    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Zero-based page number sent as pageNo. It never drops below 0, because every decrement is
     * guarded by page>0.
     */
    private int page = 0;
    LeaseItemAdapter leastAdapter;
    /**
     * Backing list for the rows: the adapter's getItemCount returns its size and the click handler
     * indexes it by position, so the adapter must be fed this same list.
     */
    List<LeaseBean.DataBean> favorlist = new ArrayList<LeaseBean.DataBean>();
    String type = "0";
    HomeIn homeIn;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    public static CollectZlFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectZlFragment pageFragment = new CollectZlFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        page=0;
        getMyAircraftLease(true);
    }

    @Override
    public void initView(View rootView) {
        // get returns Object, so the cast unboxes the stored Integer. Without arguments,
        // getArguments() is null and this throws, so create the fragment through newInstance.
        type = String.valueOf((int) getArguments().get(ARG_PAGE));
        Log.e("order", type);
        PreferencesUtil.init(getActivity());
        // userId is inherited rather than declared here; the request builder sends a null or empty
        // value as "0".
        userId = PreferencesUtil.getString("userid");
        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        leastAdapter = new LeaseItemAdapter();
        rcCollection.setAdapter(leastAdapter);
        getMyAircraftLease(true);//获取数据
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
        leastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The Intent carries no extras; the row's fields go with it only through these
                // committed preference keys.
                PreferencesUtil.putString("lease_id",favorlist.get(position).getAircraftLeaseId());
                PreferencesUtil.putString("lease_title",favorlist.get(position).getTitle());
                PreferencesUtil.putString("lease_model",favorlist.get(position).getModel());
                PreferencesUtil.putString("lease_brand",favorlist.get(position).getBrand());
                PreferencesUtil.putString("lease_url",favorlist.get(position).getUrl());
                PreferencesUtil.commit();
                startActivity(new Intent(context, NewLeaseActivity.class));
            }
        });
    }
    //获取列表
    public void getMyAircraftLease(Boolean isRefresh){
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("2");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<LeaseBean> call = apiService.getMyAircraftLease(body);
        call.enqueue(new Callback<LeaseBean>() {
            @Override
            public void onResponse(Call<LeaseBean> call, Response<LeaseBean> response) {
                try{
                    // Retrofit gives a null body for a non-2xx response. That path stops both
                    // indicators and closes the dialog.
                    if(response.body()==null){
                        // A failed load-more undoes onLoadmore's increment. If page went from 2 to
                        // 3 and fails, it returns to 2, so the next load-more asks for 3 again.
                        if(!isRefresh && page>0)
                            page-=1;
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        mLoadingDialog.dismiss();
                    }else if(response.body().getResult().toString().equals("SUCCESS")){
                        mLoadingDialog.dismiss();
                        if(isRefresh){
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        }else if(page>0)
                            refreshLayoutHome.finishLoadmore();
                        // When data is absent the list keeps its current rows. Otherwise the same
                        // list object is handed back to the adapter and redrawn.
                        if(response.body().getData()!=null){
                            favorlist.addAll(response.body().getData());
                            leastAdapter.setNewData(favorlist);
                            leastAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // Any result other than SUCCESS empties the list on refresh. On a
                        // load-more it steps the page back and keeps the old rows.
                        if(isRefresh){
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        }else if(page>0)
                            refreshLayoutHome.finishLoadmore();
                        if(!isRefresh && page>0)
                            page-=1;
                        leastAdapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();
                    }
                }catch(Exception e){
                    // Any exception thrown while reading the body or updating views gets the same
                    // cleanup as a null body.
                    if(!isRefresh && page>0)
                        page-=1;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<LeaseBean> call, Throwable t) {
                refreshLayoutHome.finishRefresh();
                if(!isRefresh && page>0)
                    page-=1;
                refreshLayoutHome.finishLoadmore();
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=0;
        getMyAircraftLease(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Page advances before the request and is rolled back if it fails.
        page+=1;
        getMyAircraftLease(false);
    }
    /**
     * Row adapter that starts with no data. Its item count comes from favorlist, which setNewData
     * hands over after a successful response.
     */
    public class LeaseItemAdapter extends BaseQuickAdapter<LeaseBean.DataBean, BaseViewHolder> {

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        public LeaseItemAdapter() {
            super(R.layout.item_leaselist,null);
        }


        @Override
        protected void convert(BaseViewHolder helper, LeaseBean.DataBean item) {
            helper.setText(R.id.lease_brand,item.getBrand());
            helper.setText(R.id.lease_model,item.getModel());
            ImageView imge = helper.getView(R.id.lease_image);
            // Loads the row's icon, using default_error as both placeholder and error image. The
            // image is centre-cropped, then rounded with radius 16 and no margin.
            Glide.with(context)
                    .load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                  .crossFade()
                    .into(imge);
        }
    }
}
