/*
 * Shows the user's flight-coin balance and a paged list of coin transactions. onCreate binds views
 * and reads the stored user id, then getData sets up the single-column list and the
 * pull-to-refresh and load-more listeners and fires the first request. Each listener changes the
 * shared page field before calling getIntegralDetail. That method posts a JSON query for that page
 * and, on a SUCCESS result, replaces or extends favorlist and shows the balance. Any other outcome
 * goes through finishUnsuccessful, which ends the gesture and, for load-more, steps page back.
 * onViewClicked routes header clicks and sends logged-out users to login.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dornetor.bean.JifenBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightMoneyActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.flightmoney_such)
    TextView flightmoneySuch;
    @Bind(R.id.title_flight)
    TextView titleFlight;
    @Bind(R.id.flightmoney_shuoming)
    ImageView flightmoneyShuoming;
    @Bind(R.id.flight_sign)
    LinearLayout flightSign;
    @Bind(R.id.flight_shai)
    LinearLayout flightShai;
    @Bind(R.id.flight_share)
    LinearLayout flightShare;
    @Bind(R.id.flight_zan)
    LinearLayout flightZan;
    @Bind(R.id.flight_yaoqing)
    LinearLayout flightYaoqing;
    @Bind(R.id.flightmoney_recycler)
    RecyclerView flightmoneyRecycler;
    @Bind(R.id.flightmoney_tag)
    LinearLayout flightmoneyTag;
    @Bind(R.id.flightmoney_jilu)
    TextView flightmoneyJilu;
    @Bind(R.id.flightmoney_refresh)
    SmartRefreshLayout flightmoneyRefresh;
    /**
     * Rebuilt on every request; it holds only the user id, list type and page for the query being
     * sent.
     */
    private HomeIn homeIn;
    /**
     * Balance text shown in flightmoneySuch. It stays null until a response with at least one
     * entry arrives, and an empty page leaves it unchanged.
     */
    String integral;
    @Bind(R.id.flightmoney_shuomingll)
    LinearLayout flightmoneyShuomingll;
    /**
     * The one list behind the adapter: getItemCount reads it directly and setNewData installs it
     * as the adapter's data, so both always see the same entries.
     */
    List<JifenBean.IntegralDetailBean> favorlist = new ArrayList<>();
    SysMessageItemAdapter itemadapter;
    /**
     * Zero-based page sent as pageNo. Refresh sets it to 0, load-more increments it before the
     * request and a failed load-more decrements it again.
     */
    private int page = 0;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_money);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        // Empty when no user is stored. The click handler reads it again on each tap, so a later
        // login is seen, and treats empty as logged out.
        userId = PreferencesUtil.getString("userid");
        titleText.setText("飞行币");
        titleShare.setVisibility(View.GONE);

        getData();

    }

    /**
     * 飞行币明细
     */

    public void getIntegralDetail(final Boolean isRefresh) {
        // The dialog is dismissed on each path of the callback: null body, non-SUCCESS result,
        // SUCCESS and network failure.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing user id is sent as "0", so the request still goes out when nobody is logged
        // in.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setListType("0");
        // Page is sent as a string, e.g. page 2 becomes pageNo "2".
        homeIn.setPageNo(page + "");
        Gson gson = new Gson();
        String s = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON string is posted as the raw request body with this media type, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        Call<JifenBean> call = apiService.getIntegralDetail(body);
        call.enqueue(new Callback<JifenBean>() {
            @Override
            public void onResponse(Call<JifenBean> call, Response<JifenBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    finishUnsuccessful(isRefresh);
                } else {
                    // Only a result of exactly "SUCCESS" touches the list. Any other result
                    // closes the dialog, ends the pull gesture and takes back a load-more's page
                    // step.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        if (response.body().getIntegralDetail().size() == 0) {
                            // empty page: keep the previously shown total
                            integral = integral;
                        } else {
                            // The balance comes from the first entry's integral field; e.g. a
                            // first entry with integral 120 shows "120".
                            integral = response.body().getIntegralDetail().get(0).getIntegral() + "";
                        }
                        flightmoneySuch.setText(integral);
                        // Refresh clears the list before adding, so page 0 replaces what was
                        // shown. Load-more appends, so 10 entries on page 0 plus 10 on page 1 show
                        // 20 rows.
                        if (isRefresh) {
                            favorlist.clear();
                            flightmoneyRefresh.finishRefresh();
                        } else {
                            // finishLoadmore is called only after a load-more step has moved page
                            // above 0.
                            if (page > 0) {
                                flightmoneyRefresh.finishLoadmore();
                            }
                        }

                        favorlist.addAll(response.body().getIntegralDetail());
                        // The same list object is handed back to the adapter, and
                        // notifyDataSetChanged redraws it from favorlist.
                        itemadapter.setNewData(favorlist);
                        itemadapter.notifyDataSetChanged();
                    } else {
                        mLoadingDialog.dismiss();
                        finishUnsuccessful(isRefresh);
                    }
                }
            }

            @Override
            public void onFailure(Call<JifenBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
                finishUnsuccessful(isRefresh);
            }
        });
    }

    /**
     * Ends the active gesture after a failed or unsuccessful request. For load-more it also undoes
     * the increment: page 1 becomes 2 on pull, the request fails, page returns to 1, and the next
     * pull asks for page 2 again.
     */
    private void finishUnsuccessful(Boolean isRefresh) {
        if (isRefresh) {
            flightmoneyRefresh.finishRefresh();
        } else {
            page--;
            flightmoneyRefresh.finishLoadmore();
        }
    }

    private void getData() {
        // Span count 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The request is asynchronous, so the adapter created below already exists by the time the
        // response callback uses it.
        getIntegralDetail(true);
        itemadapter = new SysMessageItemAdapter();
        flightmoneyRecycler.setLayoutManager(gridLayoutManager);
        flightmoneyRecycler.setAdapter(itemadapter);
        itemadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        flightmoneyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 0, whatever load-more had reached.
                page = 0;
                getIntegralDetail(true);
            }
        });

        flightmoneyRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getIntegralDetail(false);
            }
        });

    }


    /**
     * The ids match the eight views that the binder gives forwarding listeners. userId is read
     * again on every tap, so a login made after onCreate is honoured without recreating the
     * activity.
     */
    @OnClick({R.id.title_back, R.id.flightmoney_shuomingll, R.id.flightmoney_shuoming, R.id.flight_sign, R.id.flight_shai, R.id.flight_share, R.id.flight_zan, R.id.flight_yaoqing})
    public void onViewClicked(View v) {
        userId = PreferencesUtil.getString("userid");
        switch (v.getId()) {
            case R.id.title_back:

                finish();
                break;
            // Both help views open FlightBDetailActivity and need no login.
            case R.id.flightmoney_shuomingll:
                startActivity(new Intent(FlightMoneyActivity.this, FlightBDetailActivity.class));
                break;
            case R.id.flightmoney_shuoming:
                startActivity(new Intent(FlightMoneyActivity.this, FlightBDetailActivity.class));
                break;

            // Each of the five action rows runs the same check. With no user, it stores "1" under
            // islogin, commits it, shows a login toast and opens NewsLoginActivity. Otherwise it
            // opens RwxtFlightBActivity.
            case R.id.flight_sign:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(FlightMoneyActivity.this, NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(FlightMoneyActivity.this, RwxtFlightBActivity.class));
                }
                break;
            case R.id.flight_shai:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(FlightMoneyActivity.this, NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(FlightMoneyActivity.this, RwxtFlightBActivity.class));
                }
                break;
            case R.id.flight_share:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(FlightMoneyActivity.this, NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(FlightMoneyActivity.this, RwxtFlightBActivity.class));
                }
                break;
            case R.id.flight_zan:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(FlightMoneyActivity.this, NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(FlightMoneyActivity.this, RwxtFlightBActivity.class));
                }
                break;
            case R.id.flight_yaoqing:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin","1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(FlightMoneyActivity.this, NewsLoginActivity.class));
                }else {
                    startActivity(new Intent(FlightMoneyActivity.this, RwxtFlightBActivity.class));
                }
                break;

        }
    }

    /**
     * Row adapter for favorlist. It starts with null data and gets its entries only through
     * setNewData in the response handler.
     */
    public class SysMessageItemAdapter extends BaseQuickAdapter<JifenBean.IntegralDetailBean, BaseViewHolder> {
        public SysMessageItemAdapter() {
            super(R.layout.item_jifen, null);
        }

        @Override
        public int getItemCount() {
            // The count follows favorlist directly, so rows appear only once entries have been
            // added and setNewData has installed the list.
            return favorlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, JifenBean.IntegralDetailBean item) {

            // The time is set for every row, including the unknown-type case that clears the other
            // three texts.
            helper.setText(R.id.tv_time, item.getCreateTime());
            // Types 1 to 7 are credits shown with a plus sign. Type 9 is a debit titled by its
            // remarks. Any other type shows only the time and clears the rest.
            if (item.getType() == 1) {
                // Example: a type 2 entry with integralDetail 5 and integral 120 shows "签到", "+5币"
                // and "飞行币：120币".
                helper.setText(R.id.tv_title, "预约飞行");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 2) {
                helper.setText(R.id.tv_title, "签到");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 3) {
                helper.setText(R.id.tv_title, "发布轻晒飞");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 4) {
                helper.setText(R.id.tv_title, "评论点赞");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 5) {
                helper.setText(R.id.tv_title, "分享");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 6) {
                helper.setText(R.id.tv_title, "推荐注册");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else if (item.getType() == 7) {
                helper.setText(R.id.tv_title, "推荐充值");
                helper.setText(R.id.tv_money,"+"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            }else if (item.getType() == 9) {
                // For type 9 the title comes from the entry's remarks and the amount gets a minus
                // sign, e.g. integralDetail 30 shows "-30币".
                helper.setText(R.id.tv_title, item.getRemarks());
                helper.setText(R.id.tv_money,"-"+item.getIntegralDetail()+"币");
                helper.setText(R.id.tv_flightb,"飞行币："+item.getIntegral()+"币");
            } else {
                helper.setText(R.id.tv_title, "");
                helper.setText(R.id.tv_money, "");
                helper.setText(R.id.tv_flightb, "");
            }
        }
    }

}
