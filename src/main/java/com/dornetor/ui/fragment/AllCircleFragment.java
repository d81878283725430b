/*
 * Shows a paged feed of posts fetched from the server, each row with author, text, like count and
 * state, a nested comment list, and either a picture grid or a video player, and lets the user
 * delete a post. initView reads the page argument and user id, installs CircleAdapter on the
 * RecyclerView and starts the first load. getShowAllList posts a JSON HomeIn for the current page,
 * and its callbacks fill or extend commentList. The shared page counter moves in step with the
 * refresh layout: onResume and onRefresh reset it to 0, onLoadmore raises it, and failed
 * load-mores lower it again. Row clicks on the cancel view go to getDelShow, which removes that
 * row once the server confirms.
 */
package com.dornetor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.ShowAllListBean;
import com.dornetor.ui.PictureDisplayActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.dialog.BottomCommentDialog;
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

public class AllCircleFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Outer feed adapter, created in initView and given commentList after each successful load.
     */
    CircleAdapter itemadapter;
    public static final String ARG_PAGE = "ARG_PAGE";

    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    HomeIn homeIn;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Posts loaded so far across all pages; a refresh clears it and a load-more appends to it, and
     * the delete handler reads showId from it by row position.
     */
    List<ShowAllListBean.DataBean> commentList = new ArrayList<>();
    List<ShowAllListBean.DataBean.CommentBean> comment = new ArrayList<>();
    /**
     * Reassigned in every convert call, so it refers only to the comment adapter of the most
     * recently bound row.
     */
    CommentAdapter commentAdapter;
    BottomCommentDialog dialog;
    /**
     * Zero-based page number sent as pageNo; onRefresh and onResume set it to 0, onLoadmore raises
     * it before the request, and failed or rejected load-mores lower it back.
     */
    int page = 0;
    /**
     * Like commentAdapter, this holds only the grid adapter created for the last bound picture
     * row.
     */
    GridViewServerAdapter adapter;
    /**
     * Set in initView to the ARG_PAGE argument as a decimal string, e.g. page 2 gives "2".
     */
    String type = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * initView reads ARG_PAGE back from the arguments, so the fragment must be built through this
     * method or receive the same key some other way.
     */
    public static AllCircleFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        AllCircleFragment pageFragment = new AllCircleFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void initView(View rootView) {
        // get returns an Object that the cast unboxes to int, which throws if the arguments lack
        // ARG_PAGE.
        type = String.valueOf(((int) getArguments().get(ARG_PAGE)));
        Log.e("order", type);
        // PreferencesUtil is initialised with the activity before getString reads the stored user
        // id.
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");
        rcCollection.setNestedScrollingEnabled(false);
        // enqueue is asynchronous, so the response arrives only after the adapter and listeners
        // below are in place.
        getShowAllList(true);
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
        itemadapter = new CircleAdapter();
        rcCollection.setLayoutManager(gridLayoutManagera);
        rcCollection.setAdapter(itemadapter);
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
        // Row child clicks arrive here by adapter position; only the cancel view acts, deleting
        // the post at that same index in commentList.
        itemadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        getDelShow(commentList.get(i).getShowId(), i);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 0 as a refresh, which replaces whatever list was shown
        // before.
        page = 0;
        getShowAllList(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getShowAllList(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request so that the next page number is sent;
        // finishOnError and the non-SUCCESS branch undo it.
        page++;
        getShowAllList(false);
    }

    /**
     * Serialises a HomeIn with type "1", the user id and the current page to JSON and posts it;
     * isRefresh chooses whether the result replaces commentList or is appended to it, and which
     * refresh-layout animation is ended.
     */
    public void getShowAllList(Boolean isRefresh) {

        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("1");
        // A null or empty user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body with the media type given here.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<ShowAllListBean> call = apiService.getShowAllList(body);
        call.enqueue(new Callback<ShowAllListBean>() {
            @Override
            public void onResponse(Call<ShowAllListBean> call, Response<ShowAllListBean> response) {
                try {
                    // Retrofit leaves the body null for unsuccessful HTTP responses, and that case
                    // is handled like a network failure.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        finishOnError(isRefresh);
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            Log.e("commentList", commentList.size() + "");
                            // On refresh the list is emptied first so page 0 replaces the old
                            // items; on load-more the new page is appended, e.g. 10 shown plus 10
                            // returned gives 20.
                            if (isRefresh) {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                            commentList.addAll(response.body().getData());
                            itemadapter.setNewData(commentList);
                            itemadapter.notifyDataSetChanged();
                        } else {
                            // A non-SUCCESS result on refresh empties the feed, while on load-more
                            // it keeps the list and rolls page back so the same page is asked for
                            // next time.
                            if (isRefresh) {
                                commentList.clear();
                                itemadapter.notifyDataSetChanged();
                                refreshLayoutHome.finishRefresh();
                            } else if (page > 0) {
                                page--;
                                refreshLayoutHome.finishLoadmore();
                            }
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    finishOnError(isRefresh);
                }
            }

            @Override
            public void onFailure(Call<ShowAllListBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                finishOnError(isRefresh);
                t.toString();
            }
        });
    }

    /**
     * On load-more the page is lowered by one, e.g. a failed request for page 2 leaves page at 1
     * so the next load-more asks for page 2 again; on refresh page stays at 0.
     */
    private void finishOnError(Boolean isRefresh) {
        if (isRefresh) {
            refreshLayoutHome.finishRefresh();
        } else {
            page--;
            refreshLayoutHome.finishLoadmore();
        }
    }

    /**
     * 删除朋友圈内容
     *
     * @param showId 朋友圈id
     */
    private void getDelShow(String showId, int i) {
        // Posts the user id and showId as JSON; only a SUCCESS result removes the row, and every
        // other outcome just closes the loading dialog and leaves the list as it was.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(showId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelShow(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        // i is the adapter position captured when the cancel view was clicked, and
                        // the row at that position is removed.
                        itemadapter.remove(i);
                        itemadapter.notifyDataSetChanged();
                        mLoadingDialog.dismiss();

                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }


    /**
     * Binds one post per row; it starts with no data and receives commentList through setNewData.
     */
    public class CircleAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean, BaseViewHolder> {


        public CircleAdapter() {
            super(R.layout.item_circle_image, null);
        }

        @Override
        public int getParentPosition(@NonNull ShowAllListBean.DataBean item) {
            // Only delegates to the library; convert calls it just to log the row's position.
            return super.getParentPosition(item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowAllListBean.DataBean item) {
            List<String> data = new ArrayList<>();
            helper.setText(R.id.nick, item.getUserName());
            helper.setText(R.id.tvmessage, item.getContent());
            helper.setText(R.id.time, item.getCreateTime());

            TextView view = helper.getView(R.id.tv_cancle);
            ImageView imgZan = helper.getView(R.id.img_zan);
            ImageView imgPinglun = helper.getView(R.id.img_pinglun);
            helper.setText(R.id.xinxitv, item.getZanNum());
            // These registrations send clicks on the three child views to the fragment's
            // child-click listener, where only the cancel view is handled.
            helper.addOnClickListener(R.id.tv_cancle);
            helper.addOnClickListener(R.id.img_zan);
            helper.addOnClickListener(R.id.img_pinglun);
            Log.e("getParentPosition", getParentPosition(item) + "");
            helper.getView(R.id.xinxitv).setVisibility(View.VISIBLE);
            imgPinglun.setVisibility(View.GONE);
            // Any like state other than "0" shows the like icon as selected.
            if (item.getZanState().equals("0")) {
                imgZan.setSelected(false);
            } else {
                imgZan.setSelected(true);
            }
            RecyclerView recyclerView = helper.getView(R.id.RecycleCircle);
            GridLayoutManager gridLayoutManagera = new GridLayoutManager(getActivity(), 1);
            // A fresh comment adapter and layout manager for every bind keeps a recycled row from
            // showing the comments of the post it displayed before.
            commentAdapter = new CommentAdapter();
            recyclerView.setLayoutManager(gridLayoutManagera);
            recyclerView.setAdapter(commentAdapter);
            // comment is a new list for each row as it is bound.
            List<ShowAllListBean.DataBean.CommentBean> comment = new ArrayList<>();
            // getComment must not be null here, or addAll throws.
            comment.addAll(item.getComment());
            commentAdapter.setNewData(comment);
            commentAdapter.notifyDataSetChanged();


            MyGridView gridView = helper.getView(R.id.recycleaHome);
            JZVideoPlayerStandard mVideoplayer = helper.getView(R.id.videoplayer);

            // Image type "0" shows the picture grid and type "1" shows the video player. Any other
            // type shows neither view.
            mVideoplayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            if ("0".equals(item.getImageType())) {
                // A picture post with a null or empty image list leaves both views hidden.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    data.addAll(item.getImages());
                    mVideoplayer.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    // The grid shows at most nine of these images, as capped by getCount.
                    adapter = new GridViewServerAdapter(getActivity(), data);
                    gridView.setAdapter(adapter);
                }
            } else if ("1".equals(item.getImageType())) {
                // images[0] is the video url, images[1] its thumbnail
                if (item.getImages() != null && item.getImages().size() > 1) {
                    mVideoplayer.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    mVideoplayer.setUp(item.getImages().get(0), 1, "");
                    // The second url is loaded as the player's thumbnail, with the app icon shown
                    // while loading and on error.
                    Glide.with(getActivity()).load(item.getImages().get(1)).placeholder(R.mipmap.meibang_icon)
                            .error(R.mipmap.meibang_icon)
                            .centerCrop()
                            .crossFade()
                            .into(mVideoplayer.thumbImageView);
                }
            }
            ImageView imge = helper.getView(R.id.avatar);
            // The avatar is cropped to fill its view, and the app icon stands in while loading or
            // when the load fails.
            imge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).load(item.getUserIcon()).placeholder(R.mipmap.meibang_icon).
                    error(R.mipmap.meibang_icon).
                    centerCrop()
                    .crossFade().into(imge);
        }
    }


    /**
     * Lays out a post's image urls in a grid; tapping one opens PictureDisplayActivity with the
     * whole list and the tapped index.
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {
        private List<String> mList;
        private Context mContex;

        public GridViewServerAdapter(Context context, List<String> list) {
            mContex = context;
            mList = list;
        }

        @Override
        public int getCount() {
            // At most nine cells are shown, e.g. 12 urls give 9 cells and 4 urls give 4.
            return mList.size() > 9 ? 9 : mList.size();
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
            ViewHolder viewHolder;
            // A new cell inflates item_image and keeps its ImageView in a holder stored as the
            // view's tag, so recycled cells skip the lookup.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final String map = mList.get(position);
            // The click listener is set on every call because a recycled cell may last have shown
            // another position.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity().getApplication(), PictureDisplayActivity.class);
                    //传组位置
                    intent.putExtra("position", position);
                    //传大图集合
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(intent);
                }
            });
            Glide.with(getActivity()).load(map).placeholder(R.mipmap.ic_zhanwei).
                    error(R.mipmap.ic_zhanwei)
                    .centerCrop()
                    .crossFade().into(viewHolder.image);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * Shows each comment of a post as the commenter's name followed by a colon, then the comment
     * text.
     */
    public class CommentAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean.CommentBean, BaseViewHolder> {


        public CommentAdapter() {
            super(R.layout.item_comment, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShowAllListBean.DataBean.CommentBean item) {
            helper.setText(R.id.tv_title, item.getCuserName() + ":");
            helper.setText(R.id.tv_content, item.getCcontent());
        }
    }


}
