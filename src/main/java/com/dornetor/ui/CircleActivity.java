/*
 * Shows a paged feed of posts with likes and comments. The user can like a post, comment on it,
 * delete their own posts and comments, and open PublishActivity or CameraActivity from the top
 * bar. onCreate binds the views, reads the stored user id and nickname, and sets up the feed
 * adapter and pull-to-refresh. Each action sends a Retrofit request, and its callback edits
 * commentList in place and then tells the adapter which rows changed. commentList is shared by the
 * feed adapter and every action handler, and the positions the handlers receive index into it.
 * page is the next page to request: loadData resets it, load-more increments it, and a failed
 * load-more rolls it back.
 */
package com.dornetor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.CircleBean;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.ShowAllListBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.GlideCircleTransform;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.dialog.BottomCommentDialog;
import com.dornetor.widgit.dialog.BottomShipinDialog;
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

public class CircleActivity extends BaseActivity {

    /**
     * Request code for both launches from the top-bar chooser. onActivityResult reloads the feed
     * on this code whatever the result code is.
     */
    private static final int REQUEST_CODE_PBULISH = 0x199;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.ImgCircle)
    ImageView ImgCircle;
    @Bind(R.id.TvaCircle)
    TextView TvaCircle;
    @Bind(R.id.TvbCircle)
    TextView TvbCircle;
    @Bind(R.id.BtaCircle)
    Button BtaCircle;
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @Bind(R.id.RecycleCircle)
    RecyclerView RecycleCircle;
    @Bind(R.id.Imgbtn)
    ImageView Imgbtn;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Holds the grid adapter built most recently; convert replaces it for each image-type row it
     * binds.
     */
    GridViewServerAdapter adapter;
    CircleAdapter itemadapter;
    BottomShipinDialog photoDialog;
    /**
     * Scratch value that convert uses to build the text of the like names.
     */
    String name;
    /**
     * Feed rows loaded so far, in display order. Each successful load passes the list to the
     * adapter with setNewData, and the like, comment and delete handlers index into it by adapter
     * position.
     */
    List<ShowAllListBean.DataBean> commentList = new ArrayList<>();
    /**
     * Request object that each call rebuilds before serializing it to JSON.
     */
    HomeIn homeIn;
    /**
     * The comment dialog opened last; getReleaseShowComment dismisses it when the server answers.
     */
    BottomCommentDialog dialog;
    String nickname;
    BannerIn bannerIn;
    List<BannerBean.DataBean> beanlist = new ArrayList<>();
    /**
     * Feed row of the comment long-pressed last. It is set when the confirmation opens and read
     * when the delete is confirmed.
     */
    int ii;
    /**
     * Page number sent as pageNo. It starts at 0 and a refresh resets it to 0.
     */
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        // The preferences helper must be initialised before the two reads below.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        nickname = PreferencesUtil.getString("nickname");
        // An empty stored nickname is replaced by a fixed default name, and that name then appears
        // in the likes and comments this screen adds locally.
        if (nickname.isEmpty()) {
            nickname = "飞行邦用户";
        } else {
            nickname = PreferencesUtil.getString("nickname");
        }
        // The banner advances every 3000 ms with a 500 ms slide. Its pages are supplied only when
        // getbannerlist installs an adapter.
        rollViewPager.setPlayDelay(3000);
        rollViewPager.setAnimationDurtion(500);

        // Stops the feed list from taking part in nested scrolling with its parent.
        RecycleCircle.setNestedScrollingEnabled(false);
        // A grid with one column lays the rows out as a vertical list.
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(this, 1);
        itemadapter = new CircleAdapter();
        RecycleCircle.setLayoutManager(gridLayoutManagera);
        RecycleCircle.setAdapter(itemadapter);
        // Child clicks arrive with the adapter position, which the delete, comment and like
        // handlers use as an index into commentList. A click on the ll child, which convert also
        // registers, matches no case and does nothing.
        itemadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    // Deleting asks for confirmation first. convert shows this button only on the
                    // user's own posts.
                    case R.id.tv_cancle:
                        new AlertDialog.Builder(CircleActivity.this)
                                .setTitle("飞行圈")
                                .setMessage("确定删除飞行圈吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        getDelShow(commentList.get(position).getShowId(), position);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();

                        break;
                    // The comment dialog returns the typed text. Empty text only shows a toast and
                    // sends nothing; otherwise the comment is sent under the current nickname.
                    case R.id.img_pinglun:
                        //评论内容
                        dialog = new BottomCommentDialog(CircleActivity.this) {
                            @Override
                            public void onActionClicked(final String content) {
                                if (content.isEmpty()) {
                                    Toast.makeText(CircleActivity.this, "请填写评论内容", Toast.LENGTH_SHORT).show();
                                } else {
                                    getReleaseShowComment(commentList.get(position).getShowId(), position, content, nickname);
                                }
                            }
                        };
                        dialog.show();
                        break;
                    // A tap toggles the like. The server's reply decides whether the row becomes
                    // liked or unliked.
                    case R.id.img_zan:
                        //对朋友圈进行点赞
                        getShowZan(userId, commentList.get(position).getShowId(), position);
                        break;
                }
            }
        });
        //刷新加载
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh restarts at page 0 and replaces the list.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Load-more increments page before the request. getShowAllList steps it back if the call
        // fails or returns no body, so the same page is requested next time.
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getShowAllList(false);
            }
        });
        // The first load goes through the refresh path, so the list starts empty and page starts
        // at 0.
        loadData();
    }

    /**
     * Resets paging and loads the first page as a refresh. It runs on create, on pull-down and on
     * return from either publishing screen.
     */
    private void loadData() {
        page = 0;
        getShowAllList(true);
    }

    /**
     * Stops whichever indicator the request came from, so a failed call does not leave the refresh
     * or load-more spinner running.
     */
    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            refreshLayoutHome.finishRefresh();
        } else {
            refreshLayoutHome.finishLoadmore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any return carrying REQUEST_CODE_PBULISH reloads the feed; the result code and data are not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: ");
        //从发布页返回之后刷新数据
        if (requestCode == REQUEST_CODE_PBULISH) {
            loadData();
        }
    }

    /*
* 获取飞行圈列表数据
* */

    public void getShowAllList(final Boolean isRefresh) {
        // Sends type "0", the user id (or "0" when none is stored) and the page number as JSON.
        // isRefresh decides whether the reply replaces commentList or is appended to it.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("0");
        // Both branches send "0" for an empty id; only a non-empty userId is sent unchanged.
        if (userId.isEmpty()) {
            homeIn.setUserId("0");
        } else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        homeIn.setPageNo(String.valueOf(page));

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The serialized JSON is sent as the raw request body with a text/html media type.
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<ShowAllListBean> call = apiService.getShowAllList(body);

        call.enqueue(new Callback<ShowAllListBean>() {
            @Override
            public void onResponse(Call<ShowAllListBean> call, Response<ShowAllListBean> response) {
                try {
                    // When there is no body, a load-more undoes its page increment so the failed
                    // page is requested again, and a refresh leaves page at 0.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (!isRefresh) {
                            page--;
                        }
                        finishLoading(isRefresh);
                    } else {
                        if (response.body().getResult().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            Log.e("commentList", "" + commentList.size());
                            // A refresh clears the rows before appending, so the reply replaces
                            // the list; a load-more keeps them. For example, with 10 rows loaded,
                            // a load-more that returns 10 more leaves 20.
                            if (isRefresh)//刷新
                            {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                // The load-more indicator is stopped here only while page is above
                                // 0.
                                if (page > 0)//加载
                                    refreshLayoutHome.finishLoadmore();
                            }
                            commentList.addAll(response.body().getData());
                            // After every successful load, setNewData receives commentList itself
                            // and notifyDataSetChanged redraws every row.
                            itemadapter.setNewData(commentList);
                            itemadapter.notifyDataSetChanged();
                        } else {
                            // On a non-success result, a refresh empties the list so no posts
                            // show. A load-more steps page back so the same page is requested
                            // again.
                            if (isRefresh)//刷新
                            {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {//加载
                                    refreshLayoutHome.finishLoadmore();
                                    page--;
                                }
                            }
                            itemadapter.setNewData(commentList);
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown while reading the reply only dismisses the loading
                    // dialog. The indicators and page stay as they were at that point.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ShowAllListBean> call, Throwable t) {
                // A network failure gets the same page rollback and indicator handling as a
                // missing body.
                mLoadingDialog.dismiss();
                if (!isRefresh) {
                    page--;
                }
                finishLoading(isRefresh);
            }
        });
    }

    /*
* 获取Banner列表数据
* */

    public void getbannerlist() {
        // Requests the banner entries with type "1". On success it replaces beanlist and installs
        // a new banner adapter with point indicators; any other reply leaves the banner unchanged.
        mLoadingDialog.show();
        bannerIn = new BannerIn();
        bannerIn.setType("1");
        Gson gson = new Gson();
        String route = gson.toJson(bannerIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<BannerBean> call = apiService.getbanner(body);

        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        // beanlist is replaced before the new adapter is created, because
                        // TestNormalAdapter reads it for both the count and the images.
                        beanlist = response.body().getData();
                        rollViewPager.setAdapter(new TestNormalAdapter());
                        rollViewPager.setHintView(new ColorPointHintView(CircleActivity.this, getResources().getColor(R.color.orangered),
                                Color.WHITE));
                        // Taps on banner items are received but do nothing.
                        rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds one full-size, center-cropped image page per banner entry, loaded with Glide. The
     * default error image shows while loading and on failure. Count and images are read from the
     * beanlist field at the time they are asked for.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("--img---", beanlist.get(position).getImage());
            Glide.with(CircleActivity.this).load(beanlist.get(position).getImage())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return beanlist.size();
        }
    }


    /**
     * The back icon finishes the activity. The title text opens a bottom sheet whose two choices
     * start PublishActivity or CameraActivity with the same request code, so returning from either
     * reloads the feed.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // Each choice dismisses the sheet after starting its activity. Cancel only
                // dismisses it.
                photoDialog = new BottomShipinDialog(this) {
                    @Override
                    public void onPaizhaoClicked() {
                        startActivityForResult(new Intent(CircleActivity.this, PublishActivity.class), REQUEST_CODE_PBULISH);
                        photoDialog.dismiss();
                    }

                    @Override
                    public void onShipinClicked() {
                        startActivityForResult(new Intent(CircleActivity.this, CameraActivity.class), REQUEST_CODE_PBULISH);
                        photoDialog.dismiss();
                    }

                    @Override
                    public void onCancleClicked() {
                        photoDialog.dismiss();
                    }
                };
                photoDialog.show();
                break;
        }
    }

    /*
* 对飞行圈进行点赞
* */
    private void getShowZan(String usrid, String showId, final int position) {
        // Sends the user id and post id. The row is then patched locally from the reply's status,
        // without reloading the page.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(usrid);
        homeIn.setShowId(showId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<CircleBean> call = apiService.getShowZan(body);

        call.enqueue(new Callback<CircleBean>() {
            @Override
            public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        // A successful like leaves paging as it is, so the next load-more asks for
                        // the page after those already loaded.
                        mLoadingDialog.dismiss();
                        // The reward dialog shows only when the integral state is "0"; a null or
                        // any other value skips it.
                        if (response.body().getIntegralState() != null) {
                            if (response.body().getIntegralState().equals("0")) {
                                new AlertDialog.Builder(CircleActivity.this)
                                        .setMessage("飞行圈点赞飞行币+1")
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        }
                        // Status "0" clears the like state and removes the nickname from the like
                        // names. Any other status sets the state and appends the nickname, so
                        // names [A, B] become [A, B, C] when C likes the post.
                        if (response.body().getStatus().equals("0")) {//修改本地取消点赞数据
                            commentList.get(position).setZanState("0");
                            commentList.get(position).getZanPerson().remove(nickname);
                        } else {//修改本地点赞数据
                            commentList.get(position).setZanState("1");
                            commentList.get(position).getZanPerson().add(nickname);
                        }
                        // Only this row is rebound, and convert rebuilds its like text and icon
                        // from the patched item.
                        itemadapter.notifyItemChanged(position);
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /*
    * 评论飞行圈
    * */

    private void getReleaseShowComment(String showId, final int position, String content, final String nickname) {
        // Sends the comment with the user id ("0" if none) and the given nickname, which shadows
        // the field of the same name. On success a local comment is appended to the row instead of
        // reloading.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(showId);
        homeIn.setUserName(nickname);
        homeIn.setContent(content);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<CircleBean> call = apiService.getReleaseShowComment(body);

        call.enqueue(new Callback<CircleBean>() {
            @Override
            public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(CircleActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        mLoadingDialog.dismiss();
                        // The reward dialog shows when the integral state is "0" or absent; only
                        // another non-null value skips it.
                        if (response.body().getIntegralState() != null) {
                            if (response.body().getIntegralState().equals("0")) {
                                new AlertDialog.Builder(CircleActivity.this)
                                        .setMessage("发表飞行圈评论飞行币+1")
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        } else {
                            new AlertDialog.Builder(CircleActivity.this)
                                    .setMessage("发表飞行圈评论飞行币+1")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                        //修改本地评论数据
                        ShowAllListBean.DataBean.CommentBean commentBean = new ShowAllListBean.DataBean.CommentBean();
                        // The local entry carries the name, user id and text. These are what
                        // CommentAdapter displays and what the long-press owner check compares.
                        commentBean.setCuserName(nickname);
                        commentBean.setCuserId(userId);
                        commentBean.setCcontent(content);
                        commentList.get(position).getComment().add(commentBean);
                        itemadapter.notifyItemChanged(position);
                    } else {
                        // On a non-success result the comment dialog also closes, and nothing is
                        // added.
                        dialog.dismiss();
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /*
    * 删除飞行圈
    * */
    private void getDelShow(String showId, final int position) {
        // Deletes the post by id. On success the adapter's remove drops that position without a
        // reload.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(showId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<HomeBean> call = apiService.getDelShow(body);

        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(CircleActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        itemadapter.remove(position);
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /*
    * 删除飞行圈评论
    * */
    private void getDelShowComment(final int ii, final int position) {
        // ii is the feed row, which shadows the field of the same name, and position is the index
        // within that row's comments. The comment's cid is sent in the showId field of the
        // request.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(commentList.get(ii).getComment().get(position).getCid());
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);

        Call<HomeBean> call = apiService.getDelShowComment(body);

        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(CircleActivity.this, "删除评论成功", Toast.LENGTH_SHORT).show();
                        commentList.get(ii).getComment().remove(position);
                        // Every row is rebound, because convert builds each row's comment list
                        // from the item, and that is how the removed comment disappears.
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
            }
        });
    }

    /*
    * 多图适配器
    * */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {

        /**
         * Grid of image cells for an image post. Tapping a cell opens PictureDisplayActivity with
         * the full URL list and the tapped index.
         */
        private Context mContex;
        private List<String> mList;

        GridViewServerAdapter(Context context, List<String> list) {
            mContex = context;
            mList = list;
        }

        @Override
        public int getCount() {


            // Shows at most nine cells: 12 URLs give 9 cells, and 4 URLs give 4.
            return mList.size() <= 9 ? mList.size() : 9;

        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView image;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated and its ImageView cached in the tag only when no recycled
            // view is passed in.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final String imageUrl = mList.get(position);
            // The listener is set again on every bind, so a recycled cell opens the image at its
            // current position.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplication(), PictureDisplayActivity.class);
                    intent.putExtra("position", position);
                    // The cast requires mList to be an ArrayList, and convert always passes one.
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(intent);
                }
            });
            Glide.with(CircleActivity.this).load(imageUrl)
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.image);
            return convertView;
        }
    }

    /*
    * 飞行圈列表适配器
    * */


    public class CircleAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean, BaseViewHolder> {
        /**
         * Feed rows use item_circle_image. The adapter starts with no data and gets commentList
         * through setNewData.
         */
        CircleAdapter() {
            super(R.layout.item_circle_image, null);
        }

        @Override
        public int getParentPosition(@NonNull ShowAllListBean.DataBean item) {
            return super.getParentPosition(item);
        }

        /**
         * Rebinds one post: name, text and time, a delete button on the user's own posts, the like
         * names and icon state, a new comment list, the avatar, and either an image grid or a
         * video player.
         */
        @Override
        protected void convert(final BaseViewHolder helper, ShowAllListBean.DataBean item) {
            //多图数据
            final List<String> data = new ArrayList<String>();
            //发布者名字、内容和时间
            helper.setText(R.id.nick, item.getUserName());
            helper.setText(R.id.tvmessage, item.getContent());
            helper.setText(R.id.time, item.getCreateTime());
            TextView tv_cancle = (TextView) helper.getView(R.id.tv_cancle);
            ImageView img_zan = (ImageView) helper.getView(R.id.img_zan);
            ImageView img_comment = (ImageView) helper.getView(R.id.img_pinglun);
            RelativeLayout rr_zan = (RelativeLayout) helper.getView(R.id.rr_zan);
            TextView tv_zan_name = (TextView) helper.getView(R.id.tv_zan_name);

            // Delete is offered only when the post's user id equals the stored user id.
            if (item.getUserId().equals(userId)) {
                tv_cancle.setVisibility(View.VISIBLE);
            } else {
                tv_cancle.setVisibility(View.GONE);
            }

            if (!item.getZanPerson().isEmpty()) {
                rr_zan.setVisibility(View.VISIBLE);
            } else {
                rr_zan.setVisibility(View.GONE);
            }
            // The like text is the list's string form with the brackets removed, so [A, B] becomes
            // "A, B". An empty result hides the like row and decides its visibility over the check
            // above.
            name = "" + item.getZanPerson();
            name = name.replace("[", "");
            name = name.replace("]", "");
            if (name.isEmpty()) {
                rr_zan.setVisibility(View.GONE);
            } else {
                rr_zan.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_zan_name, name);
            // These child ids are the ones the activity's child-click listener receives; clicks on
            // other views in the row do not reach it.
            helper.addOnClickListener(R.id.tv_cancle);
            helper.addOnClickListener(R.id.img_zan);
            helper.addOnClickListener(R.id.img_pinglun);
            helper.addOnClickListener(R.id.ll);

            Log.e("getParentPosition", "" + getParentPosition(item));

            //判断是否点赞

            if (item.getZanState().equals("0")) {
                img_zan.setSelected(false);
            } else {
                img_zan.setSelected(true);
            }

            // Each bind creates a new one-column comment adapter over a copy of the item's
            // comments, so later edits to the item appear only when the row is bound again.
            RecyclerView RecycleaCommon = (RecyclerView) helper.getView(R.id.RecycleCircle);
            GridLayoutManager gridLayoutManagera = new GridLayoutManager(CircleActivity.this, 1);
            CommentAdapter commentAdapter = new CommentAdapter();
            RecycleaCommon.setLayoutManager(gridLayoutManagera);
            RecycleaCommon.setAdapter(commentAdapter);

            List<ShowAllListBean.DataBean.CommentBean> comment = new ArrayList<>();
            comment.addAll(item.getComment());
            commentAdapter.setNewData(comment);
            commentAdapter.notifyDataSetChanged();

            // ii takes the feed row from the holder's adapter position. The confirmation is
            // offered only when the comment's author id equals the user id. Returning false leaves
            // the long click unconsumed.
            commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.ll_comment:
                            ii = helper.getAdapterPosition();
                            Log.i("ii", "" + ii);
                            Log.i("iii", "" + position);
                            if (commentList.get(ii).getComment().get(position).getCuserId().equals(userId)) {
                                new AlertDialog.Builder(CircleActivity.this)
                                        .setTitle("飞行圈")
                                        .setMessage("确定删除该评论？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                getDelShowComment(ii, position);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }

                            break;
                    }
                    return false;
                }
            });
            //头像
            final ImageView imgAvatar = (ImageView) helper.getView(R.id.avatar);
            // The avatar is drawn through GlideCircleTransform, with the default icon as
            // placeholder and on error.
            imgAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(CircleActivity.this).load(item.getUserIcon())
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .bitmapTransform(new GlideCircleTransform(CircleActivity.this)).centerCrop()
                    .dontAnimate()
                    .crossFade()
                    .into(imgAvatar);

            //图片
            MyGridView gridView = (MyGridView) helper.getView(R.id.recycleaHome);
            JZVideoPlayerStandard mVideoplayer = (JZVideoPlayerStandard) helper.getView(R.id.videoplayer);
            // Image type "0" means pictures. "1" means a video, where the first entry is the video
            // URL and the second is the cover image. Any other type shows neither view.
            mVideoplayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            // Each image-type bind builds a new grid adapter over a fresh list. The list is empty
            // when images is null or empty, and the grid then has no cells.
            if ("0".equals(item.getImageType())) {//图片
                mVideoplayer.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                if (item.getImages() != null && item.getImages().size() > 0) {
                    data.addAll(item.getImages());
                    adapter = new GridViewServerAdapter(CircleActivity.this, data);
                    gridView.setAdapter(adapter);
                } else {
                    if (item.getImages() != null) {
                        data.addAll(item.getImages());
                    }
                    adapter = new GridViewServerAdapter(CircleActivity.this, data);
                    gridView.setAdapter(adapter);
                }

            } else if ("1".equals(item.getImageType())) {//视频
                // A video needs at least two entries, the URL and the cover. With fewer, both
                // views are hidden.
                if (item.getImages() != null && item.getImages().size() > 1) {
                    mVideoplayer.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    //设置视频地址，第二项为封面
                    mVideoplayer.setUp(item.getImages().get(0), 1, "");
                    Glide.with(CircleActivity.this).load(item.getImages().get(1))
                            .placeholder(R.mipmap.meibang_icon)
                            .error(R.mipmap.meibang_icon)
                            .centerCrop()
                            .crossFade()
                            .into(mVideoplayer.thumbImageView);
                } else {
                    mVideoplayer.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                }
            }
        }
    }

    /*
    * 评论内容适配器
    * */
    public class CommentAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean.CommentBean, BaseViewHolder> {

        /**
         * Comment rows use item_comment and show "name:" followed by the text. The long click
         * registered on ll_comment is what lets the handler in convert receive long-presses.
         */
        CommentAdapter() {
            super(R.layout.item_comment, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ShowAllListBean.DataBean.CommentBean item) {
            //设置名字评论内容
            helper.setText(R.id.tv_title, item.getCuserName() + ":");
            helper.setText(R.id.tv_content, item.getCcontent());
            //评论长按事件
            helper.addOnLongClickListener(R.id.ll_comment);
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player handles back, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases every video player, so playback does not continue in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }
}
