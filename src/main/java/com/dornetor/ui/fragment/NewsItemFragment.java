/*
 * Shows a paged list of news items of one type, taken from the fragment's "content" argument, with
 * pull-to-refresh and load-more. onCreateView binds the views, reads the user id from preferences,
 * sends the first request and sets up the adapter and the listeners. A refresh resets page to 0
 * and a load-more raises it by one, and each then calls getNewList. That method posts the user id,
 * type and page as JSON, and its callback replaces or extends newlist, which the adapter reads
 * directly, then closes the loading dialog and the refresh indicators. Tapping an item stores its
 * fields in preferences and opens NewsDetailActivity.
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

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.dornetor.ui.base.LanLoadFragment;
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

public class NewsItemFragment extends LanLoadFragment {

    /**
     * Stores the news type under ARG_C, and getNewList calls toString on that argument, so the
     * fragment must be created here rather than with the bare constructor.
     */
    public static NewsItemFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.RecycleCommunity)
    RecyclerView RecycleCommunity;

    @Bind(R.id.RecyclebCommunity)
    RecyclerView RecyclebCommunity;
    @Bind(R.id.RecyclecCommunity)
    RecyclerView RecyclecCommunity;
    private static final String ARG_C = "content";
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Adapter over newlist, created in onCreateView just after the first request has been sent.
     */
    NewsHomeItemAdapter newsItemadapter;


    /**
     * Items of every page loaded so far. A refresh clears it, a load-more appends to it, and it is
     * the adapter's data list as well.
     */
    List<NewsBean.DataBean> newlist = new ArrayList<>();
    HomeIn homeIn;
    /**
     * Zero-based page number sent with each request. Load-more raises it before the call and steps
     * it back on failure, so the next try asks for the same page again.
     */
    int page = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // PreferencesUtil is initialised with the activity before any value is read from it.
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
        RecycleCommunity.setNestedScrollingEnabled(false);
        page = 0;
        // The request is asynchronous, so the adapter built on the next lines exists by the time
        // the callback fills it.
        getNewList(true);
        newsItemadapter = new NewsHomeItemAdapter();
        GridLayoutManager newsGridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        RecycleCommunity.setLayoutManager(newsGridLayoutManagera);
        RecycleCommunity.setAdapter(newsItemadapter);


        newsItemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // NewsDetailActivity is started with an intent that carries no extras, so these
                // preference keys are the only data passed on from here. commit stores them before
                // the activity starts.
                PreferencesUtil.putString("newsid", newlist.get(position).getNewsId());
                PreferencesUtil.putString("newstitle", newlist.get(position).getTitle());
                PreferencesUtil.putString("newscontent", newlist.get(position).getContent());
                PreferencesUtil.putString("newsurl", newlist.get(position).getUrl());
                PreferencesUtil.putString("newstype", newlist.get(position).getType());
                PreferencesUtil.putString("newsimage", newlist.get(position).getPhoto());
                PreferencesUtil.putString("newscollectionstate", newlist.get(position).getCollectionState());
                PreferencesUtil.commit();
                startActivity(new Intent(getActivity(), NewsDetailActivity.class));
            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 0, and the callback replaces the whole list.
                page = 0;
                getNewList(true);

            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the callback can step it back. For
                // example, from page 0 the first load-more asks for page 1.
                page++;
                getNewList(false);

            }
        });
        return rootView;
    }


    /**
     * When isRefresh is true the response replaces newlist, and when it is false the response is
     * appended. The loading dialog opened here is dismissed on every path of both callbacks.
     */
    private void getNewList(final Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty user id is sent as "0".
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        homeIn.setNewsType(getArguments().get(ARG_C).toString());
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON of homeIn is sent as the raw request body, with a text/html UTF-8 media type.
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewsBean> call = apiService.getNewsList(requestBody);
        call.enqueue(new Callback<NewsBean>() {

            @Override
            public void onResponse(final Call<NewsBean> call, Response<NewsBean> response) {
                // After onDestroyView has unbound the views, refreshLayoutHome is null, so only
                // the dialog is closed and the response is dropped.
                if (refreshLayoutHome == null) {
                    mLoadingDialog.dismiss();
                    return;
                }


                // An empty body closes the dialog and finishes the refresh indicators. The list is
                // left as it is.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        refreshLayoutHome.finishRefresh();
                    } else {
                        refreshLayoutHome.finishLoadmore();
                        // A load-more with no body steps page back, for example from 3 to 2, so
                        // the next load-more asks for page 3 again.
                        page--;
                    }
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    mLoadingDialog.dismiss();

                    // On refresh the old items are removed before the new page is appended. On
                    // load-more the indicator is closed only when page is above 0.
                    if (isRefresh) {
                        newlist.clear();
                        refreshLayoutHome.finishRefresh();
                    } else {
                        if (page > 0) {
                            refreshLayoutHome.finishLoadmore();
                        }
                    }

                    newlist.addAll(response.body().getData());
                    // setNewData receives newlist itself, so the fragment and the adapter go on
                    // sharing one list.
                    newsItemadapter.setNewData(newlist);
                    newsItemadapter.notifyDataSetChanged();


                } else {

                    // A non-success result empties the list on refresh, so no old items stay on
                    // screen. On load-more the page is stepped back only when it is above 0, for
                    // example from 1 to 0.
                    if (isRefresh) {
                        newlist.clear();
                        newsItemadapter.notifyDataSetChanged();
                        refreshLayoutHome.finishRefresh();
                    } else {
                        if (page > 0) {
                            page--;
                            refreshLayoutHome.finishLoadmore();
                        }
                    }

                    mLoadingDialog.dismiss();


                }

            }

            @Override
            public void onFailure(Call<NewsBean> call, Throwable throwable) {
                // For a load-more, page is stepped back before the view check, so the counter
                // stays right even after the view has been destroyed.
                Log.e("getNewList", throwable.toString());
                mLoadingDialog.dismiss();
                if (!isRefresh) {
                    page--;
                }
                if (refreshLayoutHome == null) {
                    return;
                }
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    refreshLayoutHome.finishLoadmore();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the pending callbacks check for this before
        // they touch refreshLayoutHome.
        ButterKnife.unbind(this);
    }

    /**
     * Renders each news row. It reads from newlist, so changes made in getNewList appear after
     * notifyDataSetChanged.
     */
    public class NewsHomeItemAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> {
        public NewsHomeItemAdapter() {
            // Shows newlist, the list kept across views; setNewData hands it the same list again.
            super(R.layout.item_news, newlist);
        }

        @Override

        public int getItemCount() {
            // The count comes from newlist alone.
            return newlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
            //这儿是处理html样式
            helper.setText(R.id.tv_content, Html.fromHtml(item.getTitle()));
            Log.e("item.getPhoto", String.valueOf(item.getPhoto()));
            ImageView imge = helper.getView(R.id.img_name);
            ImageView imgelike = helper.getView(R.id.img_like);
            try {
                imge.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgelike.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Type "1" and "2" choose the first two labels and any other value chooses the
                // third. A null type throws inside the try, whose catch prints the trace and
                // leaves the title and number views unchanged.
                if (item.getType().equals("1")) {
                    helper.setText(R.id.tv_title, "行业资讯");
                } else if (item.getType().equals("2")) {
                    helper.setText(R.id.tv_title, "政策法规");
                } else {
                    helper.setText(R.id.tv_title, "航空展会");
                }
                // The collect count is set here but hidden again after the try, so it stays hidden
                // even when the type check throws.
                helper.setText(R.id.tv_number,item.getCollectNum());

                imgelike.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //隐藏收藏数
            helper.getView(R.id.tv_number).setVisibility(View.GONE);

            // Loads the photo with the same placeholder shown while loading and on error, cropped
            // to the centre and given rounded corners of radius 16 with no margin.
            Glide.with(getActivity()).load(item.getPhoto()).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).
                    bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context,16,0)).centerCrop()
                    .crossFade().into(imge);
        }


    }
}
