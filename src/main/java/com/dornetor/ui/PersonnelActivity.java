/*
 * Shows two short talent lists, one of job seekers and one of job openings, each capped at two
 * rows, with links to the full lists. onCreate binds the views, builds one PersonnelAdapter per
 * RecyclerView and fires getTalent1 and getTalent2, which post a JSON HomeIn request with type "1"
 * or "2" and the shared page, then fill commentList1 or commentList2 from the response. The
 * adapters read those same lists to count their rows, and a pull to refresh resets page and
 * reissues both requests. Tapping a row stores its talentId and type in preferences and opens
 * RencaiDetailActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TalentBean;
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

public class PersonnelActivity extends BaseActivity {

    List<BannerBean.DataBean> beanlist = new ArrayList<>();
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
    @Bind(R.id.person_img)
    ImageView personImg;
    @Bind(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @Bind(R.id.tv_qiuzhi)
    TextView tvQiuzhi;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.zhaopin_more)
    TextView zhaopinMore;
    @Bind(R.id.rh_zhaopin)
    RecyclerView rhZhaopin;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.qiuzhi_more)
    TextView qiuzhiMore;
    @Bind(R.id.rh_qiuzhi)
    RecyclerView grQiuzhi;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    BannerIn bannerIn;
    /**
     * Page number sent as pageNo in both requests; it starts at 0 and a refresh sets it back to 0.
     * The load-more branches in the callbacks act only when it is above 0.
     */
    int page = 0;

    /**
     * Rows of the type 2 list: cleared on refresh, appended from each SUCCESS response, and read
     * by itemadapter2 and its row click handler.
     */
    List<TalentBean.DataBean> commentList2 = new ArrayList<>();
    PersonnelAdapter itemadapter2;
    /**
     * Rows of the type 1 list, kept the same way for itemadapter1.
     */
    List<TalentBean.DataBean> commentList1 = new ArrayList<>();
    PersonnelAdapter itemadapter1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must fill the view fields before the init methods use
        // grQiuzhi and rhZhaopin, and PreferencesUtil.init runs before the first getString.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        initRecyleView1();
        initRecyleView2();
        // Both lists load in parallel as refreshes; each callback finishes the refresh and
        // dismisses the loading dialog on its own.
        getTalent1(true);
        getTalent2(true);
        addRefreshLayoutListener();
    }

    private void initRecyleView1() {
        //建立适配器
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(this, 1);
        itemadapter1 = new PersonnelAdapter(1);
        grQiuzhi.setLayoutManager(gridLayoutManagera);
        grQiuzhi.setAdapter(itemadapter1);

        // i is the row position, 0 or 1 given the two-row cap, and indexes commentList1 directly.
        // The selection reaches the detail screen through preferences, written and committed
        // before startActivity, since the Intent carries no extras.
        itemadapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                PreferencesUtil.putString("talentId",commentList1.get(i).getTalentId());
                PreferencesUtil.putString("type","1");
                PreferencesUtil.commit();
                startActivity(new Intent(PersonnelActivity.this, RencaiDetailActivity.class));

            }
        });

    }


    private void initRecyleView2() {
        //建立适配器
        GridLayoutManager gridLayoutManagera = new GridLayoutManager(this, 1);
        itemadapter2 = new PersonnelAdapter(2);
        rhZhaopin.setLayoutManager(gridLayoutManagera);
        rhZhaopin.setAdapter(itemadapter2);

        itemadapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Same hand-off as the type 1 list, with type "2" and an id taken from
                // commentList2.
                PreferencesUtil.putString("talentId",commentList2.get(i).getTalentId());
                PreferencesUtil.putString("type","2");
                PreferencesUtil.commit();
                startActivity(new Intent(PersonnelActivity.this, RencaiDetailActivity.class));

            }
        });

    }

    //下拉刷新

    private void addRefreshLayoutListener() {

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page, so both requests replace their lists rather than extend
                // them.
                page = 0;
                getTalent1(true);
                getTalent2(true);


            }
        });

    }
    //人才列表，招聘
    public void getTalent2(final Boolean isRefresh) {
        mLoadingDialog.show();
        final HomeIn homeIn = new HomeIn();
        homeIn.setType("2");
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        // The HomeIn is serialized by Gson into a JSON string and sent as a body labelled
        // text/html with UTF-8.
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentBean> call = apiService.getTalent(body);
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                try {
                    // With no body, the dialog is dismissed and a refresh is finished; the list is
                    // left untouched.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) refreshLayoutHome.finishRefresh();
                        return;
                    }
                    // Only the exact result "SUCCESS" counts. On success a refresh replaces the
                    // list, while any other call appends the returned data; setNewData and
                    // notifyDataSetChanged then redraw, with getItemCount still capping the rows
                    // at two.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        if (isRefresh) {
                            commentList2.clear();
                            refreshLayoutHome.finishRefresh();
                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        commentList2.addAll(response.body().getData());
                        itemadapter2.setNewData(commentList2);
                        itemadapter2.notifyDataSetChanged();


                    } else {
                        // A non-SUCCESS result on refresh still empties the list and notifies the
                        // adapter.
                        if (isRefresh) {
                            commentList2.clear();
                            refreshLayoutHome.finishRefresh();
                            itemadapter2.notifyDataSetChanged();

                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }


                    }
                    mLoadingDialog.dismiss();

                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }


            }

            // Network or conversion failures end the refresh and dismiss the dialog, leaving the
            // current list on screen.
            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                if (isRefresh) refreshLayoutHome.finishRefresh();
            }
        });

    }

    //人才列表，求职
    public void getTalent1(final Boolean isRefresh) {
        mLoadingDialog.show();
        final HomeIn homeIn = new HomeIn();
        homeIn.setType("1");
        homeIn.setPageNo(String.valueOf(page));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TalentBean> call = apiService.getTalent(body);
        call.enqueue(new Callback<TalentBean>() {
            @Override
            public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) refreshLayoutHome.finishRefresh();
                        return;
                    }
                    // For type 1, a SUCCESS response also supplies the header image, which is
                    // loaded before the list is updated.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Log.e("commentList",commentList1.size()+"");
                        setTopPic(response.body().getImage());

                        if (isRefresh) {
                            commentList1.clear();
                            refreshLayoutHome.finishRefresh();

                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        commentList1.addAll(response.body().getData());
                        itemadapter1.setNewData(commentList1);
                        itemadapter1.notifyDataSetChanged();

                    } else {
                        // Same non-SUCCESS handling as getTalent2: a refresh empties commentList1.
                        if (isRefresh) {
                            commentList1.clear();
                            refreshLayoutHome.finishRefresh();

                            itemadapter1.notifyDataSetChanged();
                        } else {
                            if (page > 0) {
                                refreshLayoutHome.finishLoadmore();
                            }
                        }


                    }
                    mLoadingDialog.dismiss();

                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<TalentBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                if (isRefresh) refreshLayoutHome.finishRefresh();
            }
        });

    }

    /**
     * Glide shows meibang_icon while the image loads and also when loading fails, e.g. for a null
     * or bad URL, then fades the loaded image into personImg.
     */
    private void setTopPic(String image) {
                Glide.with(this).load(image)
                        .placeholder(R.mipmap.meibang_icon)
                        .error(R.mipmap.meibang_icon)
                        .crossFade()
                        .into(personImg);

    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_zhaopin, R.id.tv_qiuzhi, R.id.zhaopin_more, R.id.qiuzhi_more})
    public void onViewClicked(View view) {
        // The two header labels and the two "more" links share targets: the zhaopin ids open
        // RecruitActivity, the qiuzhi ids open ForjobActivity, and the top bar icon closes this
        // screen.
        switch (view.getId()) {
            case R.id.topbar_iv_center://返回
                finish();
                break;
            case R.id.tv_zhaopin:
                startActivity(new Intent(PersonnelActivity.this,RecruitActivity.class));
                break;
            case R.id.tv_qiuzhi:
                startActivity(new Intent(PersonnelActivity.this,ForjobActivity.class));
                break;
            case R.id.zhaopin_more:
                startActivity(new Intent(PersonnelActivity.this,RecruitActivity.class));
                break;
            case R.id.qiuzhi_more:
                startActivity(new Intent(PersonnelActivity.this,ForjobActivity.class));
                break;
        }
    }

    /**
     * Inner class so it can read commentList1 and commentList2 directly; type 1 or 2 picks both
     * the source list for the row count and how a row is filled.
     */
    public class PersonnelAdapter extends BaseQuickAdapter<TalentBean.DataBean, BaseViewHolder> {
        private int type;

        public PersonnelAdapter(int type) {
            // Starts with no data; rows arrive through setNewData in the request callbacks.
            super(R.layout.item_personnel, null);
            this.type=type;
        }

        @Override
        public int getParentPosition(@NonNull TalentBean.DataBean item) {
            return super.getParentPosition(item);
        }

        //每个列表最多显示两条
        @Override
        public int getItemCount() {
            if(type==1){
                return commentList1.size()<=2?commentList1.size():2;
            }else if(type==2){
                return commentList2.size()<=2?commentList2.size():2;
            }else{
                return super.getItemCount();
            }
        }
        @Override
        protected void convert(BaseViewHolder helper, TalentBean.DataBean item) {
            // Type 1 rows hide tv_content and reuse the price slot for sex, the xueli slot for age
            // and the person_number slot for education.
            if(type==1){
                helper.setText(R.id.tv_title, item.getTitle());
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                // Sex "1" shows 男 and "0" shows 女; any other value writes nothing, so a reused row
                // keeps its earlier text.
                if ("1".equals(item.getSex())) {
                    helper.setText(R.id.tv_price, "男");
                }else if("0".equals(item.getSex())){
                    helper.setText(R.id.tv_price, "女");
                }
                ((TextView)helper.getView(R.id.tv_price)).setTextColor(getResources().getColor(R.color.black3333));
                String age= item.getAge();
                // Appends 岁 unless it is already present: "25" becomes "25岁", "25岁" stays as is,
                // and null is passed through.
                if(age!=null&&!age.contains("岁"))age=age+"岁";
                helper.setText(R.id.tv_xueli, age);
                helper.setText(R.id.tv_person_number, item.getEducation());
            }else if(type==2){
                helper.setText(R.id.tv_title, item.getTitle());
                // Type 2 rows show the company in tv_content, pay in tv_price and education in
                // tv_xueli.
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getCompany());
                helper.setText(R.id.tv_price, item.getPay());
                helper.setText(R.id.tv_xueli, item.getEducation());
                String personNum = item.getPersonNum();
                // The headcount gets a 人 suffix: "3" shows 3人, and a missing value shows 0人.
                if(personNum==null)personNum="0人";
                else
                    personNum=personNum+"人";
                helper.setText(R.id.tv_person_number, personNum);
            }
        }
    }
}
