/*
 * Shows a pull-to-refresh list of job-seeker entries, loaded page by page, and lets the user open
 * an entry or go to a submit form. getTalent1 posts a HomeIn with type "1" and the current page,
 * then replaces or appends rows in personList, which PersonAdapter reads directly. The refresh
 * listener resets page to 0 and the load-more listener advances it before calling getTalent1,
 * which steps it back when a load-more gets no body or fails. A tapped row's id reaches
 * RencaiDetailActivity through PreferencesUtil, and the top-bar action checks login and audit
 * state first.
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
import retrofit2.Callback;
import retrofit2.Response;

public class ForjobActivity extends BaseActivity {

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
    @Bind(R.id.rh_forjob)
    RecyclerView grQiuzhi;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Zero-based page number sent as pageNo. It changes only in the refresh and load-more
     * listeners and on getTalent1's failure paths.
     */
    int page = 0;
    HomeIn homeIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forjob);
        ButterKnife.bind(this);
        // Preferences are initialised before userid is read here, and before the row and top-bar
        // handlers read or write them.
        PreferencesUtil.init(this);
        // An empty userId is treated as not logged in by the click handler below, which reads it
        // again on each tap.
        userId = PreferencesUtil.getString("userid");
        initRecyleView1();
        getTalent1(true);
        addRefreshLayoutListener();

    }



    PersonAdapter personAdapter;
    private void initRecyleView1() {

        // A grid with one column, so the entries stack as a single list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        personAdapter = new PersonAdapter();
        grQiuzhi.setLayoutManager(gridLayoutManager);
        grQiuzhi.setAdapter(personAdapter);

        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes personList, the same list the adapter counts, so the stored id
                // belongs to the tapped row. The id and type "1" are committed before the detail
                // screen starts.
                PreferencesUtil.putString("talentId", personList.get(position).getTalentId());
                PreferencesUtil.putString("type", "1");
                PreferencesUtil.commit();
                Intent intent = new Intent(ForjobActivity.this, RencaiDetailActivity.class);
                startActivity(intent);
            }
        });
    }


    public void getTalent1(Boolean isRefresh) {
        mLoadingDialog.show();
        // The request uses a local HomeIn built from type "1" and page. The dialog stays up until
        // one of the paths below dismisses it.
        HomeIn homeIn = new HomeIn();
        homeIn.setType("1");
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);

        RequestBody routeBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<JobBean> jobBeanCall = service.getTalent1(routeBody);
        jobBeanCall.enqueue(new Callback<JobBean>() {
            @Override
            public void onResponse(Call<JobBean> call, Response<JobBean> response) {


                try {


                    // With no body, a refresh only stops its spinner, while a load-more steps page
                    // back (for example from 1 to 0) so the next pull asks for the same page
                    // again.
                    if (response.body() == null) {
                        if (isRefresh) {
                            refreshLayoutHome.finishRefresh();
                        } else if (page > 0) {
                            page--;
                            refreshLayoutHome.finishLoadmore();
                        }
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Log.e("commentList", "" + personList.size());
                            // A refresh clears personList before the new data is added; a
                            // load-more appends to what is already there.
                            if (isRefresh) {
                                personList.clear();
                                refreshLayoutHome.finishRefresh();
                            } else if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }

                            // The same personList is handed to the adapter and then notified, so
                            // the rows redraw from the updated list.
                            personList.addAll(response.body().getData());
                            personAdapter.setNewData(personList);
                            personAdapter.notifyDataSetChanged();

                        } else {

                            // A non-success result empties the list on a refresh, but leaves page
                            // where the load-more listener moved it.
                            if (isRefresh) {
                                personList.clear();
                                refreshLayoutHome.finishRefresh();
                                personAdapter.notifyDataSetChanged();
                            } else if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }

                        mLoadingDialog.dismiss();
                    }
                }catch (Exception e){
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<JobBean> call, Throwable t) {
                Log.e("getTalent1", t.toString());
                if (isRefresh) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    // A failed load-more steps page back so that the next attempt requests the
                    // same page.
                    page--;
                    refreshLayoutHome.finishLoadmore();
                }
                mLoadingDialog.dismiss();
            }
        });
    }


    private void addRefreshLayoutListener() {
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Goes back to the first page; the refresh branch in getTalent1 then replaces the
                // whole list.
                page = 0;

                getTalent1(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getTalent1(false);

            }
        });

    }

    List<JobBean.DataBean> personList = new ArrayList<JobBean.DataBean>();

    public class PersonAdapter extends BaseQuickAdapter<JobBean.DataBean, BaseViewHolder> {

        public PersonAdapter() {
            // The adapter starts with no data; row count and content come from personList through
            // getItemCount.
            super(R.layout.item_job_person, null);
        }

        @Override
        public int getParentPosition(@NonNull JobBean.DataBean item) {
            return super.getParentPosition(item);
        }


        // Shows every loaded entry
        @Override
        public int getItemCount() {
            return personList.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean.DataBean item) {

            helper.setText(R.id.tv_title, item.getTitle());

            // Sex "1" is shown as 男 and "0" as 女; any other value sets no text here.
            if ("1".equals(item.getSex())) {
                helper.setText(R.id.tv_person_sex, "男");
            } else if ("0".equals(item .getSex())) {
                helper.setText(R.id.tv_person_sex, "女");
            }


            TextView tv_price = (TextView) helper.getView(R.id.tv_price);
            tv_price.setTextColor(getResources().getColor(R.color.black3333));
            // The age is cast to int and shown with 岁 appended, so 25 becomes "25岁".
            int age1 = (int) item.getAge();

            String age = Integer.toString(age1);
            helper.setText(R.id.tv_person_age, age + "岁");

            helper.setText(R.id.tv_person_xueli, item.getEducation());
            helper.setText(R.id.tv_name, item.getContact());

        }
    }


    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // Both values are read from preferences on each tap, so a login or audit done
                // elsewhere is picked up here.
                String auditState=PreferencesUtil.getString("auditState");
                userId = PreferencesUtil.getString("userid");
                // An empty userid means not logged in: islogin is set to "1" and committed, and
                // the login screen opens. A logged-in user whose auditState is "0" is sent to
                // certification; anyone else reaches ActivityPersonnelSubmit.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ForjobActivity.this, NewsLoginActivity.class);
                    startActivity(intent);
                } else  if (!TextUtils.isEmpty(userId) && auditState.equals("0")) {
                    Toast.makeText(this, "您尚未进行实名认证", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, CertificationActivity.class);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(ForjobActivity.this, ActivityPersonnelSubmit.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
