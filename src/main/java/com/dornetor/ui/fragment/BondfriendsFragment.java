/*
 * Shows a paged feed of posts with like, comment and delete actions, and a button that opens a
 * publish flow. initView reads the user id and nickname from preferences, installs the feed
 * adapter, the pull-to-refresh and load-more listeners, and loads page 0. Each network method
 * builds a HomeIn request, sends it as Gson JSON through Retrofit and, on SUCCESS, edits
 * commentList in place before redrawing the affected rows. Positions handed to the click callbacks
 * index commentList directly, and the nested comment adapters are rebuilt from it on every bind.
 * Coming back from either publish screen reloads the feed from page 0.
 */
package com.dornetor.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CircleBean;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.ShowAllListBean;
import com.dornetor.ui.CameraActivity;
import com.dornetor.ui.NewsLoginActivity;
import com.dornetor.ui.PictureDisplayActivity;
import com.dornetor.ui.PublishActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.dialog.BottomCommentDialog;
import com.dornetor.widgit.dialog.BottomShipinDialog;
import com.saileikeji.wllibrary.util.ActivityTool;
import com.saileikeji.wllibrary.view.RxToast;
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

public class BondfriendsFragment extends BaseFragment {
    @Bind(R.id.head)
    ClassicsHeader head;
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
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @Bind(R.id.Imgbtn)
    ImageView Imgbtn;
    /**
     * Bottom sheet for the two publish routes, kept as a field so its own callbacks can dismiss
     * it. REQUEST_CODE_PBULISH tags both startActivityForResult calls, so onActivityResult reloads
     * after either of them.
     */
    BottomShipinDialog photoDialog;    private static final int REQUEST_CODE_PBULISH = '\u0199';
    /**
     * Request object that each network method rebuilds and serialises before sending; it is not
     * read again once the call is built.
     */
    private HomeIn homeIn;
    /**
     * Zero-based page index. A refresh resets it to 0, and load-more increments it before
     * requesting and steps it back if that request fails.
     */
    int page = 0;
    /**
     * Outer feed adapter. convert renders each DataBean, and taps on row children come back
     * through the listener installed in initView.
     */
    private CircleAdapter itemadapter;
    /**
     * Rows shown in the feed, indexed by the adapter positions that the click callbacks receive. A
     * refresh clears it, a load-more appends to it, and the like, comment and delete replies edit
     * it in place.
     */
    private List<ShowAllListBean.DataBean> commentList = new ArrayList<>();

    /**
     * Comment input sheet opened by the most recent comment tap. getReleaseShowComment dismisses
     * it when a reply arrives, so it must be set before that request is sent.
     */
    BottomCommentDialog dialog;

    /**
     * Name attached to new comments and added to or removed from a post's like list. It falls back
     * to a fixed default when the stored value is empty.
     */
    private String nickname;
    /**
     * Image grid adapter for the row bound most recently; convert replaces it for every post of
     * image type "0".
     */
    private GridViewServerAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initView(View rootView) {
        // Preferences must be initialised before userid and nickname can be read from them.
        PreferencesUtil.init(context);
        userId = PreferencesUtil.getString("userid");
        nickname = PreferencesUtil.getString("nickname");
        // An empty stored nickname is replaced by a default, so comments and likes never carry a
        // blank name.
        if (nickname.isEmpty()) {
            nickname = "飞行邦用户";
        } else {
            nickname=PreferencesUtil.getString("nickname");
        }
        // Nested scrolling is turned off so this list does not run its own nested scroll inside
        // the surrounding layout.
        RecycleCircle.setNestedScrollingEnabled(false);
        // A one-column grid lays rows out as a plain vertical list.
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(context, 1);
        itemadapter=new CircleAdapter();
        RecycleCircle.setLayoutManager(gridLayoutManagera);
        RecycleCircle.setAdapter(itemadapter);
        // Taps on the child ids registered in CircleAdapter.convert arrive here, and position
        // indexes commentList.
        itemadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_cancle: {
                        // Each action needs a logged-in user. An empty userId shows a login prompt
                        // and opens the login screen instead.
                        if (userId.isEmpty() || "".equals(userId)){
                            RxToast.showToast("请先登录,再进行操作");
                            ActivityTool.skipActivity(context, NewsLoginActivity.class);
                        }else {
                            // Deletion is confirmed first. The position captured here is used once
                            // the user presses OK, so it refers to the row that was tapped.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("飞行圈")
                                    .setMessage("确定删除飞行圈吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            getDelShow(commentList.get(position).getShowId(),position);
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                        break;
                    }
                    case R.id.img_zan: {
                        if (userId.isEmpty() || "".equals(userId)){
                            RxToast.showToast("请先登录,再进行操作");
                            ActivityTool.skipActivity(context, NewsLoginActivity.class);
                        }else {
                            // The like request toggles the state; getShowZan updates the row from
                            // the status in the reply.
                            getShowZan(userId,commentList.get(position).getShowId(),position);
                        }

                        break;
                    }

                    case R.id.img_pinglun: {
                        if (userId.isEmpty() || "".equals(userId)){
                            RxToast.showToast("请先登录,再进行操作");
                            ActivityTool.skipActivity(context, NewsLoginActivity.class);
                        }else {
                            // The anonymous sheet receives the typed text. Empty text only shows a
                            // toast and leaves the sheet open; otherwise the comment is sent with
                            // the current nickname.
                            dialog = new BottomCommentDialog(getActivity()) {
                                @Override
                                public void onActionClicked(String c) {
                                    if (c.isEmpty()) {
                                        Toast.makeText(context, "请填写评论内容", Toast.LENGTH_SHORT).show();
                                    } else {
                                        getReleaseShowComment(commentList.get(position).getShowId(),position, c, nickname);
                                    }
                                }
                            };
                            dialog.show();
                        }
                        break;
                    }
                }
            }
        });
        // A pull-to-refresh restarts from page 0 and replaces the list once the reply arrives.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Load-more advances page before asking for it. getShowAllList(false) steps page back on a
        // failed reply, so the same page is requested again on the next load-more.
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getShowAllList(false);
            }
        });
        loadData();
    }
    /**
     * Resets to the first page and requests a refreshing load, which clears commentList once the
     * reply succeeds. It runs at start-up, on pull-to-refresh and after returning from a publish
     * screen.
     */
    private void loadData() {
            page = 0;
        getShowAllList(true);
    }
    /**
     * Requests one page of type "0" posts for the current page value and merges the result into
     * commentList. isRefresh decides whether a successful reply replaces the list or is appended
     * to it. Null bodies, non-SUCCESS results, exceptions and network failures each stop the
     * spinners and roll back a load-more's page increment.
     */
    public void getShowAllList(final Boolean isRefresh) {
        Log.d("dpf", "242");
        homeIn = new HomeIn();
        homeIn.setType("0");
        // A missing user is sent as user id "0". Both branches give the same value for an empty
        // id.
        if (userId.isEmpty()){
            homeIn.setUserId("0");
        }else {
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        }
        // The page goes out as a string: after a refresh followed by three load-mores, page is 3
        // and "3" is sent.
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
         String route = gson.toJson(homeIn);
            ApiService apiService = Api.getInstance().create(ApiService.class);
            // The JSON string is sent with a text/html media type and UTF-8 encoding.
            RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
            Call<ShowAllListBean> call = apiService.getShowAllList(body);
            call.enqueue(new Callback<ShowAllListBean>() {
                @Override
                public void onResponse(Call<ShowAllListBean> call, Response<ShowAllListBean> response) {
                    // The view may already be destroyed when the reply arrives, since unbind nulls
                    // the bound fields. Returning early keeps the callback from touching views
                    // that no longer exist.
                    if (refreshLayoutHome == null) {
                        return;
                    }
                    try {
                        if (response.body() == null) {
                            // A null body counts as failure. A load-more steps page back, for
                            // example from 3 to 2, so that page is asked for again.
                            if (!isRefresh && page > 0) {
                                page--;
                            }
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            Log.d("dpf", "267");
                        } else if (response.body().getResult().toString().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            Log.e("commentList",""+commentList.size());
                                    // A refresh drops the old rows before the new page is added. A
                                    // load-more keeps them and appends.
                                    if (isRefresh) {
                                        commentList.clear();
                                        refreshLayoutHome.finishRefresh();
                                    } else  if (page > 0) {
                                        refreshLayoutHome.finishLoadmore();
                                    }
                                    commentList.addAll(response.body().getData());
                                    // The adapter is handed the whole accumulated list, then every
                                    // row is redrawn.
                                    itemadapter.setNewData(commentList);
                            itemadapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else   if (page > 0) {
                                page--;
                                refreshLayoutHome.finishLoadmore();
                            }
                            itemadapter.setNewData(commentList);
                            mLoadingDialog.dismiss();
                            Log.d("dpf", "294");
                        }
                    } catch (Exception e) {
                        mLoadingDialog.dismiss();
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        Log.d("dpf", "301");
                    }
                }
                @Override
                public void onFailure(Call<ShowAllListBean> call, Throwable t) {
                    mLoadingDialog.dismiss();
                    if (refreshLayoutHome == null) {
                        return;
                    }
                    if (!isRefresh && page > 0) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    t.toString();
                }
            });
    }
    /**
     * Posts a comment on showId. On success it appends a local CommentBean to the post at position
     * and redraws only that row, so the comment appears without reloading the page. The caller has
     * already rejected empty content.
     */
    private void getReleaseShowComment( final String showId,final int position,String content,String nickname) {
        Log.d("dpf", "314");
            homeIn = new HomeIn();
            homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
            homeIn.setShowId(showId);
            homeIn.setUserName(nickname);
            homeIn.setContent(content);
            Gson gson = new Gson();
            String route = gson.toJson(homeIn);
            ApiService apiService = Api.getInstance().create(ApiService.class);
            RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
            Call<CircleBean> call = apiService.getReleaseShowComment(body);
            call.enqueue(new Callback<CircleBean>() {
                @Override
                public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        Log.d("dpf", "337");
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        mLoadingDialog.dismiss();
                        Log.d("dpf", "345");
                        // When the reward state is missing, the reward dialog is shown. When it is
                        // present, the dialog appears only if the state equals "0".
                        if (response.body().getIntegralState()!=null) {
                            if (response.body().getIntegralState().equals("0")) {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("发表飞行圈评论飞行币+1")
                                        .setPositiveButton("确定", null).show();
                            }
                        }else {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("发表飞行圈评论飞行币+1")
                                    .setPositiveButton("确定", null).show();
                        }
                        // Only the name, user id and text are filled in. These are the fields
                        // CommentAdapter displays and the long-press owner check reads.
                        ShowAllListBean.DataBean.CommentBean commentBean = new ShowAllListBean.DataBean.CommentBean();
                        commentBean.setCuserName(nickname);
                        commentBean.setCuserId(userId);
                        commentBean.setCcontent(content);
                        // The post's comment list is changed in place. convert copies it into a
                        // fresh list for the nested adapter when the row is redrawn.
                        commentList.get(position).getComment().add(commentBean);
                        itemadapter.notifyItemChanged(position);
                    }else {
                        dialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<CircleBean> call, Throwable t) {
                    t.toString();
                }
            });
    }
    /**
     * Toggles the user's like on showId. The reply's status gives the new state: "0" means not
     * liked and any other value means liked. The local zanState and zanPerson list are updated to
     * match, and only that row is redrawn.
     */
    private void getShowZan(String usrid,String showId,final int position) {
        Log.d("dpf", "380");
        homeIn = new HomeIn();
        homeIn.setUserId(usrid);
        homeIn.setShowId(showId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<CircleBean> call = apiService.getShowZan(body);
        call.enqueue(new Callback<CircleBean>() {
            @Override
            public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    Log.d("dpf", "401");
                } else  {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        Log.d("dpf", "407");
                        if (response.body().getIntegralState()!=null) {
                            if (response.body().getIntegralState().equals("0")) {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("飞行圈点赞飞行币+1")
                                        .setPositiveButton("确定", null).show();
                            }
                        }
                        // zanPerson holds display names, so the local nickname is added or
                        // removed; List.remove drops only the first equal entry.
                        if (response.body().getStatus().equals("0")) {
                            commentList.get(position).setZanState("0");
                            commentList.get(position).getZanPerson().remove(nickname);
                        } else {
                            commentList.get(position).setZanState("1");
                            commentList.get(position).getZanPerson().add(nickname);
                        }

                        itemadapter.notifyItemChanged(position);
                    }
                    mLoadingDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<CircleBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Deletes the post. On SUCCESS the row is removed through the adapter at position; a null body
     * or any other result leaves the list unchanged.
     */
    private void getDelShow(String showId,final int position) {
        Log.d("dpf", "433");
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(showId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelShow(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    Log.d("dpf", "456");
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    itemadapter.remove(position);
                    mLoadingDialog.dismiss();
                    Log.d("dpf", "464");
                }
            }
                @Override
                public void onFailure(Call<HomeBean> call, Throwable t) {
                    t.toString();
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
            });
    }
    /**
     * ii is the post's row, and position is the comment's index inside that post. The comment's
     * cid is sent in the showId slot. On SUCCESS the comment is removed from commentList and every
     * row is redrawn, because convert rebuilds each nested list from it.
     */
    private void getDelShowComment(final int ii, final int position) {
        Log.d("dpf", "668");
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setShowId(commentList.get(ii).getComment().get(position).getCid());
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelShowComment(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    Log.d("dpf", "693");
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(context, "删除评论成功", Toast.LENGTH_SHORT).show();
                    commentList.get(ii).getComment().remove(position);
                    itemadapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                    Log.d("dpf", "701");
                }
            }
            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
            }
        });
    }
    /**
     * Unbinding nulls the view fields. The feed callbacks check refreshLayoutHome for null before
     * they touch any views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Any result carrying the publish request code triggers a reload from page 0; resultCode is
     * not consulted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: ");
        if (requestCode == REQUEST_CODE_PBULISH) {
            loadData();
        }
    }
    /**
     * Scratch field holding the likes text of the row being bound; only convert uses it.
     */
    private String name;
    /**
     * Renders one post: author, text and time, a delete control for the user's own posts, the
     * likes line and like icon, a nested comment list, the avatar, and either an image grid or a
     * video player chosen by imageType.
     */
    public class CircleAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean, BaseViewHolder> {
        public CircleAdapter() {
            super(R.layout.item_circle_image, null);
        }

        @Override
        public int getParentPosition(@NonNull ShowAllListBean.DataBean item) {
            return super.getParentPosition(item);
        }
        @Override
        protected void convert(BaseViewHolder helper, ShowAllListBean.DataBean item) {
            List<String> any = new ArrayList<>();
            List<String> images = new ArrayList<>();
            helper.setText(R.id.nick,item.getUserName());
            helper.setText(R.id.tvmessage,item.getContent());
            helper.setText(R.id.time,item.getCreateTime());
            TextView tvCancle=helper.getView(R.id.tv_cancle);
            final ImageView imgZan = helper.getView(R.id.img_zan);
            final ImageView view1 = helper.getView(R.id.img_pinglun);
            RelativeLayout rrZan=helper.getView(R.id.rr_zan);
            TextView view2=helper.getView(R.id.tv_zan_name);
            // Only the post's author sees the delete control.
            if (item.getUserId().equals(userId)){
                tvCancle.setVisibility(View.VISIBLE);
            }else{
                tvCancle.setVisibility(View.GONE);
            }

            if (!item.getZanPerson().isEmpty()){
                rrZan.setVisibility(View.VISIBLE);
            }else {
                rrZan.setVisibility(View.GONE);
            }
            // The like list's toString gives text such as "[a, b]". Stripping the brackets leaves
            // "a, b" for display. An empty list gives "", which hides the likes row and overrides
            // the visibility set just above.
            name = item.getZanPerson()+"";
            name=name.replace("[","");
            name=name.replace("]","");
            if (name.isEmpty()){
                rrZan.setVisibility(View.GONE);
            }else {
                rrZan.setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.tv_zan_name,name);
            // Registering these child ids is what sends their taps to the listener set in
            // initView.
            helper.addOnClickListener(R.id.tv_cancle);
            helper.addOnClickListener(R.id.img_zan);
            helper.addOnClickListener(R.id.img_pinglun);
            helper.addOnClickListener(R.id.ll);
            Log.e("getParentPosition",""+getParentPosition(item));
                // A zanState of "0" shows the icon as not liked; any other value shows it
                // selected.
                if (item.getZanState().equals("0")){
                    imgZan.setSelected(false);
                }else {
                    imgZan.setSelected(true);
                }

            // Each bind builds a new nested adapter over a copy of the post's comments. In-place
            // edits to commentList therefore appear only after the row is rebound through a notify
            // call.
            RecyclerView recyclerView =helper.getView(R.id.RecycleCircle);
            GridLayoutManager gridLayoutManagera = new GridLayoutManager(context, 1);
            CommentAdapter commentAdapter=new CommentAdapter();
            recyclerView.setLayoutManager(gridLayoutManagera);
            recyclerView.setAdapter(commentAdapter);
            List<ShowAllListBean.DataBean.CommentBean> comment=new ArrayList<>();
            comment.addAll(item.getComment());
            commentAdapter.setNewData(comment);
            commentAdapter.notifyDataSetChanged();
            // Long-pressing a comment offers deletion only when the commenter is the current user.
            // ii takes the row's adapter position at press time and is kept in the shared field
            // until the dialog's OK hands it to getDelShowComment. Returning false leaves the long
            // press unconsumed.
            commentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    adapter.getData();
                    switch (view.getId()) {
                        case R.id.ll_comment: {
                            ii=helper.getAdapterPosition();
                            Log.i("ii",""+ii);
                            Log.i("iii",""+position);
                            if (commentList.get(ii).getComment().get(position).getCuserId().equals(userId)){
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("飞行圈")
                                        .setMessage("确定删除该评论？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                getDelShowComment(ii,position);
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                            break;
                        }
                    }
                    return false;
                }
            });

            ImageView imge = helper.getView(R.id.avatar);
            imge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(item.getUserIcon()).asBitmap().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).centerCrop().into(imge);
                MyGridView gridView = helper.getView(R.id.recycleaHome);
                // Both media views start hidden. Type "0" shows the grid, even when there are no
                // images. Type "1" shows the player only when at least two entries exist, using
                // the first as the video URL and the second as its thumbnail. Any other type keeps
                // both views hidden.
                JZVideoPlayerStandard mVideoplayer = helper.getView(R.id.videoplayer);
                    mVideoplayer.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    if ("0".equals(item.getImageType())) {
                        mVideoplayer.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        if (item.getImages() != null && item.getImages().size() > 0) {
                            any.addAll(item.getImages());
                            adapter = new GridViewServerAdapter(context, any);
                            gridView.setAdapter(adapter);
                        } else {
                            if (item.getImages() != null) {
                                any.addAll(item.getImages());
                            }
                            adapter = new GridViewServerAdapter(context, any);
                            gridView.setAdapter(adapter);
                        }
                    } else  if ("1".equals(item.getImageType())) {
                        if (item.getImages() != null && item.getImages().size() >1) {
                        mVideoplayer.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        mVideoplayer.setUp(item.getImages().get(0), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                        Glide.with(context).load(item.getImages().get(1)).placeholder(R.mipmap.meibang_icon).error(R.mipmap.meibang_icon).centerCrop().crossFade().into(mVideoplayer.thumbImageView);
                    }
                }
        }
    }

    /**
     * Renders one comment as "name:" followed by its text. Long presses on ll_comment go to the
     * listener set in CircleAdapter.convert.
     */
    public class CommentAdapter extends BaseQuickAdapter<ShowAllListBean.DataBean.CommentBean,BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.item_comment, null);
        }
        @Override
        protected void convert(BaseViewHolder helper, ShowAllListBean.DataBean.CommentBean item) {
            helper.setText(R.id.tv_title,item.getCuserName()+":");
            helper.setText(R.id.tv_content,item.getCcontent());
            helper.addOnLongClickListener(R.id.ll_comment);
        }
    }
    /**
     * Post row of the comment being long-pressed. The long-click listener and its confirm dialog
     * share it.
     */
    private int ii;                /**
     * 九宫格图片适配器
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {
        /**
         * Image URLs for one post. The whole list, not just the cells shown, is passed to the
         * viewer.
         */
        private List<String> mList;
        private Context mContex;
        public GridViewServerAdapter(Context context, List<String> list) {
            mContex = context;
            mList=list;
        }

        @Override
        public int getCount() {
            // Caps the grid at nine cells: 12 images show the first 9, and 4 images show all 4.
            return mList.size() <=9 ? mList.size(): 9;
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
            // Views are inflated once and reused afterwards through the ViewHolder stored in the
            // tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final String map = mList.get(position);
            // The listener is set again on every bind so that it carries this cell's position.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PictureDisplayActivity.class);
                    intent.putExtra("position", position);
                    // The cast works because convert always passes an ArrayList. position lets the
                    // viewer open on the tapped image.
                    intent.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(intent);
                    Log.d("dpf","enlargeImage:"+mList.toString());
                }
            });
            Glide.with(context).load(map).placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei).centerCrop().crossFade()
                    .into(viewHolder.image);
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * 点击发布按钮
     */
    @OnClick(R.id.Imgbtn)
    public void onViewClicked() {
        // Opens a bottom sheet offering a photo post or a video capture. Both start with
        // REQUEST_CODE_PBULISH, so onActivityResult reloads the feed afterwards. Every option,
        // cancel included, dismisses the sheet.
        photoDialog=new BottomShipinDialog(getActivity()) {
            @Override
            public void onPaizhaoClicked() {
                startActivityForResult(new Intent(getActivity(), PublishActivity.class), REQUEST_CODE_PBULISH);
               photoDialog.dismiss();
            }

            @Override
            public void onShipinClicked() {
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_CODE_PBULISH);
                photoDialog.dismiss();
            }

            @Override
            public void onCancleClicked() {
                photoDialog.dismiss();
            }
        };
        photoDialog.show();
    }
}
