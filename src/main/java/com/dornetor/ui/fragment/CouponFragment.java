/*
 * Shows a user's coupons for one status tab and lets them redeem a new coupon by code or pick one
 * to use. newInstance stores the tab number, and initView turns it into the status string type.
 * That string both selects the server query in getUserCoupon and tells NewCouponAdapter how to
 * draw rows. Rows live in the shared list date, which the network callback refills and the adapter
 * displays. Choosing a coupon writes its id, amount and position to PreferencesUtil, then either
 * opens AirAroundActivity or closes the host activity, depending on the stored coupon_state.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.NewCouponAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.NewCouponBean;
import com.dornetor.ui.AirAroundActivity;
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

public class CouponFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    private int page = 0;
    public static final String ARG_PAGE = "ARG_PAGE";
    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    NewCouponAdapter adapter;
    @Bind(R.id.et_ma)
    EditText etMa;
    @Bind(R.id.tv_ma)
    TextView tvMa;
    @Bind(R.id.rl_ma)
    LinearLayout rlMa;
    /**
     * Status string sent to the server and passed to the adapter; initView overwrites this default
     * with the tab number, e.g. tab 2 gives "2".
     */
    String type = "0";
    HomeIn homeIn;
    String couponBjmoney;
    String ma;
    /**
     * Backing list shared with the adapter; callbacks refill it in place rather than replacing it,
     * so the adapter keeps pointing at the same rows.
     */
    List<NewCouponBean.DataBean> date = new ArrayList<>();
    /**
     * Read from coupon_state; "1" makes the use button open AirAroundActivity, any other value
     * makes it select a coupon and close the activity.
     */
    String state;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_coupon;
    }

    /**
     * The tab index goes into the arguments bundle so it survives fragment re-creation; initView
     * reads it back under ARG_PAGE.
     */
    public static CouponFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CouponFragment pageFragment = new CouponFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void initView(View rootView) {
        userId = PreferencesUtil.getString("userid");
        state = PreferencesUtil.getString("coupon_state");
        // Requires the arguments set by newInstance; tab 0 becomes "0", tab 1 becomes "1", and so
        // on.
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        // With coupon_state "1", any earlier selection is reset by storing "-1" as the selected
        // position.
        if (state.equals("1")) {
            PreferencesUtil.putString("postion", "-1");
            PreferencesUtil.commit();
        }
        // Only tab "0" shows the code-entry row for redeeming new coupons.
        if (type.equals("0")) {
            rlMa.setVisibility(View.VISIBLE);
        } else {
            rlMa.setVisibility(View.GONE);
        }
        // The request can start before the adapter exists. Retrofit posts its callback to the main
        // thread this method runs on, so the callback runs only after initView returns and adapter
        // is set.
        getUserCoupon();
        rcCollection.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        adapter = new NewCouponAdapter(date, type, getActivity());
        rcCollection.setLayoutManager(gridLayoutManager);
        rcCollection.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.coupon_use:
                        //使用
                        if (state.equals("1")) {
                            // Tab "0" stores only the amount, with an empty coupon_ip and position
                            // "-1", before opening AirAroundActivity. Tab "1" only shows that the
                            // coupon is used; any other tab shows that it has expired.
                            if (type.equals("0")) {
                                PreferencesUtil.putString("coupon_ip", "");
                                PreferencesUtil.putString("postion", "-1");
                                PreferencesUtil.putString("coupon_money", String.valueOf(date.get(position).getMoney()));
                                PreferencesUtil.commit();
                                Intent intent = new Intent(getActivity(), AirAroundActivity.class);
                                startActivity(intent);
                            } else if (type.equals("1")) {
                                Toast.makeText(getActivity(), "优惠券已使用", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "优惠券已过期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The coupon applies only when the stored amount is at least the
                            // coupon's fill money. For example, coupon_bjmoney "150" with fill
                            // money 100 stores the position, id and amount and closes the
                            // activity, while fill money 200 shows the toast instead. Both values
                            // go through Double.valueOf, so non-numeric text throws here.
                            couponBjmoney = PreferencesUtil.getString("coupon_bjmoney");
                            if (Double.valueOf(couponBjmoney) >= Double.valueOf(String.valueOf(date.get(position).getFillMoney()))) {
                                PreferencesUtil.putString("postion", position + "");
                                PreferencesUtil.putString("coupon_ip", date.get(position).getId() + "");
                                PreferencesUtil.putString("coupon_money", String.valueOf(date.get(position).getMoney()));
                                PreferencesUtil.commit();
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), "您的订单金额不满足优惠券使用条件", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        });
        refreshLayoutHome.setOnRefreshListener(CouponFragment.this);
        refreshLayoutHome.setOnLoadmoreListener(CouponFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows each time the fragment resumes, without fetching new data.
        adapter.notifyDataSetChanged();
    }


    //获取优惠券
    public void getUserCoupon() {
        // The callback dismisses this dialog on a null body, after handling a result, and on a
        // network failure.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A blank or missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Log.e("type--", type);
        homeIn.setStatus(type);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewCouponBean> call = apiService.getUserCouponNew(body);
        call.enqueue(new Callback<NewCouponBean>() {
            @Override
            public void onResponse(Call<NewCouponBean> call, Response<NewCouponBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    Log.e("COUPON", "获取优惠券数据为空");
                } else {
                    // Only the result "SUCCESS" replaces the rows; any other result leaves the
                    // current list on screen and just logs.
                    if (response.body().getResult().equals("SUCCESS")) {
                        Log.e("COUPON", "获取优惠券数据成功");
                        Log.e("COUPON", response.body().toString());
                        // clear and addAll keep the same list instance, so setNewData hands the
                        // adapter the list it already holds.
                        date.clear();
                        date.addAll(response.body().getData());
                        adapter.setNewData(date);
                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e("COUPON", "获取优惠券数据失败");
                    }
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewCouponBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Log.e("COUPON", "获取优惠券数据错误");
                t.toString();
            }
        });
    }


    /**
     * Returns true only for non-empty code text and stores that text in ma for
     * getReceiveCouponByCode; an empty field shows the field's hint as a toast and returns false.
     */
    public boolean checked() {
        boolean result = false;
        ma = etMa.getText().toString();
        if (TextUtils.isEmpty(ma)) {
            Toast.makeText(context, etMa.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    //兑换优惠券
    public void getReceiveCouponByCode() {
        // Sends userId and the code held in ma, so checked must run first to fill ma.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCouponCode(ma);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getReceiveCouponByCode(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Errors while reading the response, such as a null result or message, end in a
                // dismissed dialog, a log entry and a failure toast.
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                            // After a successful redemption the coupon list is fetched again so
                            // the new coupon appears.
                            getUserCoupon();
                        } else {
                            Toast.makeText(context, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Log.e("COUPON", "兑换优惠券错误", e);
                    Toast.makeText(context, "兑换失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Log.e("COUPON", "兑换优惠券错误: " + t.toString());
                Toast.makeText(context, "兑换失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only starts the request; the refresh indicator is stopped at once, not when the response
        // arrives.
        getUserCoupon();
        refreshLayoutHome.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No further page is requested; the load-more indicator is simply stopped.
        refreshLayoutHome.finishLoadmore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this bind runs on the inflated root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    /**
     * Runs for taps on tv_ma through the view binder; empty input stops here, before any request.
     */
    @OnClick(R.id.tv_ma)
    public void onViewClicked() {
        if (checked()) {
            getReceiveCouponByCode();
        }
    }
}
