/*
 * Shows a two-column staggered list of aircraft sale entries, loaded page by page, with
 * pull-to-refresh and load-more. onCreate binds the views, then setManagerAndAdapter installs the
 * layout manager and adapter, requests the first page and registers the listeners. Each request
 * posts the current page number as JSON, and the asynchronous callback either replaces or extends
 * consultlist, which the adapter reads directly. Tapping an item stores its id, title, model,
 * brand and url in preferences before opening the submit screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AircraftSalesBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewConsultActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.newconsult_recycler)
    RecyclerView newconsultRecycler;
    @Bind(R.id.newconsult_refresh)
    SmartRefreshLayout newconsultRefresh;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ConsultAdapter consultAdapter;
    private HomeIn homeIn;
    /**
     * Zero-based page index sent with each request. A refresh resets it to 0, and load-more
     * increments it before the request.
     */
    private int page = 0;
    /**
     * A single shared list: the adapter's item count, the item-click lookups and the callback's
     * clear and addAll calls all act on it.
     */
    private List<AircraftSalesBean.DataBean> consultlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_consult);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        // Called before any item click can write values through PreferencesUtil.
        PreferencesUtil.init(this);
        initView();
    }

    private void initView() {
        titleText.setText("购机咨询");
        titleShare.setVisibility(View.GONE);
        newconsultRecycler.setNestedScrollingEnabled(true);
        setManagerAndAdapter();
    }

    /**
     * isRefresh chooses which indicator to finish and whether results replace or extend the list.
     * The loading dialog shown first is dismissed on every path of both callbacks.
     */
    private void getConsult(final Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // The page goes out as a string, so page 3 is sent as "3", and sort is fixed at "1".
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setSort("1");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService api_ser = Api.getInstance().create(ApiService.class);
        // The JSON text is sent as the raw request body with this media type, not as form fields.
        RequestBody route2 = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AircraftSalesBean> call = api_ser.getAircraftSales(route2);
        call.enqueue(new Callback<AircraftSalesBean>() {
            @Override
            public void onResponse(Call<AircraftSalesBean> call, Response<AircraftSalesBean> response) {
                // Retrofit returns a null body for non-2xx responses. In that case the indicators
                // are stopped, a load-more page is stepped back and the list is left as it was.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    if (isRefresh == true) {
                        newconsultRefresh.finishRefresh();
                    } else {
                        newconsultRefresh.finishLoadmore();
                        page--;
                    }
                    return;
                }
                // Rows are added only when the result reads SUCCESS.
                if (response.body().getResult().toString().equals("SUCCESS")) {
                    if (isRefresh == true) {
                        // Clearing before the addAll below leaves only the newly fetched page in
                        // the list.
                        consultlist.clear();
                        newconsultRefresh.finishRefresh();
                    } else {
                        // An empty load-more page shows the no-more toast but leaves page
                        // incremented. The failure branches, by contrast, step it back.
                        if (response.body().getData().size() == 0) {
                            newconsultRefresh.finishLoadmore();
                            ToastUtil.showShort(NewConsultActivity.this, "没有更多");
                        } else {
                            newconsultRefresh.finishLoadmore();
                        }
                    }
                    consultlist.addAll(response.body().getData());
                    // The adapter is handed consultlist itself, so its data and getItemCount refer
                    // to the same list.
                    consultAdapter.setNewData(consultlist);
                    consultAdapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                } else {
                    // A non-SUCCESS result on refresh empties the visible list. On load-more the
                    // list is kept and the page is stepped back, so retrying asks for the same
                    // page.
                    if (isRefresh == true) {
                        consultlist.clear();
                        consultAdapter.notifyDataSetChanged();
                        newconsultRefresh.finishRefresh();
                    } else {
                        newconsultRefresh.finishLoadmore();
                        page--;
                        ToastUtil.showShort(NewConsultActivity.this, "没有更多");
                    }
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<AircraftSalesBean> call, Throwable throwable) {
                throwable.toString();
                // Network or conversion failures are handled like a null body: the matching
                // indicator stops and a load-more page is undone.
                if (isRefresh == true) {
                    newconsultRefresh.finishRefresh();
                } else {
                    newconsultRefresh.finishLoadmore();
                    page--;
                }
                mLoadingDialog.dismiss();
            }

        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // Closes this screen and returns to the previous one.
        finish();
    }

    /**
     * Declared as an inner class so that getItemCount and convert can reach consultlist and the
     * activity. It starts with null data, and rows appear once setNewData is called.
     */
    public class ConsultAdapter extends BaseQuickAdapter<AircraftSalesBean.DataBean, BaseViewHolder> {

        public ConsultAdapter() {
            super(R.layout.item_consultlist, null);
        }

        @Override
        public int getItemCount() {
            // Overrides the base count with consultlist's size, so the number of rows follows that
            // list.
            return consultlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, AircraftSalesBean.DataBean item) {
            // Joins brand and model with a space, e.g. brand "A" and model "B" give "A B".
            helper.setText(R.id.consult_model, item.getBrand() + " " + item.getModel());
            ImageView imge = helper.getView(R.id.consult_image);
            // Shows default_error while loading and on failure. The icon is centre-cropped, then
            // given rounded corners with radius 16 and margin 0.
            Glide.with(NewConsultActivity.this)
                    .load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).crossFade()
                    .into(imge);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        // Two vertical columns, with each item placed in the shorter column.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        newconsultRecycler.setLayoutManager(staggeredGridLayoutManager);
        consultAdapter = new ConsultAdapter();
        newconsultRecycler.setAdapter(consultAdapter);
        getConsult(true);

        consultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes consultlist, the same list the adapter displays.
                PreferencesUtil.putString("consult_id", consultlist.get(position).getAircraftSalesId());
                PreferencesUtil.putString("consult_title", consultlist.get(position).getTitle());
                PreferencesUtil.putString("consult_model", consultlist.get(position).getModel());
                PreferencesUtil.putString("consult_brand", consultlist.get(position).getBrand());
                PreferencesUtil.putString("consult_url", consultlist.get(position).getUrl());
                // commit runs before startActivity, so the five values are stored by the time the
                // submit screen starts.
                PreferencesUtil.commit();
                startActivity(new Intent(NewConsultActivity.this, NewConsultSubmitActivity.class));
            }
        });

        newconsultRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes a refresh always fetch the first page, even after pages 0
                // to 3 were loaded.
                page = 0;
                getConsult(true);
            }
        });
        newconsultRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request and is stepped back if the request fails.
                page++;
                // false marks this as a load-more, so the results are appended rather than
                // replacing the list.
                getConsult(false);
            }
        });
    }
}
