/*
 * Shows a paged list of appraisals for the school and train whose ids are kept in preferences,
 * with pull-to-refresh and load-more. onCreateView binds the views, reads the user id, sends the
 * first request and then sets up the adapter and the refresh listeners in setView. getdetail posts
 * the ids and the page as JSON, and its callback clears or extends list, from which
 * PinglunListAdapter takes its row count, then closes the refresh indicators. Each appraisal row
 * shows up to three images through its own GridViewServerAdapter, and tapping an image opens
 * PictureDisplayActivity with all of that row's images.
 */
package com.dornetor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.SchoolDetailBean;
import com.dornetor.ui.PictureDisplayActivity;
import com.dornetor.ui.base.BaseFragment;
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
import retrofit2.Callback;
import retrofit2.Response;

public class PingjiaFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    HomeIn homeIn;
    /**
     * Holds the grid adapter of the row bound most recently, because convert replaces it for every
     * row.
     */
    GridViewServerAdapter adapter;
    /**
     * Adapter for the appraisal list, created in setView.
     */
    PinglunListAdapter itemadapter;

    /**
     * Appraisals of all pages loaded so far. It is cleared on a refresh, whether the result is
     * success or not, and appended to on a successful load-more.
     */
    private List<SchoolDetailBean.DataBean.AppraiseBean> list = new ArrayList<>();
    /**
     * Zero-based page number sent with each request. A refresh sets it to 0 and a load-more raises
     * it by one.
     */
    int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pingjia;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        userId = PreferencesUtil.getString("userid");
        // The request is asynchronous, so setView has created itemadapter before the callback uses
        // it.
        getdetail(true);
        setView();
        return rootView;
    }

    private void setView() {
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        itemadapter = new PinglunListAdapter();
        recyclerview.setLayoutManager(gridLayoutManagera);
        recyclerview.setAdapter(itemadapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getdetail(true);

            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getdetail(false);
            }
        });

    }

    /**
     * When isRefresh is true the list starts over, and when it is false the next page is appended.
     * The school and train ids are read from preferences on every call, so a changed id takes
     * effect at the next refresh or load-more.
     */
    private void getdetail(final boolean isRefresh) {

        String trainId = PreferencesUtil.getString("trainId");
        String schoolId = PreferencesUtil.getString("schoolId");
        //调用接口
        HomeIn homeIn = new HomeIn();
        homeIn.setTrainId(trainId);
        homeIn.setId(schoolId);
        homeIn.setPageNo(String.valueOf(page));
        // An empty user id sends "2" as the count, otherwise the user id itself goes in that
        // field.
        if (userId.isEmpty()) {
            homeIn.setCount("2");
        } else {
            homeIn.setCount(userId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON of homeIn is sent as the raw request body, with a text/html UTF-8 media type.
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<SchoolDetailBean> call = apiService.getJoinCompanyListDetail(requestBody);
        call.enqueue(new Callback<SchoolDetailBean>() {
            @Override
            public void onResponse(Call<SchoolDetailBean> call, Response<SchoolDetailBean> response) {
                // refreshLayoutHome is null once onDestroyView has unbound the views, and then the
                // response is ignored.
                if (refreshLayoutHome == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // On success a refresh empties and redraws the list before the new page is
                        // appended. A load-more closes its indicator only when page is above 0.
                        if (isRefresh) {
                            list.clear();
                            itemadapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        // When data is null, nothing is appended.
                        if (response.body().getData() != null) {
                            // The page's appraisals go after those already in list, and setNewData
                            // receives list itself, so the adapter keeps reading the same list.
                            list.addAll(response.body().getData().getAppraise());
                            itemadapter.setNewData(list);
                            itemadapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success result a refresh clears the list. A load-more keeps
                        // page as it is, so the next load-more asks for the page after this one.
                        if (isRefresh) {
                            list.clear();
                            itemadapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                    }
                } else {
                    // A missing body only closes the indicators and leaves both the list and the
                    // page unchanged.
                    if (isRefresh) {
                        refreshLayoutHome.finishRefresh();
                    } else {
                        refreshLayoutHome.finishLoadmore();
                    }
                }
            }

            @Override
            public void onFailure(Call<SchoolDetailBean> call, Throwable throwable) {
                // A failed load-more steps page back before the view check, so the counter stays
                // right after the view is gone. For example, page 2 becomes 1, and the next
                // load-more asks for 2 again.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the request callbacks test for this.
        ButterKnife.unbind(this);
    }

    /**
     * Renders one appraisal per row. It starts with null data and takes its count from the
     * fragment's list.
     */
    public class PinglunListAdapter extends BaseQuickAdapter<SchoolDetailBean.DataBean.AppraiseBean, BaseViewHolder> {

        public PinglunListAdapter() {
            super(R.layout.item_order_pingjia, null);
        }

        @Override
        public int getItemCount() {
            // The count is read from list, so rows follow it after notifyDataSetChanged even
            // before setNewData has first handed the list over.
            return list.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolDetailBean.DataBean.AppraiseBean item) {
            // A fresh list per row, so each row's image grid has its own data.
            List<String> data = new ArrayList<>();
            //显示姓名
            helper.setText(R.id.tv_name, item.getUserNick());
            //显示评论
            if (item.getContext().isEmpty()) {
                // An empty comment is shown as a fixed placeholder text.
                helper.setText(R.id.tv_content,"此用户没有填写评价。");
            } else {
                helper.setText(R.id.tv_content, item.getContext());
            }

            //隐藏回复
            helper.getView(R.id.tv_replay).setVisibility(View.GONE);
            //显示图片
            if (item.getImages() != null) {
                data.addAll(item.getImages());
            }
            // Each bound row gets a new grid adapter, and the field keeps only the latest one.
            adapter = new GridViewServerAdapter(getActivity(), data);
            MyGridView myGridView = (MyGridView) helper.getView(R.id.recycleaHome);
            myGridView.setAdapter(adapter);
            //显示时间
            helper.setText(R.id.tv_time, item.getCreateDate2());
            //显示等级
            RatingBar ratingBar = (RatingBar) helper.getView(R.id.rate);
            // The level must be a decimal integer string. "4" passes 4, while a non-numeric value
            // makes parseInt throw NumberFormatException.
            ratingBar.setStar(Integer.parseInt(item.getAppraiseLevel()));
            //显示头像
            RoundedImageView avatar = helper.getView(R.id.avatar);
            // Loads the avatar as a bitmap cropped to the centre, with the default icon shown
            // while loading and on error.
            Glide.with(getActivity()).load(item.getUserIcon()).
                    asBitmap().
                    placeholder(R.mipmap.default_icon).
                    error(R.mipmap.default_icon).
                    centerCrop().
                    into(avatar);
        }
    }

    /**
     * Grid adapter over one appraisal's image URLs. It shows at most three cells, but a tap passes
     * the full list to the viewer.
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {
        private List<String> mList;
        private Context mContex;

        public GridViewServerAdapter(Context context, List<String> string_list) {
            this.mContex = context;
            this.mList = string_list;
        }

        @Override
        public int getCount() {
            // The count is capped at three. For example, 5 images give 3 cells, 2 give 2 and none
            // give 0.
            return mList.size() <= 3 ? mList.size() : 3;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new cell is inflated only when there is no view to reuse. A reused cell gets its
            // ViewHolder back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String map = mList.get(position);
            // The listener is set again on every call, so a reused cell opens the viewer at its
            // current position.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity().getApplication(), PictureDisplayActivity.class);
                    intent.putExtra("position", position);
                    // The cast holds for the lists built in convert, which are ArrayLists. The
                    // viewer gets every image, including those beyond the third.
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);

                    startActivity(intent);
                }
            });
            Glide.with(getActivity()).load(map)
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.image);

            return convertView;
        }

        /**
         * Keeps the cell's image view in the convertView tag, so a reused cell skips findViewById.
         */
        class ViewHolder {
            ImageView image;
        }
    }
}
