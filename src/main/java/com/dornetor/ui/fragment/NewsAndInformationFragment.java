/*
 * Shows a paged news list in one of three categories, with three category views acting as a switch
 * and a SmartRefreshLayout driving refresh and load-more. type and page hold the current category
 * and the zero-based page; getData restyles the category buttons and hands both to getInformation,
 * which posts them to the server and merges the response into newlist. The adapter and the item
 * click handler both index into newlist, so list positions match. Tapping an item saves that
 * entry's fields to preferences and opens NewsDetailActivity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dornetor.bean.NewsBean;
import com.dornetor.ui.NewsDetailActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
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

public class NewsAndInformationFragment extends BaseFragment {


    @Bind(R.id.information)
    TextView information;
    @Bind(R.id.policy)
    TextView policy;
    @Bind(R.id.convention)
    TextView convention;
    @Bind(R.id.n_and_i_recycler)
    RecyclerView nAndIRecycler;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeIn homeIn;
    private NewsAndInformationAdapter newsAndInformationAdapter;
    /**
     * Current category: 1, 2 or 3, matching the three category views; getData ignores any other
     * value.
     */
    int type = 1;
    /**
     * Page number sent to the server, reset to 0 on each pull to refresh or category change.
     */
    int page =0;
    private List<NewsBean.DataBean> newlist = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_news_and_information;
    }

    @Override
    public void initView(View rootView) {
        // userId is read from the preferences before the first request because getInformation puts
        // it in the request body.
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
        getData(1,true);
        newsAndInformationAdapter=new NewsAndInformationAdapter();
        // A one-column grid, so the items appear as a single vertical list.
        GridLayoutManager GridLayoutManager = new GridLayoutManager(getActivity(), 1);
        nAndIRecycler.setLayoutManager(GridLayoutManager);
        nAndIRecycler.setAdapter(newsAndInformationAdapter);
        newsAndInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newlist, which is also the adapter's data, so the two stay
                // aligned. All seven fields are written and committed before the detail activity
                // starts.
                PreferencesUtil.putString("newsid",newlist.get(position).getNewsId());
                PreferencesUtil.putString("newstitle",newlist.get(position).getTitle());
                PreferencesUtil.putString("newscontent",newlist.get(position).getContent());
                PreferencesUtil.putString("newsurl",newlist.get(position).getUrl());
                PreferencesUtil.putString("newstype",newlist.get(position).getType());
                PreferencesUtil.putString("newsimage",newlist.get(position).getPhoto());
                PreferencesUtil.putString("newscollectionstate",newlist.get(position).getCollectionState());
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(),NewsDetailActivity.class));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh starts again at page 0 for the current type and replaces the
                // list.
                page=0;
                getData(type,true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again by the callback if the load
                // fails, so a failed page 2 leaves page at 1 and the next load-more asks for page
                // 2 again.
                page++;
                getData(type,false);
            }
        });
    }

    private void getData(int newsType,Boolean isRefresh) {
        Log.e("NEWSANDINFORMATION","走到了这里2");
        // Each case gives the chosen view white text on blue_btn and the other two newsbg text on
        // black9999, then loads; the default case changes neither the styling nor the list.
        switch (newsType){
            case 1:
                information.setTextColor(getResources().getColorStateList(R.color.white));
                information.setBackgroundResource(R.color.blue_btn);
                policy.setTextColor(getResources().getColorStateList(R.color.newsbg));
                policy.setBackgroundResource(R.color.black9999);
                convention.setTextColor(getResources().getColorStateList(R.color.newsbg));
                convention.setBackgroundResource(R.color.black9999);
                getInformation(newsType,isRefresh);
                break;
            case 2:
                information.setTextColor(getResources().getColorStateList(R.color.newsbg));
                information.setBackgroundResource(R.color.black9999);
                policy.setTextColor(getResources().getColorStateList(R.color.white));
                policy.setBackgroundResource(R.color.blue_btn);
                convention.setTextColor(getResources().getColorStateList(R.color.newsbg));
                convention.setBackgroundResource(R.color.black9999);
                getInformation(newsType,isRefresh);
                break;
            case 3:
                information.setTextColor(getResources().getColorStateList(R.color.newsbg));
                information.setBackgroundResource(R.color.black9999);
                policy.setTextColor(getResources().getColorStateList(R.color.newsbg));
                policy.setBackgroundResource(R.color.black9999);
                convention.setTextColor(getResources().getColorStateList(R.color.white));
                convention.setBackgroundResource(R.color.blue_btn);
                getInformation(newsType,isRefresh);
                break;
            default:
                break;
        }
    }

    private void getInformation(int newsType, final Boolean isRefresh) {
        homeIn=new HomeIn();
        // An empty user id is sent as "0".
        if(userId.isEmpty()){
            homeIn.setUserId("0");
        }else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        // Both numbers go out as strings, so category 2 on page 1 becomes newsType "2" and pageNo
        // "1".
        homeIn.setNewsType(""+newsType);
        homeIn.setPageNo(""+page);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewsBean> call = apiService.getNewsList(body);
        call.enqueue(new Callback<NewsBean>() {
            @Override
            public void onResponse(Call<NewsBean> call, Response<NewsBean> response) {
                // refreshLayout is null once ButterKnife.unbind has run in onDestroyView, so a
                // response that arrives after the view is gone only dismisses the loading dialog.
                if (refreshLayout == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Log.e("NEWSANDINFORMATION","=======>"+response.body().toString());
                        mLoadingDialog.dismiss();
                        // A refresh clears the old items and scrolls to the top before the new
                        // page is appended; a load-more appends to the items already shown.
                        if (isRefresh) {
                            newlist.clear();
                            nAndIRecycler.scrollToPosition(0);
                            refreshLayout.finishRefresh();
                        } else {
                            if (page > 0) {
                                refreshLayout.finishLoadmore();
                            }
                        }
                        // The adapter gets the same newlist object each time, and getItemCount
                        // reads newlist directly.
                        newlist.addAll(response.body().getData());
                        newsAndInformationAdapter.setNewData(newlist);
                        newsAndInformationAdapter.notifyDataSetChanged();
                    } else {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            if (page > 0) {
                                page--;
                                refreshLayout.finishLoadmore();
                            }
                        }
                        mLoadingDialog.dismiss();
                    }
                }else {
                    // With no body, a load-more page is still rolled back so the same page is
                    // requested next time.
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    mLoadingDialog.dismiss();
                    Log.e("NEWSANDINFORMATION","=======>没有获取到内容");
                }
            }

            @Override
            public void onFailure(Call<NewsBean> call, Throwable t) {
                Log.e("NEWSANDINFORMATION","=======>获取到内容失败类型2");
                if (refreshLayout == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // A network failure gets the same rollback as a non-SUCCESS result.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    if (page > 0) {
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                }
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the current category as a refresh, so the list is cleared and
        // refilled when the response arrives.
        getData(type,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // bind fills the five fields through NewsAndInformationFragment$$ViewBinder and attaches
        // the category click listeners.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.information, R.id.policy, R.id.convention})
    public void onViewClicked(View view) {
        // Choosing a category sets type and resets page to 0 before a refresh load, so later pulls
        // and load-mores stay in that category.
        switch (view.getId()) {
            case R.id.information:
                type=1;
                page=0;
                getData(1,true);
                break;
            case R.id.policy:
                type=2;
                page=0;
                getData(2,true);
                break;
            case R.id.convention:
                type=3;
                page=0;
                getData(3,true);
                break;
        }
    }


    public class NewsAndInformationAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> {

        public NewsAndInformationAdapter() {
            // Starts with no data; getItemCount is overridden to follow newlist.
            super(R.layout.item_newsandinformation, null);
        }

        @Override
        public int getItemCount() {
            return newlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
            // Html.fromHtml renders any markup in the title as styled text.
            helper
                    .setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            ImageView imge = helper.getView(R.id.img_name);
            // Types "1" and "2" get their own labels, and every other value, including "3", shows
            // the third label.
            if(item.getType().equals("1")){
                helper.setText(R.id.tv_type,"行业资讯");
            }else   if(item.getType().equals("2")){
                helper.setText(R.id.tv_type,"政策法规");
            }else {
                helper.setText(R.id.tv_type,"航空展会");
            }
            // The photo is center-cropped and then given 16-pixel rounded corners with no margin;
            // default_error is shown while loading and when the load fails.
            Glide.with(getActivity())
                    .load(item.getPhoto())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context,16,0)
                    )
                    .crossFade()
                    .into(imge);

        }

    }
}
