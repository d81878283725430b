/*
 * Shows the user's train orders of one state in a paged, pull-to-refresh list and lets each row
 * open details, go to payment, or cancel or delete the order. newInstance stores a state code,
 * which initView turns into the filter type, and initView also reads the user id and wires the
 * adapter and listeners. getOrder posts the user id, page number and state as JSON and fills
 * favorlist, which backs the adapter: refresh and onResume restart at page 0, load-more steps page
 * forward first and steps it back when the request fails. Row actions pass the chosen order on
 * through PreferencesUtil keys, and a cancel or delete that succeeds reloads page 0.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.adapter.TrainAllFragmentAdapter;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.TrainOrderByBean;
import com.dornetor.ui.NewPaymentActivity;
import com.dornetor.ui.TrainOrderDetailActivity;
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
 * The fragment is its own refresh and load-more listener, and initView registers it on
 * refreshLayoutHome.
 */
public class TrainOrderFragment extends BaseFragment implements OnRefreshListener,OnLoadmoreListener {

    @Bind(R.id.rc_collection)
    RecyclerView rcCollection;
    /**
     * Created in initView; favorlist is the list it shows.
     */
    TrainAllFragmentAdapter adapter;

    private static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Zero-based page number sent as pageNo. For example, a load-more from page 2 sends 3, and if
     * that request fails page falls back to 2.
     */
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_trainorder;
    }

    /**
     * The int stored under ARG_PAGE is not a list page: initView makes it the state filter, so
     * newInstance(1) lists orders with state "1".
     */
    public static TrainOrderFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TrainOrderFragment pageFragment = new TrainOrderFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Bind(R.id.head)
    ClassicsHeader head;
    @Bind(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Rebuilt by each request method before it is serialized, so it only holds the latest request.
     */
    HomeIn homeIn;
    @Override
    public void initView(View view) {
        // The boxed argument is cast back to int and turned into a string, replacing the "0"
        // default of type.
        int pt = (int) getArguments().get(ARG_PAGE);
        type = String.valueOf(pt);
        PreferencesUtil.init(getActivity());
        // An empty user id is later sent as "0" by getOrder.
        userId = PreferencesUtil.getString("userid");
        rcCollection.setLayoutManager(new LinearLayoutManager(rcCollection.getContext()));
        adapter = new TrainAllFragmentAdapter(getActivity());

        rcCollection.setAdapter(adapter);
        // Stores the tapped order's fields under order_* keys and commits them before
        // TrainOrderDetailActivity starts. Numbers are turned into strings by concatenation with
        // "".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(favorlist!=null && favorlist.size()>0) {
                    PreferencesUtil.putString("order_id", favorlist.get(position).getOrderId());
                    PreferencesUtil.putString("order_amount", "" + favorlist.get(position).getAmount());
                    PreferencesUtil.putString("order_icon", favorlist.get(position).getTrainIcon());
                    PreferencesUtil.putString("order_title", "" + favorlist.get(position).getTitle());
                    PreferencesUtil.putString("order_model", "" + favorlist.get(position).getModel());
                    PreferencesUtil.putString("order_time", "" + favorlist.get(position).getTime());
                    PreferencesUtil.commit();
                    //详情
                    startActivity(new Intent(context, TrainOrderDetailActivity.class));
                }
            }
        });
        // Only bt_pay and bt_cancel are handled. Both store the order's fields first, because the
        // screens and requests that follow read them back from preferences.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                switch (view.getId()) {
                    case R.id.bt_pay:
                        if(favorlist!=null && favorlist.size()>0) {
                            PreferencesUtil.putString("order_id", favorlist.get(i).getOrderId());
                            PreferencesUtil.putString("order_amount", "" + favorlist.get(i).getAmount());
                            PreferencesUtil.putString("order_name", favorlist.get(i).getContact());
                            PreferencesUtil.putString("order_phone", favorlist.get(i).getContactNumber());
                            PreferencesUtil.putString("order_icon", favorlist.get(i).getTrainIcon());
                            PreferencesUtil.putString("order_title", favorlist.get(i).getTitle());
                            PreferencesUtil.putString("order_model", favorlist.get(i).getModel());
                            PreferencesUtil.putString("order_time", favorlist.get(i).getTime());
                            PreferencesUtil.putString("order_createtime",favorlist.get(i).getCreateDate());
                            // NewPaymentActivity reads the order under these keys.
                            PreferencesUtil.putString("pay_state", "2");
                            PreferencesUtil.putString("orderid", favorlist.get(i).getOrderId());
                            PreferencesUtil.putString("trainMoney", "" + favorlist.get(i).getAmount());
                            PreferencesUtil.commit();

                            // Only state "1" opens payment; state "2" and every other state open
                            // the detail screen.
                            if(favorlist.get(i).getState().equals("2")){
                                //详情
                                startActivity(new Intent(getActivity(), TrainOrderDetailActivity.class));
                            }else if(favorlist.get(i).getState().equals("1")){
                                //支付
                                startActivity(new Intent(getActivity(), NewPaymentActivity.class));
                            }else{
                                //详情
                                startActivity(new Intent(getActivity(), TrainOrderDetailActivity.class));
                            }

                        }
                        break;
                    case R.id.bt_cancel:
                        if(favorlist!=null && favorlist.size()>0) {
                            PreferencesUtil.putString("order_id", favorlist.get(i).getOrderId());
                            PreferencesUtil.putString("order_amount", "" + favorlist.get(i).getAmount());
                            PreferencesUtil.putString("order_name", favorlist.get(i).getContact());
                            PreferencesUtil.putString("order_phone", favorlist.get(i).getContactNumber());
                            PreferencesUtil.putString("order_icon", favorlist.get(i).getTrainIcon());
                            PreferencesUtil.putString("order_title", favorlist.get(i).getTitle());
                            PreferencesUtil.putString("order_model", favorlist.get(i).getModel());
                            PreferencesUtil.putString("order_time", favorlist.get(i).getTime());
                            PreferencesUtil.putString("order_createtime",favorlist.get(i).getCreateDate());
                            PreferencesUtil.commit();

                            // State "1" is cancelled and state "2" is deleted. For any other state
                            // the keys are stored but no request is made.
                            if(favorlist.get(i).getState().equals("1")){
                                getCancelOrder();
                            }else if(favorlist.get(i).getState().equals("2")){
                                deleteOrder();
                            }

                        }
                        break;

                }
            }
        });
        // Registered last, after the adapter exists, because both callbacks end in getOrder, which
        // updates the adapter.
        refreshLayoutHome.setOnRefreshListener(this);
        refreshLayoutHome.setOnLoadmoreListener(this);
    }

    //删除订单
    private void deleteOrder() {
        // Sends the order id saved under order_id to deleteTrainOrderById. The loading dialog is
        // dismissed on every outcome.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOrderId(PreferencesUtil.getString("order_id"));

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson string is sent as the raw request body under the media type given here.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.deleteTrainOrderById(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so the dialog is
                // closed and nothing else changes.
                if (null == response.body()) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // On "SUCCESS" the list reloads from page 0 so the deleted row disappears;
                // otherwise the server's message is shown.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "订单已删除", Toast.LENGTH_SHORT).show();
                    page = 0;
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
     * Reloads page 0 each time the fragment resumes, for example after returning from payment or
     * details, so order states shown are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        getOrder(true);
    }

    private void getCancelOrder() {
        // Same request flow as deleteOrder, but it calls cancelOrderById with the id saved under
        // order_id.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setOrderId(PreferencesUtil.getString("order_id"));

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.cancelOrderById(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (null == response.body()) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // A successful cancel reloads page 0 so the row shows its new state; otherwise the
                // server's message is shown.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "订单已取消", Toast.LENGTH_SHORT).show();
                    page = 0;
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
     * Shared by the adapter, which receives this same list through setNewData, and by the click
     * handlers, which index it by row position. Refresh clears it and load-more appends to it.
     */
    List<TrainOrderByBean.DataBean> favorlist = new ArrayList<TrainOrderByBean.DataBean>();
    /**
     * State filter sent with each list request; initView sets it from the fragment argument.
     */
    String type="0";

    /**
     * isRefresh true replaces the list with page 0; false appends the page that onLoadmore has
     * already stepped to.
     */
    private void getOrder(final Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setState(type);

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);

        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<TrainOrderByBean> call = apiService.getTrainOrderByUserId(body);
        call.enqueue(new Callback<TrainOrderByBean>() {
            @Override
            public void onResponse(Call<TrainOrderByBean> call, Response<TrainOrderByBean> response) {
                try {
                    // With no body, a refresh empties the list and stops the header animation, and
                    // a load-more stops its footer and takes back its page step, for example 3
                    // back to 2.
                    if (null == response.body()) {
                        mLoadingDialog.dismiss();
                        if(isRefresh){
                            favorlist.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        }else{
                            // onLoadmore steps page forward before calling, so page is at least 1
                            // here; the check keeps page from going below zero.
                            if(page>0){
                                refreshLayoutHome.finishLoadmore();
                                page--;
                            }
                        }
                        return;
                    }
                    // On success a refresh clears the list before the new rows are added, so page
                    // 0 replaces the old rows while later pages append. For example, 10 rows plus
                    // a next page of 10 gives 20.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        if (isRefresh) {
                            favorlist.clear();
                            refreshLayoutHome.finishRefresh();
                        } else if (page>0) {
                            refreshLayoutHome.finishLoadmore();
                        }

                        // A null data list adds no rows.
                        if (null != response.body().getData()) {

                            favorlist.addAll(response.body().getData());
                            // The adapter gets the same list object back and is told to redraw all
                            // rows.
                            adapter.setNewData(favorlist);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // A result other than "SUCCESS" is undone the same way as a missing body,
                        // and the server's message is shown as well.
                        if (isRefresh) {
                            favorlist.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayoutHome.finishRefresh();
                        } else if (page>0) {
                            refreshLayoutHome.finishLoadmore();
                            page--;
                        }
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // An exception raised while handling the response is undone the same way, with
                    // no message shown.
                    if (isRefresh) {
                        favorlist.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayoutHome.finishRefresh();
                    } else if (page>0) {
                        refreshLayoutHome.finishLoadmore();
                        page--;
                    }
                    mLoadingDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TrainOrderByBean> call, Throwable t) {
                // Network or conversion failure: the same undo as the other failure paths.
                mLoadingDialog.dismiss();
                if (isRefresh) {
                    favorlist.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayoutHome.finishRefresh();
                } else if (page>0) {
                    refreshLayoutHome.finishLoadmore();
                    page--;
                }
                t.toString();
            }
        });
    }





    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down always starts again at the first page.
        page = 0;
        getOrder(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Steps forward before the request so getOrder sends the next page; each failure path in
        // getOrder steps it back.
        page++;
        getOrder(false);
    }

}
