/*
 * Shows a paged list of recruitment postings and opens the detail, login, certification or publish
 * screens from it. onCreate binds the views, sets up the outer list, requests page 0 and then
 * attaches pull-to-refresh and load-more listeners. Both listeners change page and call
 * getTalent2, whose Retrofit callback either replaces or extends componyList and ends the matching
 * refresh or load-more state. CompanyAdapter reads componyList directly for its size, and each
 * posting row builds its own five-column grid of benefit labels. Item and header clicks pass
 * values to other screens through PreferencesUtil.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.JobBean;
import com.dornetor.ui.base.BaseActivity;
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
import retrofit2.Response;

/**
 * 人才招聘
 */
public class RecruitActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.head)
    ClassicsHeader head;
    CompanyAdapter companyAdapter;
    ListAdapter listAdapter;
    @Bind(R.id.rh_recruit)
    RecyclerView rhZhaopin;
    HomeIn homeIn;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    /**
     * Zero-based page index that is sent as pageNo. Refresh resets it to 0, load-more increments
     * it, and a failed load-more decrements it again.
     */
    int page = 0;
    //人才招聘
    List<JobBean.DataBean> componyList = new ArrayList<>();
    /**
     * Holds the benefits of the posting bound most recently. Each row's benefit adapter and span
     * lookup use their own copy.
     */
    private List<String> list;
    {
        list = new ArrayList<>();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        // Binding has to happen before initRecyleView2 and addRefreshLayoutListener, which use
        // rhZhaopin and refreshLayoutHome.
        ButterKnife.bind(this);
        // PreferencesUtil is initialised before its first read on the next line.
        PreferencesUtil.init(this);
        // userId is read here and again in onViewClicked, so a later login is seen there.
        userId = PreferencesUtil.getString("userid");
        initRecyleView2();
        getTalent2(true);
        addRefreshLayoutListener();
    }
    private void addRefreshLayoutListener() {
        //刷新监听
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before the request so a refresh always asks for the first page
                // again.
                page = 0;
                getTalent2(true);
            }
        });
        //加载监听
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, finishWithError steps it
                // back, so the next load-more asks for the same page again.
                page++;
                getTalent2(false);
            }
        });
    }
    private void initRecyleView2() {
        //招聘
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(this, 1);
        companyAdapter = new CompanyAdapter();
        rhZhaopin.setLayoutManager(gridLayoutManagera);
        rhZhaopin.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The talentId and a type of "2" are written and committed before the detail
                // screen starts, so that screen is handed values that are already stored.
                PreferencesUtil.putString("talentId",componyList.get(position).getTalentId());
                PreferencesUtil.putString("type","2");
                PreferencesUtil.commit();
                startActivity(new Intent(RecruitActivity.this, RencaiDetailActivity.class));
            }
        });
    }
    /**
     * @desc 获取人才招聘
     */
    public void getTalent2(final Boolean isRefresh) {
        // The dialog is dismissed on every callback path below: a missing body, success,
        // non-success, an exception, or a network failure.
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType("2");
        // For example, after two load-mores the request body carries pageNo "2" and type "2".
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON string is sent as the raw request body under a text/html media type.
        RequestBody body = RequestBody.create(
                    MediaType.parse("text/html;charset=utf-8"), route);

            Call<JobBean> call = apiService.getTalent2(body);
            call.enqueue(new retrofit2.Callback<JobBean>() {
                @Override
                public void onResponse(Call<JobBean> call, Response<JobBean> response) {
                    try {
                        // With no body, the dialog is dismissed and the refresh or load-more ends.
                        if (response.body() == null) {
                            finishWithError(isRefresh);
                            mLoadingDialog.dismiss();
                        } else {
                            // Only a result whose text is exactly "SUCCESS" adds data. Any other
                            // result just ends the refresh or load-more state.
                            if (response.body().getResult().toString().equals("SUCCESS")) {
                                Log.e("commentList", componyList.size() + "");

                                // A refresh drops the old rows before the new page is appended, so
                                // the list holds only page 0.
                                if (isRefresh) {
                                    componyList.clear();
                                    refreshLayoutHome.finishRefresh();
                                } else if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                                // Load-more appends the new page's postings after the existing
                                // ones. setNewData is then handed the same list instance before
                                // notifying the adapter.
                                componyList.addAll(response.body().getData());
                                companyAdapter.setNewData(componyList);
                                companyAdapter.notifyDataSetChanged();
                            } else {
                                // A non-success result on refresh empties the list and redraws it,
                                // so stale postings are not kept.
                                if (isRefresh) {
                                    componyList.clear();
                                    refreshLayoutHome.finishRefresh();
                                    companyAdapter.notifyDataSetChanged();
                                } else if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            mLoadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the body, such as a null result or data, is
                        // treated like a network failure.
                        finishWithError(isRefresh);
                        mLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JobBean> call, Throwable t) {
                    t.toString();
                    finishWithError(isRefresh);
                    mLoadingDialog.dismiss();
                }
            });

    }

    /**
     * Ends whichever indicator is active and shows a failure toast. On load-more it also undoes
     * the page increment, for example back from 3 to 2.
     */
    private void finishWithError(Boolean isRefresh) {
        if (isRefresh) {
            refreshLayoutHome.finishRefresh();
        } else {
            page--;
            refreshLayoutHome.finishLoadmore();
        }
        Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates one item_job_company row per posting. The rows come from the activity's componyList
     * rather than from the adapter's own count.
     */
    public class CompanyAdapter extends BaseQuickAdapter<JobBean.DataBean, BaseViewHolder> {

        public CompanyAdapter() {
            super(R.layout.item_job_company, null);
        }

        @Override
        public int getParentPosition(@NonNull JobBean.DataBean item) {
            return super.getParentPosition(item);
        }

        @Override
        public int getItemCount() {

            // Shows every loaded posting.
            return componyList.size();
        }

        /**
         * Each bind creates a new benefits grid and adapter for the row, so recycled rows never
         * keep the previous posting's benefits.
         */
        @Override
        protected void convert(BaseViewHolder helper, JobBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, item.getPay());
            helper.setText(R.id.tv_person_xueli, item.getEducation());
            // An empty head count is shown as "0人", and a value such as "5" is shown as "5人".
            helper.setText(R.id.tv_person_number, item.getPersonNum().isEmpty()?0+"人":item.getPersonNum() + "人");
            helper.setText(R.id.tv_content, item.getCompany());
            // Five spans per row, so each ordinary benefit label takes one fifth of the width.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(RecruitActivity.this, 5);
            RecyclerView recyclerViewFlightLine = helper.getView(R.id.tv_person_recycler);
            // The lookup and the row adapter share this private copy. The activity's shared list
            // is refilled on every bind, so it can't be used here.
            final List<String> benefits = new ArrayList<>(item.getSocialBenefits2());
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // first position and the one after the last benefit take the full row
                    int type = 1;
                    // Position 0 fills the whole row. For example, with three benefits the first
                    // label sits alone and the next two share the following row.
                    if (position == 0 || position == benefits.size() + 1) {
                        type = 5;
                    }
                    return type;


                }


            });
            recyclerViewFlightLine.setLayoutManager(gridLayoutManager);
            listAdapter = new ListAdapter();
            recyclerViewFlightLine.setAdapter(listAdapter);
            // Turning off nested scrolling lets the inner grid move with the outer list instead of
            // scrolling on its own.
            recyclerViewFlightLine.setNestedScrollingEnabled(false);
            // The shared list is refilled from this item on every bind; the row's adapter keeps
            // its own copy.
            list.clear();
            list.addAll(item.getSocialBenefits2());
            listAdapter.setNewData(benefits);
            listAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Shows one benefit string per cell in the nested grid. Its item count is the size of the list
     * passed to setNewData.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_job_list, null);
        }

        @Override
        public int getItemCount() {
            return getData().size();
        }

        @Override
        protected void convert(BaseViewHolder helper, String benefit) {
            helper.setText(R.id.job_daiyu, benefit);
        }
    }
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // Both the audit state and the user id are re-read on each click, so a login or
                // certification finished on another screen is seen here.
                String auditState = PreferencesUtil.getString("auditState");
                userId = PreferencesUtil.getString("userid");
                // When no user is logged in, "islogin" is set to "1" and committed before the
                // login screen opens.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    // A logged-in user whose auditState is "0" is sent to certification. Any other
                    // state opens the publish screen.
                    if (!TextUtils.isEmpty(userId) && auditState.equals("0")) {
                        Toast.makeText(this, "您尚未进行实名认证", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(this, CertificationActivity.class));
                    } else {
                        startActivity(new Intent(this, FabuSubActivity.class));
                    }
                }
                break;
        }
    }
}
