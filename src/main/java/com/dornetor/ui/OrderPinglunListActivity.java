/*
 * Shows a paged, pull-to-refresh list of user ratings fetched from a server, each with name, text,
 * optional reply, up to three photos, date, star level and avatar. onCreate binds the views and
 * requests page 0. Pull-to-refresh resets the page to 0 and replaces the list, while load-more
 * advances the page and appends to it. getAppraiseList posts a JSON query and, in its callback,
 * updates the shared appraiseList and page and ends the refresh or load-more animation.
 * PinglunListAdapter renders rows from appraiseList, and each row gets its own photo grid whose
 * taps open PictureDisplayActivity.
 */
package com.dornetor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AppraiseBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.RatingBar;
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
import retrofit2.Response;

public class OrderPinglunListActivity extends BaseActivity {


    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    /**
     * Zero-based page number sent as pageNo. The listeners change it before each request, and a
     * failed load-more rolls it back by one.
     */
    int page = 0;
    /**
     * The single backing list, filled by the network callback and counted directly by
     * PinglunListAdapter.getItemCount.
     */
    List<AppraiseBean.DataBean> appraiseList = new ArrayList<>();
    PinglunListAdapter itemadapter;
    HomeIn homeIn;
    /**
     * Replaced every time a row is bound, so it only refers to the most recently created photo
     * adapter.
     */
    GridViewServerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pllist);
        ButterKnife.bind(this);
        // Preferences must be initialised before the getString calls here and in getAppraiseList.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        rcCollection.setNestedScrollingEnabled(false);
        // The request is only queued here; its callback runs later on the main thread, after the
        // adapter below has been created and set.
        getAppraiseList(true);
        // A span count of 1 lays the rows out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        itemadapter = new PinglunListAdapter();
        rcCollection.setLayoutManager(gridLayoutManager);
        rcCollection.setAdapter(itemadapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before reloading so the refresh asks for the first page.
                page = 0;
                getAppraiseList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. The failure branches decrement it,
                // so a failed load of page 3 leaves page at 2 and the next load-more retries page
                // 3.
                page++;
                getAppraiseList(false);
            }
        });



    }


    @OnClick({R.id.topbar_iv_center})
    public void onViewClicked() {
        finish();
    }
    /**
     * Builds a HomeIn query with the current page, the stored "eid", raise type "1" and null user
     * and order ids, serialises it with Gson and posts it as the request body. isRefresh chooses
     * whether the results replace or extend appraiseList.
     */
    public void getAppraiseList(final boolean isRefresh) {
        // The inherited loading dialog is shown here, and each branch of the callback dismisses
        // it.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(null);
        homeIn.setPageNo(page + "");
        homeIn.seteId(PreferencesUtil.getString("eid"));
        homeIn.setOrderId(null);
        homeIn.setRaiseType("1");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiStores = Api.getInstance().create(ApiService.class);
        RequestBody bodys = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AppraiseBean> appraiseListCall = apiStores.getAppraiseDetail(bodys);
        appraiseListCall.enqueue(new retrofit2.Callback<AppraiseBean>() {
            @Override
            public void onResponse(Call<AppraiseBean> call, Response<AppraiseBean> response) {
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses. A refresh then
                    // empties the list; a load-more undoes its page increment.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            appraiseList.clear();
                            itemadapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            // The page > 0 guard keeps the rollback from going below zero.
                            if (page > 0) {
                                page--;
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                    } else {
                        // Only the exact result text "SUCCESS" counts as success; any other result
                        // takes the rollback branch below.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            if (isRefresh) {
                                // A refresh clears the list before adding, so it then holds only
                                // page 0. A load-more appends instead: 10 rows plus a page of 10
                                // gives 20.
                                appraiseList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            // When data is null, the list is left as it is after the clear or
                            // append step above.
                            if (response.body().getData() != null) {
                                Log.d("dpf", "评论：：：：：" + response.body().getData().toString());
                                appraiseList.addAll(response.body().getData());
                                // The adapter receives the same list object it already counts
                                // through getItemCount, and notify redraws it.
                                itemadapter.setNewData(appraiseList);
                                itemadapter.notifyDataSetChanged();
                            }
                        } else {
                            if (isRefresh) {
                                appraiseList.clear();
                                itemadapter.notifyDataSetChanged();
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

                } catch (Exception e) {
                    if (isRefresh) {
                        appraiseList.clear();
                        itemadapter.notifyDataSetChanged();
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
            public void onFailure(Call<AppraiseBean> call, Throwable t) {
                if (isRefresh) {
                    appraiseList.clear();
                    itemadapter.notifyDataSetChanged();
                    refreshLayoutHome.finishRefresh();
                } else {
                    if (page > 0) {
                        page--;
                        refreshLayoutHome.finishLoadmore();
                    }
                }
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }


    /**
     * Created with no data of its own; the row count comes from the activity's appraiseList
     * instead.
     */
    public class PinglunListAdapter extends BaseQuickAdapter<AppraiseBean.DataBean, BaseViewHolder> {

        public PinglunListAdapter() {
            super(R.layout.item_order_pingjia, null);
        }

        @Override
        public int getItemCount() {
            return appraiseList.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, AppraiseBean.DataBean item) {
            List<String> data = new ArrayList<>();

            helper.setText(R.id.tv_name, item.getUserName());
            // An empty review text is replaced with a fixed placeholder message. The isEmpty call
            // requires the content to be non-null.
            if (item.getAppraiseContent().isEmpty()) {
                helper.setText(R.id.tv_content, "此用户没有填写评价。");
            } else {
                helper.setText(R.id.tv_content, item.getAppraiseContent());
            }
            // The reply line is hidden when there is no reply; otherwise it is shown with a label
            // prefixed to the reply text.
            if (item.getReply() == null) {
                helper.getView(R.id.tv_replay).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_replay).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_replay,"飞行邦回复："+item.getReply());
            }


            // Images are optional. Without them, data stays empty and the grid shows no cells.
            if (item.getImages() != null) {
                data.addAll(item.getImages());
            }
            // A fresh photo adapter is built for each bind, so a recycled row never shows the
            // previous item's images.
            adapter = new GridViewServerAdapter(OrderPinglunListActivity.this, data);
            MyGridView myGridView = (MyGridView) helper.getView(R.id.recycleaHome);
            myGridView.setAdapter(adapter);
            helper.setText(R.id.tv_time, item.getAppraiseDate());
            RatingBar ratingBar = (RatingBar) helper.getView(R.id.rate);
            // The level arrives as a numeric string; a value that is not numeric makes parseInt
            // throw NumberFormatException.
            ratingBar.setStar(Integer.parseInt(item.getAppraiseLevel()));
            RoundedImageView avatar = (RoundedImageView) helper.getView(R.id.avatar);

            // The avatar loads as a bitmap and shows the default icon while loading and if the
            // load fails.
            Glide.with(OrderPinglunListActivity.this).load(item.getUserIcon())
                    .asBitmap()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .centerCrop()
                    .into(avatar);

        }
    }


    /**
     * Adapts a list of image URLs to a grid of thumbnails. Tapping a thumbnail opens the picture
     * viewer with the full list.
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {


        private Context mContex;
        private List<String> mList;

        public GridViewServerAdapter(Context context, List<String> list) {
            super();
            mContex = context;
            mList = list;
        }

        // Shows at most three thumbnails per comment
        @Override
        public int getCount() {
            // For example, with five URLs the grid shows positions 0 to 2, but a tap still passes
            // all five to the viewer.
            if (mList.size() <= 3) {
                return mList.size();
            } else {
                return 3;
            }
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id; no stable ids are declared.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The cell is inflated only once, and its ImageView is cached in the tag for reuse
            // when the view is recycled.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String url = mList.get(position);
            // The listener is set again on every call so that a recycled cell opens the position
            // it currently shows.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplication(), PictureDisplayActivity.class);
                    intent.putExtra("position", position);
                    // mList is cast to ArrayList; the list that convert passes in is created as
                    // one.
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(intent);
                }
            });
            // The thumbnail shows a placeholder while loading and if the load fails, and
            // cross-fades in once it loads.
            Glide.with(OrderPinglunListActivity.this).load(url)
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.image);
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

}
