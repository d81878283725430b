/*
 * Shows a paged list of talent records fetched from the server for one of two list kinds, and lets
 * the user delete a record or open its detail screen. initView reads the kind from the fragment
 * argument and the stored user id, sets up the adapter and connects pull-to-refresh and load-more.
 * onResume, onRefresh and onLoadmore set the shared page counter and then call getTalent.
 * getTalent's callback merges the returned rows into commentList, which feeds the adapter. A
 * successful delete calls onResume, which reloads the list from page 0.
 */
package com.dornetor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TalentBean;
import com.dornetor.ui.RencaiDetailActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;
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

public class AllRecruitFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Page number sent as pageNo. It is set to 0 on resume and on refresh, and onLoadmore
     * increments it before sending. Most failed load-mores step it back.
     */
    private int page = 0;
    MePersonnelAdapter adapter;
    /**
     * The ARG_PAGE argument held as a string. Only "1" and "2" set a request type and fill the row
     * text. Any other value sends no type, and rows show only their review state.
     */
    String type = "0";
    public static final String ARG_PAGE = "ARG_PAGE";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * initView reads this argument back as an Integer, so the fragment must be created with it.
     */
    public static AllRecruitFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        AllRecruitFragment pageFragment = new AllRecruitFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * The click handlers index this list by the clicked adapter position, so it must stay in the
     * same order as the rows shown.
     */
    List<TalentBean.DataBean> commentList = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        // Reads the boxed Integer and turns it into a string; for example, newInstance(2) gives
        // type "2".
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        Log.e("order", type);
        // Preferences are initialised with the activity before the stored user id is read from
        // them.
        PreferencesUtil.init(getActivity());
        userId = PreferencesUtil.getString("userid");

        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        adapter = new MePersonnelAdapter();
        rcCollection.setAdapter(adapter);
        // A tap on tv_cancle asks for confirmation before deleting the row's record. A tap on rr
        // stores the record's id and opens the detail screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        new AlertDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("是否确认删除该条记录？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is captured when the row is clicked. The
                                        // record's talentId is read only when the user confirms.
                                        getDelTalent(commentList.get(position).getTalentId());
                                    }
                                })
                                .setNegativeButton("取消", null).show();


                        break;
                    case R.id.rr:
                        // talentId, and the type for kinds "1" and "2", are written and committed
                        // before startActivity. For any other kind, the stored "type" keeps its
                        // previous value.
                        PreferencesUtil.putString("talentId", commentList.get(position).getTalentId());
                        if ("2".equals(type)) {
                            PreferencesUtil.putString("type", "2");
                        } else if ("1".equals(type)) {
                            PreferencesUtil.putString("type", "1");

                        }
                        PreferencesUtil.commit();
                        startActivity(new Intent(getActivity(), RencaiDetailActivity.class));
                        break;
                }
            }
        });

        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads from page 0 as a refresh, so the list is replaced,
        // not appended to.
        page = 0;
        getTalent(true);
    }

    /**
     * With isRefresh true, the response replaces commentList. With false, the fetched page is
     * appended to it.
     */
    public void getTalent(final Boolean isRefresh) {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        if ("2".equals(type)) {
            homeIn.setType("2");
        } else if ("1".equals(type)) {
            homeIn.setType("1");
        }
        homeIn.setPageNo(String.valueOf(page));
        // An empty or missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON request is sent as the body with a text/html content type.
        RequestBody body1 = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentBean> call = apiService.getTalentByUserId(body1);
        // Retrofit on Android runs these callbacks on the main thread, so they can touch the views
        // and the list directly.
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                try {
                    // With no body, a refresh just ends. A load-more undoes its page++, so the
                    // next load-more asks for the same page again.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            refreshLayoutHome.finishRefresh();
                        } else {
                            page--;
                            refreshLayoutHome.finishLoadmore();
                        }
                    } else {
                        // A null result throws here and is handled by the catch block below. For
                        // example, a refresh of page 0 returning 10 rows and then a load-more of
                        // page 1 returning 10 more leave 20 rows in commentList.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            Log.e("commentList", "" + commentList.size());
                            if (isRefresh) {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            // A null data list throws here, and the catch block ends the refresh
                            // or load-more.
                            commentList.addAll(response.body().getData());
                            adapter.setNewData(commentList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a non-SUCCESS result a refresh empties the list. Load-more keeps
                            // its rows, and page steps back so the same page is asked for again.
                            if (isRefresh) {
                                commentList.clear();
                                refreshLayoutHome.finishRefresh();
                                adapter.notifyDataSetChanged();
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
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        refreshLayoutHome.finishRefresh();
                    } else {
                        page--;
                        refreshLayoutHome.finishLoadmore();
                    }
                }
            }


            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    page--;
                    refreshLayoutHome.finishLoadmore();
                }
                // Only a network failure shows a toast. Other failed outcomes end silently.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the user id and the talent id. On SUCCESS it reloads the list; otherwise it shows the
     * server's message.
     */
    public void getDelTalent(String talentId) {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setTalentId(talentId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body1 = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentBean> call = apiService.getDelTalent(body1);
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();

                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            // Calling onResume resets page to 0 and refetches, so the deleted row
                            // drops out of the list.
                            onResume();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                        // The loading dialog is dismissed on both the success and the error
                        // branch.
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }


            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts again from the first page and replaces the list.
        page = 0;
        getTalent(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. getTalent's callbacks decrement it again on
        // most failures.
        page++;
        getTalent(false);
    }

    /**
     * Row adapter built on the item_me_personnel layout. It starts with no data until setNewData
     * is called.
     */
    public class MePersonnelAdapter extends BaseQuickAdapter<TalentBean.DataBean, BaseViewHolder> {
        public MePersonnelAdapter() {
            super(R.layout.item_me_personnel, null);
        }

        @Override
        public int getParentPosition(@NonNull TalentBean.DataBean item) {
            return super.getParentPosition(item);
        }

        @Override
        protected void convert(BaseViewHolder helper, TalentBean.DataBean item) {
            // Kind "2" puts title, person count, pay, education and company into the five row
            // views. Kind "1" reuses the same views for contact, title, sex, age and education.
            if ("2".equals(type)) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getPersonNum());
                helper.setText(R.id.tv_price, item.getPay());
                helper.setText(R.id.tv_xueli, item.getEducation());
                helper.setText(R.id.tv_person_number, item.getCompany());

            } else if ("1".equals(type)) {
                helper.setText(R.id.tv_title, item.getContact());
                helper.setText(R.id.tv_content, item.getTitle());
                // Sex "1" shows 男 and "0" shows 女. Any other value leaves tv_price's text as it
                // was.
                if ("1".equals(item.getSex()))
                    helper.setText(R.id.tv_price, "男");
                else if ("0".equals(item.getSex()))
                    helper.setText(R.id.tv_price, "女");

                TextView price = helper.getView(R.id.tv_price);
                // The colour is set on every bind for kind "1", overriding whatever colour
                // tv_price had.
                price.setTextColor(getResources().getColor(R.color.black3333));
                helper.setText(R.id.tv_xueli, item.getAge());
                helper.setText(R.id.tv_person_number, item.getEducation());
            }
            String state = item.getState();
            // States "0", "1" and "2" map to three review labels. Any other state leaves tv_pass
            // unchanged.
            if ("0".equals(state)) {
                helper.setText(R.id.tv_pass, "暂未审核");
            } else if ("1".equals(state)) {
                helper.setText(R.id.tv_pass, "审核通过");
            } else if ("2".equals(state)) {
                helper.setText(R.id.tv_pass, "被驳回");
            }
            // Registering these ids makes taps on them reach the fragment's
            // OnItemChildClickListener with the row's position.
            helper.addOnClickListener(R.id.rr);
            helper.addOnClickListener(R.id.tv_cancle);
        }
    }

}
