/*
 * Shows a job screen with two short lists, a header image and a pull-to-refresh layout. onCreate
 * binds the views, reads the user id from preferences, builds both lists and starts the two
 * requests. getTalent1 (type "1") fills personList and getTalent2 (type "2") fills componyList.
 * Each request serialises a HomeIn with Gson, posts it with Retrofit and updates its list, its
 * adapter, the header image and the refresh state in the callback. The adapters read the shared
 * lists directly, so the lists must change before notifyDataSetChanged is called, and tapping a
 * row stores a talent id and type in preferences before opening a detail screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobActivity extends BaseActivity {


    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.job_img)
    ImageView jobImg;
    @Bind(R.id.job_companymore)
    TextView jobCompanymore;
    @Bind(R.id.job_personmore)
    TextView jobPersonmore;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @Bind(R.id.job_companyrecycler)
    RecyclerView jobCompanyrecycler;
    @Bind(R.id.job_personrecycler)
    RecyclerView jobPersonrecycler;
    /**
     * Sent as pageNo in both requests and reset to 0 on pull-to-refresh. finishLoadmore runs only
     * while it is above zero.
     */
    int page = 0;
    /**
     * These lists are shared with the adapters' getItemCount and with the row click handlers,
     * which index into them by adapter position.
     */
    List<JobBean.DataBean> componyList = new ArrayList<>();
    List<JobBean.DataBean> personList = new ArrayList<>();
    CompanyAdapter companyAdapter;
    PersonAdapter personAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        // Has to run before any bound field is used, including the title views on the next lines.
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("职位申请");
        // Preferences are set up before the first read here and before the click handlers write to
        // them.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Both adapters must exist before the requests start, because each callback calls
        // setNewData and notifyDataSetChanged on them.
        initRecyleView();
        getTalent1(true);
        getTalent2(true);
        addRefreshLayoutListener();
    }

    /**
     * Loads the image at url into the header view, showing the placeholder while it loads and also
     * when loading fails.
     */
    private void setTopPic(String url) {
        Glide.with(this).load(url)
                .placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei)
                .crossFade()
                .into(jobImg);
    }

    private void addRefreshLayoutListener() {
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at the first page and reloads both lists with isRefresh true,
                // so each callback clears its list before refilling it.
                page = 0;
                getTalent1(true);
                getTalent2(true);
            }
        });

    }

    private void initRecyleView() {
        // A grid with one column lays rows out like a plain vertical list.
        GridLayoutManager companyLayoutManager = new GridLayoutManager(JobActivity.this, 1);
        GridLayoutManager personLayoutManager = new GridLayoutManager(JobActivity.this, 1);
        jobCompanyrecycler.setLayoutManager(companyLayoutManager);
        jobPersonrecycler.setLayoutManager(personLayoutManager);
        companyAdapter = new CompanyAdapter();
        jobCompanyrecycler.setAdapter(companyAdapter);
        personAdapter = new PersonAdapter();
        jobPersonrecycler.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes personList directly. This lines up because the adapter shows
                // the first items of that same list, at most two.
                PreferencesUtil.putString("talentId", personList.get(i).getTalentId());
                PreferencesUtil.putString("type", "1");
                // The talent id and type are committed before the next screen starts.
                PreferencesUtil.commit();
                startActivity(new Intent(JobActivity.this, RencaiDetailActivity.class));
            }
        });
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                PreferencesUtil.putString("talentId", componyList.get(i).getTalentId());
                // The company rows store type "2" and the person rows store type "1", the same
                // type values the two requests send.
                PreferencesUtil.putString("type", "2");
                PreferencesUtil.commit();
                startActivity(new Intent(JobActivity.this, RencaiDetailActivity.class));
            }
        });

    }

    /**
     * Requests type "2" entries for the company list. With isRefresh true, a successful reply
     * replaces componyList; otherwise the reply is appended to it.
     */
    public void getTalent2(final Boolean isRefresh) {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType("2");
        homeIn.setPageNo(page + "");
        Gson _gson = new Gson();
        String route = _gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The JSON text is sent as the raw request body, for example {"type":"2","pageNo":"0"}
        // when page is 0, assuming HomeIn has just these two fields.
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<JobBean> call = service.getTalent2(body);
        call.enqueue(new Callback<JobBean>() {
            @Override
            public void onResponse(Call<JobBean> call, final Response<JobBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        // A null result throws here, and the catch below dismisses the dialog
                        // and ends a refresh.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            // Both requests set the header image, so the reply that arrives last
                            // decides which image stays.
                            setTopPic(response.body().getImage());
                            if (isRefresh) {
                                componyList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            // On a refresh the list was cleared above, so after this line it holds
                            // exactly the new page.
                            componyList.addAll(response.body().getData());
                            companyAdapter.setNewData(componyList);
                            companyAdapter.notifyDataSetChanged();
                        } else {
                            // A refresh whose result is not SUCCESS empties the list, and the
                            // notify call removes the old rows from view.
                            if (isRefresh) {
                                componyList.clear();
                                refreshLayoutHome.finishRefresh();
                                companyAdapter.notifyDataSetChanged();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                        }
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception from parsing or updating the views ends here. The dialog is
                    // dismissed, and a running refresh is finished so the spinner stops.
                    mLoadingDialog.dismiss();
                    if (isRefresh) {
                        refreshLayoutHome.finishRefresh();
                    }
                    Log.e("getTalent2", e.toString());
                }
            }

            @Override
            public void onFailure(Call<JobBean> call, Throwable t) {
                // Network or conversion failures dismiss the dialog and end a running refresh, the
                // same way the catch block does.
                mLoadingDialog.dismiss();
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                }
                Log.e("getTalent2", t.toString());
            }
        });
    }

    /**
     * Requests type "1" entries for the person list, following the same success, refresh and
     * append rules as getTalent2.
     */
    public void getTalent1(final Boolean isRefresh) {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setType("1");
        homeIn.setPageNo(page + "");
        Gson _gson = new Gson();
        String route = _gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), route);
        Call<JobBean> call = service.getTalent1(body);
        call.enqueue(new Callback<JobBean>() {
            @Override
            public void onResponse(Call<JobBean> call, final Response<JobBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            // Logs the list size before it is cleared or appended to.
                            Log.e("commentList", "" + personList.size());
                            setTopPic(response.body().getImage());
                            if (isRefresh) {
                                personList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                            // The new entries go after any existing ones unless the list was
                            // cleared just above by a refresh.
                            personList.addAll(response.body().getData());
                            personAdapter.setNewData(personList);
                            personAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                personList.clear();
                                refreshLayoutHome.finishRefresh();
                                personAdapter.notifyDataSetChanged();
                            } else {
                                if (page > 0) {
                                    refreshLayoutHome.finishLoadmore();
                                }
                            }
                        }
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Errors here dismiss the loading dialog and nothing else.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JobBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }


    /**
     * Binds company rows, each with its own nested grid of benefit labels.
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
            // Caps the list at two rows whatever the list size: 5 entries show 2 rows, 1 entry
            // shows 1 row, and 0 shows none.
            return componyList.size() <= 2 ? componyList.size() : 2;
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            //价格
            helper.setText(R.id.tv_price, item.getPay());
            helper.setText(R.id.tv_person_xueli, item.getEducation());
            // An empty head count shows as "0人", and a value such as "3" shows as "3人".
            helper.setText(R.id.tv_person_number, item.getPersonNum().isEmpty() ? "0人" : item.getPersonNum() + "人");
            helper.setText(R.id.tv_content, item.getCompany());
            // Five columns, so up to five one-span benefit labels fit on each grid line.
            GridLayoutManager gm = new GridLayoutManager(JobActivity.this, 5);
            final List<String> list = new ArrayList<>();
            RecyclerView recyclerView = helper.getView(R.id.tv_person_recycler);
            // The lookup reads list when the layout runs, so it sees the contents added further
            // down. A position that matches 0 or list.size()+1 takes all 5 columns, so the first
            // label sits on a line of its own.
            gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    if (i == 0 ||i==list.size()+1) {
                        return 5;
                    } else {
                        return 1;
                    }

                }
            });
            recyclerView.setLayoutManager(gm);
            // Each bind gives this row its own benefit list, and replaces the listAdapter field.
            listAdapter = new ListAdapter();
            recyclerView.setAdapter(listAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            // list is a new local for each bind, so clearing it affects only this row's labels.
            list.clear();
            list.addAll(item.getSocialBenefits2());
            listAdapter.setNewData(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    ListAdapter listAdapter;

    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_job_list, null);
        }

        @Override
        public int getItemCount() {
            // The count comes from the adapter's own data.
            return getData().size();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.job_daiyu, item);

        }
    }

    /**
     * Binds person rows, showing title, sex, age, education and contact name for each entry.
     */
    public class PersonAdapter extends BaseQuickAdapter<JobBean.DataBean, BaseViewHolder> {

        public PersonAdapter() {
            super(R.layout.item_job_person, null);
        }

        @Override
        public int getParentPosition(@NonNull JobBean.DataBean item) {
            return super.getParentPosition(item);
        }

        @Override
        public int getItemCount() {
            // Shows at most two people, in the same way as the company list.
            return personList.size() <= 2 ? personList.size() : 2;
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            //性别
            if ("1".equals(item.getSex())) {
                helper.setText(R.id.tv_person_sex, "男");
            } else if ("0".equals(item.getSex())) {
                helper.setText(R.id.tv_person_sex, "女");
            }
            //价格
            TextView tv_price = helper.getView(R.id.tv_price);
            // The price text colour is set from resources on every bind.
            tv_price.setTextColor(getResources().getColor(R.color.black3333));
            //年龄
            int age = item.getAge();
            // The integer age gets the suffix appended, so 25 shows as "25岁".
            helper.setText(R.id.tv_person_age, age + "岁");
            //学历
            helper.setText(R.id.tv_person_xueli, item.getEducation());
            //姓名
            helper.setText(R.id.tv_name, item.getContact());
        }
    }

    /**
     * Handles the three views wired in the binder: the back button closes the screen, and the two
     * "more" views open the full company and person lists.
     */
    @OnClick({R.id.title_back, R.id.job_companymore, R.id.job_personmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.job_companymore:
                startActivity(new Intent(JobActivity.this, RecruitActivity.class));
                break;
            case R.id.job_personmore:
                startActivity(new Intent(JobActivity.this, ForjobActivity.class));
                break;
        }
    }
}
