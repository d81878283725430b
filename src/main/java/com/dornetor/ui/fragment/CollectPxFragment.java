/*
 * Lists the user's favorited training entries in a vertical list backed by favorlist. The list
 * loads page 0 when the view is set up, again on every resume and pull-down, and appends the next
 * page on pull-up. getMyTrain posts a HomeIn request with the stored user id, the page and type
 * "3" through Retrofit. In its callback it replaces or extends favorlist before notifying
 * TrainsItemAdapter, whose item count is the size of that same list. Tapping a row saves the
 * school id, train id and sign-up price to preferences and opens TrainDetailActivity.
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
import android.widget.TextView;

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
import com.dornetor.bean.SchoolBean;
import com.dornetor.ui.TrainDetailActivity;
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

/**
 * 功能：我的培训学校
 */

public class CollectPxFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Bundle key written by newInstance and read by initView; both sides use this constant.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Zero-based page for the favorited training list; reset to 0 on refresh and resume,
     * incremented before each load-more and stepped back if that load-more fails.
     */
    private int page = 0;


    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    TrainsItemAdapter trainAdapter;
    /**
     * Rows shown in the list; TrainsItemAdapter takes its size from here, and click positions
     * index it directly.
     */
    List<SchoolBean.DataBean> favorlist = new ArrayList<>();
    HomeIn homeIn;

    /**
     * Set from ARG_PAGE and logged; the request itself always sends type "3".
     */
    String type = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * initView unboxes this argument without a null check, so fragments must be built through this
     * method or given the same key.
     */
    public static CollectPxFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectPxFragment pageFragment = new CollectPxFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void initView(View rootView) {
        // The Integer argument becomes a decimal string, e.g. 1 becomes "1".
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        Log.e("order", type);
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
        // A single-column vertical list, unlike the staggered grid used for aircraft favorites.
        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        trainAdapter = new TrainsItemAdapter();
        rcCollection.setAdapter(trainAdapter);
        getMyTrain(true);

        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);

        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Values go under schoolId, trainId and school_moneyScope, and commit runs before
                // TrainDetailActivity is started.
                PreferencesUtil.putString("schoolId", favorlist.get(position).getCompanyId());
                PreferencesUtil.putString("trainId", favorlist.get(position).getTrainId());
                PreferencesUtil.putString("school_moneyScope", favorlist.get(position).getBaoMingPrice());
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(), TrainDetailActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, on top of the load started in initView.
        page = 0;
        getMyTrain(true);
    }

    /**
     * 收藏的培训
     *
     * @param isRefresh
     */
    public void getMyTrain(Boolean isRefresh) {
        // The loading dialog opens on each call, and each callback branch dismisses it. isRefresh
        // true replaces favorlist; false appends the page already advanced by onLoadmore.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing or empty stored user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("3");

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The serialised HomeIn JSON is the raw body, sent with a text/html UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<SchoolBean> call = apiService.getMyTrain(body);
        call.enqueue(new Callback<SchoolBean>() {
            @Override
            public void onResponse(Call<SchoolBean> call, Response<SchoolBean> response) {
                try {
                    if (response.body() == null) {
                        // A null body on a load-more reverts the page, e.g. 2 back to 1, so the
                        // next pull-up retries page 2; both indicators are finished because either
                        // may be running.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {

                        mLoadingDialog.dismiss();
                        // The old rows are cleared only once a response arrives, so a refresh that
                        // fails in transport or has no body keeps them.
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else if (page > 0)
                            refreshLayoutHome.finishLoadmore();

                        if (response.body().getData() != null) {
                            favorlist.addAll(response.body().getData());
                            trainAdapter.setNewData(favorlist);
                        }
                        // This notify runs even when data is null, so a successful refresh with no
                        // data shows an empty list after the clear above.
                        trainAdapter.notifyDataSetChanged();

                    } else {
                        // On refresh a non-SUCCESS result empties the list; on load-more the page
                        // is reverted together with finishing that indicator.
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else if (page > 0) {
                            page--;
                            refreshLayoutHome.finishLoadmore();
                        }
                        trainAdapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();
                    }

                } catch (Exception e) {
                    // An exception while reading the response, such as a null result, gets the
                    // same cleanup as a null body.
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SchoolBean> call, Throwable t) {
                // Network failures finish both indicators and revert a load-more page.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                mLoadingDialog.dismiss();
                if (!isRefresh && page > 0) {
                    page--;
                }
                t.toString();
            }

        });
    }


    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getMyTrain(true);
    }

    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The increment happens before the request, e.g. 0 to 1, and the callbacks step it back on
        // failure.
        page++;
        getMyTrain(false);
    }

    /**
     * Starts with no data of its own and counts favorlist instead; each row shows the company
     * name, detail, sign-up price and model with the company image.
     */
    public class TrainsItemAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> {
        public TrainsItemAdapter() {
            super(R.layout.item_schoollist, null);
        }

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, final SchoolBean.DataBean item) {
            helper.setText(R.id.school_name, item.getCompanyName());
            TextView distance = (TextView) helper.getView(R.id.school_distance);
            TextView address = (TextView) helper.getView(R.id.school_address);
            View view = (View) helper.getView(R.id.school_view);
            // The distance, address and school_view views are hidden for every row in this list.
            distance.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            helper.setText(R.id.school_contact, item.getCompanyDetail());
            // The sign-up price fills school_interval, and the model fills school_price.
            helper.setText(R.id.school_interval, item.getBaoMingPrice());
            helper.setText(R.id.school_price, item.getModel());
            final ImageView imge = (ImageView) helper.getView(R.id.school_img);
            // The image request is tied to the host activity, uses default_error as placeholder
            // and error image, and is center-cropped and rounded with corner radius 16 and margin
            // 0.
            Glide.with(getActivity())
                    .load(item.getCompanyImg())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))//圆角大小
                    .crossFade()
                    .into(imge);
        }
    }
}
