/*
 * Shows the user's paged news list in a RecyclerView with pull-to-refresh and load-more, sharing
 * one page counter and favorlist across all paths. onResume and onRefresh reset page to 0, and
 * onLoadmore raises it. getMyNewsList posts the page with the saved user id, then replaces or
 * extends favorlist and steps page back when a load-more fails. The adapter counts rows from
 * favorlist, and tapping a row copies its id, url, type and collection state into preferences
 * before opening NewsDetailActivity.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.dornetor.bean.NewsBean;
import com.dornetor.ui.NewsDetailActivity;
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

public class CollectZxFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Key for the int given to newInstance. initView turns it into type, which is only logged; the
     * request always sends type "4".
     */
    public static final String ARG_PAGE = "ARG_PAGE";//界面type类型数据
    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Zero-based page number sent as pageNo. Every decrement is guarded by page>0, so it never
     * goes below 0.
     */
    private int page = 0;
    NewsHomeItemAdapter newsItemadapter;
    /**
     * Backing list for both the adapter's row count and the click handler's position lookup.
     */
    List<NewsBean.DataBean> favorlist = new ArrayList<NewsBean.DataBean>();
    String type = "0";
    HomeIn homeIn;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    public static CollectZxFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CollectZxFragment pageFragment = new CollectZxFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        page=0;
        getMyNewsList(true);
    }

    @Override
    public void initView(View rootView) {
        // The Object from the bundle is unboxed as an int. Without arguments, getArguments() is
        // null and this throws, so build the fragment with newInstance.
        type = String.valueOf((int) getArguments().get(ARG_PAGE));
        Log.e("order", type);
        PreferencesUtil.init(getActivity());
        // userId is inherited rather than declared here; the request sends a null or empty value
        // as "0".
        userId = PreferencesUtil.getString("userid");
        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        newsItemadapter = new NewsHomeItemAdapter();
        rcCollection.setAdapter(newsItemadapter);
        getMyNewsList(true);//获取数据
        newsItemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The Intent carries no extras; these committed preference keys are the only data
                // passed along with it.
                PreferencesUtil.putString("newsid",favorlist.get(position).getNewsId());
                PreferencesUtil.putString("newsurl",favorlist.get(position).getUrl());
                PreferencesUtil.putString("newstype",favorlist.get(position).getType());
                PreferencesUtil.putString("newscollectionstate",favorlist.get(position).getCollectionState());
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(),NewsDetailActivity.class));
            }
        });
        // Attached after the first asynchronous fetch has started. onResume starts another page-0
        // fetch each time the fragment resumes.
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
    }
    //获取列表
    private void getMyNewsList(Boolean isRefresh){
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setType("4");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewsBean> call = apiService.getMyNewsList(body);
        call.enqueue(new Callback<NewsBean>() {
            @Override
            public void onResponse(Call<NewsBean> call, Response<NewsBean> response) {

                // Retrofit gives a null body for a non-2xx response. That path closes the dialog,
                // ends the refresh or load-more and steps a load-more page back.
                if(response.body()==null){
                    if(!isRefresh && page>0) page-=1;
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
                    // setNewData gets the same list object back, and then the view is redrawn.
                    favorlist.addAll(response.body().getData());
                    newsItemadapter.setNewData(favorlist);
                    newsItemadapter.notifyDataSetChanged();
                }else{
                    // Other results empty the list on refresh. On a load-more only the page is
                    // stepped back, and the old rows stay.
                    if(isRefresh){
                        favorlist.clear();
                        refreshLayoutHome.finishRefresh();
                    }else if(page>0){
                        // Example: a refused load-more from page 1 to 2 sets page back to 1, so
                        // the next load-more requests 2 again.
                        page-=1;
                        refreshLayoutHome.finishLoadmore();
                    }
                    newsItemadapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewsBean> call, Throwable t) {
                // Transport or conversion failure gets the same rollback and cleanup as a null
                // body.
                if(!isRefresh && page>0) page-=1;
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=0;
        getMyNewsList(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Page advances before the request and is rolled back if it fails.
        page+=1;
        getMyNewsList(false);
    }
    /**
     * Row adapter built with no data. getItemCount reads favorlist, which setNewData hands over
     * after a successful response.
     */
    public class NewsHomeItemAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> {

        @Override
        public int getItemCount() {
            return favorlist.size();
        }

        public NewsHomeItemAdapter() {
            super(R.layout.item_news,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
                // The title text is parsed as HTML, so markup in it is rendered instead of shown
                // literally.
                helper.setText(R.id.tv_content, Html.fromHtml(item.getTitle()));
            ImageView imge = helper.getView(R.id.img_name);
            ImageView imgelike= helper.getView(R.id.img_like);
            imge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgelike.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 按新闻类型显示标题
            if(item.getType().equals("1")){
                helper.setText(R.id.tv_title,"行业资讯");
            }else  if(item.getType().equals("2")){
                helper.setText(R.id.tv_title,"政策法规");
            }else{
                helper.setText(R.id.tv_title,"航空展会");
            }
            helper.setText(R.id.tv_number, item.getCollectNum() + "");

            // The count is set and then hidden along with the like icon, so neither appears in
            // this list.
            helper.getView(R.id.tv_number).setVisibility(View.GONE);
            imgelike.setVisibility(View.GONE);

            // Loads the photo with default_error as both placeholder and error image. The image is
            // centre-cropped and rounded with radius 16 and no margin.
            Glide.with(getActivity())
                    .load(item.getPhoto())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .centerCrop()
                    .crossFade()
                    .into(imge);
        }
    }
}
