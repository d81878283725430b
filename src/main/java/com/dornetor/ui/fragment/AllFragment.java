/*
 * Shows one user's orders as a paged list, filtered by an order-state string taken from the
 * ARG_PAGE argument. getOrder fetches a page when the fragment resumes, on pull-to-refresh and on
 * load-more: a refresh replaces favorlist, while load-more appends to it and steps page back on
 * failure. Tapping a row or one of its buttons copies that order's fields into PreferencesUtil
 * under fixed keys, then opens a screen or sends a request chosen by the order's state.
 * deleteOrder and getCancelOrder read "orderid" back from preferences, so the click handler must
 * write and commit it before calling them. After either succeeds, the list reloads from page 0.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.BeAllFragmentAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.OrderByBean;
import com.dornetor.ui.InvoiceActivity;
import com.dornetor.ui.NewOrderDetailActivity;
import com.dornetor.ui.NewPaymentActivity;
import com.dornetor.ui.OrderCommentActivity;
import com.dornetor.ui.OrderPinglunActivity;
import com.dornetor.ui.RefundActivity;
import com.dornetor.ui.RefundDetailActivity;
import com.dornetor.ui.TimeAndPackageActivity;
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

/**
 * 所有订单页面
 */

public class AllFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    @Bind(R.id.head)
    ClassicsHeader head;
    /**
     * isViewGone checks this field to decide whether a network callback may still touch the views
     * and the list.
     */
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Current page index used when loading the order list.
     */
    private int page=0;
    /**
     * The rows on screen. The adapter receives this same list through setNewData, and the click
     * handlers index it by adapter position. A refresh clears it; load-more appends to it.
     */
    List<OrderByBean.DataBean> favorlist = new ArrayList<>();
    /**
     * Created in initView, so getOrder's callbacks rely on initView having run first.
     */
    BeAllFragmentAdapter adapter;

    /**
     * Returns a new instance of this fragment for the given page number.
     */
    public static AllFragment newInstance(int page) {
        Bundle args = new Bundle();
        // initView reads this back as the order-state filter; for example, newInstance(4) makes
        // type "4".
        args.putInt(ARG_PAGE, page);
        AllFragment pageFragment = new AllFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all;
    }

    /**
     * Request object, replaced with a fresh instance by each network call before Gson serialises
     * it.
     */
    HomeIn homeIn;
    /**
     * State filter sent by getOrder. It holds "0" only until initView overwrites it from the
     * arguments.
     */
    String type = "0";

    @Override
    public void initView(View rootView) {
        // getArguments must hold an Integer under ARG_PAGE, as newInstance stores it; otherwise
        // the cast or the unboxing throws.
        type = String.valueOf(((Integer) getArguments().get(ARG_PAGE)).intValue());
        Log.e("order", type);
        // Must run before userId is read and before any handler writes order fields to
        // preferences.
        PreferencesUtil.init(getActivity());
        userId=PreferencesUtil.getString("userid");

        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        adapter = new BeAllFragmentAdapter(getActivity());
        rcCollection.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps arriving while the list is empty, for example just after a
                // refresh cleared it.
                if (favorlist==null||favorlist.size()<=0){
                    return;
                }
                // The Intent below carries no extras, so these committed preference values are the
                // only data handed to the screen it opens.
                PreferencesUtil.putString("order_tickets",favorlist.get(position).getTickets());
                PreferencesUtil.putString("order_packagetypetwo",favorlist.get(position).getPackageTypeTwo());
                PreferencesUtil.putString("orderid",favorlist.get(position).getOrderId());
                PreferencesUtil.putString("ordertitle",favorlist.get(position).getTitle());
                PreferencesUtil.putString("ordertime",favorlist.get(position).getAppointment());
                PreferencesUtil.putString("experience_phone",favorlist.get(position).getTitle());
                PreferencesUtil.putString("order_state",favorlist.get(position).getState()+"");
                PreferencesUtil.putString("eid",favorlist.get(position).geteId());
                PreferencesUtil.putString("order_changeflag",favorlist.get(position).getChangeFlag());
                PreferencesUtil.putString("order_eicon",favorlist.get(position).geteIcon());
                PreferencesUtil.putString("order_amount",favorlist.get(position).getRealAmount());
                PreferencesUtil.commit();
                // Only states 6 and 7 open the refund detail screen; every other state opens the
                // order detail screen.
                if (favorlist.get(position).getState()==6||favorlist.get(position).getState()==7){
                    startActivity(new Intent(getActivity(), RefundDetailActivity.class));
                }else {
                    startActivity(new Intent(context, NewOrderDetailActivity.class));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each button reuses the copy-to-preferences step, then branches on the order's
                // numeric state.
                switch (view.getId()) {
                    case R.id.bt_pay:
                        if (favorlist==null||favorlist.size()<=0){
                            return;
                        }

                        PreferencesUtil.putString("order_tickets",favorlist.get(position).getTickets());
                        PreferencesUtil.putString("order_packagetypetwo",favorlist.get(position).getPackageTypeTwo());
                        PreferencesUtil.putString("orderid",favorlist.get(position).getOrderId());
                        PreferencesUtil.putString("ordertitle",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("ordertime",favorlist.get(position).getAppointment());
                        PreferencesUtil.putString("experience_phone",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("order_state",favorlist.get(position).getState()+"");
                        PreferencesUtil.putString("eid",favorlist.get(position).geteId());
                        PreferencesUtil.putString("order_changeflag",favorlist.get(position).getChangeFlag());
                        PreferencesUtil.putString("order_eicon",favorlist.get(position).geteIcon());
                        PreferencesUtil.putString("order_amount",favorlist.get(position).getRealAmount());
                        // This branch alone also stores the order's full amount as "totalMoney",
                        // next to the real amount in "order_amount".
                        PreferencesUtil.putString("totalMoney",favorlist.get(position).getAmount());
                        PreferencesUtil.commit();
                        // Routing by state: 2 or 3 goes to order detail, 4 to
                        // OrderCommentActivity, 5 to OrderPinglunActivity, and 6 or 7 to refund
                        // detail. Any other state, for example 1, goes to the payment screen.
                        if (favorlist.get(position).getState()==2||favorlist.get(position).getState()==3){
                            startActivity(new Intent(getActivity(), NewOrderDetailActivity.class));
                        }else if (favorlist.get(position).getState()==4){
                            startActivity(new Intent(getActivity(), OrderCommentActivity.class));
                        }else if (favorlist.get(position).getState()==5){
                            startActivity(new Intent(getActivity(), OrderPinglunActivity.class));
                        }else if (favorlist.get(position).getState()==6||favorlist.get(position).getState()==7){
                            startActivity(new Intent(getActivity(), RefundDetailActivity.class));
                        }
                        else {
                            PreferencesUtil.commit();
                            startActivity(new Intent(getActivity(), NewPaymentActivity.class));
                        }
                        break;
                    case R.id.bt_cancel:
                        if (favorlist==null||favorlist.size()<=0){
                            return;
                        }
                        PreferencesUtil.putString("order_tickets",favorlist.get(position).getTickets());
                        PreferencesUtil.putString("order_packagetypetwo",favorlist.get(position).getPackageTypeTwo());
                        PreferencesUtil.putString("orderid",favorlist.get(position).getOrderId());
                        PreferencesUtil.putString("ordertitle",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("ordertime",favorlist.get(position).getAppointment());
                        PreferencesUtil.putString("experience_phone",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("order_state",favorlist.get(position).getState()+"");
                        PreferencesUtil.putString("eid",favorlist.get(position).geteId());
                        PreferencesUtil.putString("order_changeflag",favorlist.get(position).getChangeFlag());
                        PreferencesUtil.putString("order_eicon",favorlist.get(position).geteIcon());
                        PreferencesUtil.putString("order_amount",favorlist.get(position).getRealAmount());
                        PreferencesUtil.commit();
                        // State 2 is a reschedule. A change flag of "1" blocks it with a toast
                        // saying it can be done only once. getChangeFlag must not be null here, or
                        // equals throws.
                        if (favorlist.get(position).getState()==2){
                            if (favorlist.get(position).getChangeFlag().equals("1")){
                               Toast.makeText(getActivity(),"只能改签一次",Toast.LENGTH_SHORT).show();
                            }else {
                                // Overwrites the orderid and order_state keys and commits them
                                // again just before TimeAndPackageActivity starts.
                                PreferencesUtil.putString("orderid", favorlist.get(position).getOrderId());
                                PreferencesUtil.putString("order_state", "2");
                                PreferencesUtil.commit();
                                startActivity(new Intent(getActivity(), TimeAndPackageActivity.class));
                            }
                        }else if(favorlist.get(position).getState()==4){
                                if (favorlist.get(position).getChangeFlag().equals("2")){
                                    Toast.makeText(getActivity(),"开票信息已提交",Toast.LENGTH_SHORT).show();
                                }else {
                                    startActivity(new Intent(getActivity(), InvoiceActivity.class));
                                }
                        }else if (favorlist.get(position).getState()==5){
                            if (favorlist.get(position).getChangeFlag().equals("2")){
                                Toast.makeText(getActivity(),"开票信息已提交",Toast.LENGTH_SHORT).show();
                            }else {
                                startActivity(new Intent(getActivity(), InvoiceActivity.class));
                            }
                        }else {
                            // Any state not matched above cancels the order. getCancelOrder takes
                            // the order id from the "orderid" preference committed a few lines up.
                            if (favorlist.size()>0){
                                getCancelOrder();
                            }
                        }
                        break;
                    case R.id.bt_detail:
                        if (favorlist==null||favorlist.size()<=0){
                            return;
                        }
                        // Unlike the other branches, this one stores the change flag under
                        // "order_change" and sets "order_refundtype" to "1".
                        PreferencesUtil.putString("order_change",favorlist.get(position).getChangeFlag());
                        PreferencesUtil.putString("orderid",favorlist.get(position).getOrderId());
                        PreferencesUtil.putString("ordertitle",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("ordertime",favorlist.get(position).getAppointment());
                        PreferencesUtil.putString("experience_phone",favorlist.get(position).getTitle());
                        PreferencesUtil.putString("order_state",favorlist.get(position).getState()+"");
                        PreferencesUtil.putString("order_packagetypetwo",favorlist.get(position).getPackageTypeTwo());
                        PreferencesUtil.putString("order_eicon",favorlist.get(position).geteIcon());
                        PreferencesUtil.putString("order_tickets",favorlist.get(position).getTickets());

                        PreferencesUtil.putString("order_amount",favorlist.get(position).getRealAmount());
                        PreferencesUtil.putString("order_refundtype","1");
                        PreferencesUtil.commit();
                        // State 2 opens the refund screen, and states 4 and 5 delete the order.
                        // Any other state only writes the preferences and does nothing more.
                        if (favorlist.get(position).getState()==2){
                            PreferencesUtil.putString("order_refundtype","1");
                            PreferencesUtil.commit();
                            Intent intent=new Intent(context, RefundActivity.class);
                            startActivity(intent);
                        }else if (favorlist.get(position).getState()==4){
                            PreferencesUtil.putString("order_refundtype","1");
                            PreferencesUtil.commit();
                            deleteOrder();
                        }else if (favorlist.get(position).getState()==5){
                            PreferencesUtil.putString("order_refundtype","1");
                            PreferencesUtil.commit();
                            deleteOrder();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        // The fragment itself handles both gestures, through onRefresh and onLoadmore.
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
    }

    /**
     * 删除订单
     */

    private void deleteOrder() {
        // Sends a HomeIn that holds only the order id, taken from the "orderid" preference. The
        // caller must commit that key before calling this.
        mLoadingDialog.show();
        homeIn = new HomeIn();

        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON string is sent as the raw request body under the text/html UTF-8 media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelOrderById(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // The response can arrive after the fragment has lost its activity or views, so
                // every callback returns early in that case.
                if (isViewGone()) {
                    return;
                }
                if (response.body() == null) {
                    mLoadingDialog.dismiss();

                    return;
                }
                // Success means the result's string form equals "SUCCESS". The list then reloads
                // from page 0 so that the deleted row disappears.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "订单已删除", Toast.LENGTH_SHORT).show();
                    page=0;
                    getOrder(true);
                    mLoadingDialog.dismiss();
                } else {
                    // On any other result, the message from the server body is shown as a toast.
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                if (isViewGone()) {
                    return;
                }
                mLoadingDialog.dismiss();
                Toast.makeText(getActivity(), "订单删除失败", Toast.LENGTH_SHORT).show();
                t.toString();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        page=0;
        getOrder(true);
    }

    /**
     * 一键退单
     */
    private void getFlightExperiencesRefunds() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getFlightExperiencesRefunds(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();

                    return;
                }
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "已退款", Toast.LENGTH_SHORT).show();
                    getOrder(true);
                    mLoadingDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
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
     * 退订单
     */
    private void getCancelOrder() {
        // Sends a HomeIn holding only the order id from the "orderid" preference, which the
        // bt_cancel branch commits just before calling this.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCancelOrder(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (isViewGone()) {
                    return;
                }
                if (response.body() == null) {
                    mLoadingDialog.dismiss();

                    return;
                }
                // On success the toast reports the order as cancelled and the list reloads from
                // page 0.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "订单已取消", Toast.LENGTH_SHORT).show();
                    page=0;
                    getOrder(true);
                    mLoadingDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                if (isViewGone()) {
                    return;
                }
                mLoadingDialog.dismiss();
                Toast.makeText(getActivity(), "订单取消失败", Toast.LENGTH_SHORT).show();
                t.toString();

            }
        });
    }

    /**
     * 获取所有数据
     */
    private void getOrder(Boolean isRefresh) {
        // Asks for one page of orders for userId, sending "0" when userId is empty, at the current
        // page and with the state filter type. isRefresh decides whether the result replaces
        // favorlist or is appended to it.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setState(type);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<OrderByBean> call = apiService.getOrderByUserIdTwo(requestBody);
        call.enqueue(new Callback<OrderByBean>() {
            @Override
            public void onResponse(Call<OrderByBean> call, Response<OrderByBean> response) {
                if (isViewGone()) {
                    return;
                }
                try {
                    // A null body counts as a failure. A refresh empties the list, while load-more
                    // undoes onLoadmore's increment. For example, page goes from 2 to 3 to load
                    // more, then back to 2, so the next load-more asks for page 3 again.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            favorlist.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        }else {
                            // The page>0 check keeps page from going below 0. Load-more always
                            // reaches here with page at least 1, since onLoadmore has just
                            // incremented it.
                            if (page>0){
                                page--;
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        return;
                    }
                    // Only on success does page keep its incremented value, so the next load-more
                    // continues from it.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        }else {
                            if (page>0){
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        // Rows arrive in server order and are added after the existing ones. With
                        // null data the list stays as it is, which after a refresh means empty.
                        if (response.body().getData() != null) {
                            favorlist.addAll(response.body().getData());
                            // The adapter is handed favorlist itself, so later clear and addAll
                            // calls change the adapter's data directly.
                            adapter.setNewData(favorlist);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A result other than "SUCCESS" is handled exactly like a null body.
                        if (isRefresh) {
                            favorlist.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        }else {
                            if (page>0){
                                page--;
                                refreshLayoutHome.finishLoadmore();
                            }
                        }
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is handled like a failed request,
                    // for example a null result on which toString is called.
                    if (isRefresh) {
                        favorlist.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayoutHome.finishRefresh();
                    }else {
                        if (page>0){
                            page--;
                            refreshLayoutHome.finishLoadmore();
                        }
                    }
                    mLoadingDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<OrderByBean> call, Throwable t) {
                if (isViewGone()) {
                    return;
                }
                mLoadingDialog.dismiss();
                // On network failure a refresh drops the old rows from favorlist, while load-more
                // keeps what was already shown and steps page back.
                if (isRefresh) {
                    favorlist.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayoutHome.finishRefresh();
                }else {
                    if (page>0){
                        page--;
                        refreshLayoutHome.finishLoadmore();
                    }
                }
                t.toString();

            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh always starts again from page 0 and replaces the current rows.
        page=0;
        getOrder(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before requesting. A failed request steps it back, so the next
        // load-more asks for the same page again.
        page++;
        getOrder(false);
    }

    /**
     * Returns true when the fragment has no activity, or when unbind has already nulled its bound
     * views. The loading dialog is dismissed only in the second case.
     */
    private boolean isViewGone() {
        if (getActivity() == null) {
            return true;
        }
        if (refreshLayoutHome == null) {
            mLoadingDialog.dismiss();
            return true;
        }
        return false;
    }

}
