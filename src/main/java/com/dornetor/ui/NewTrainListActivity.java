/*
 * Shows a pull-to-refresh list of training entries fetched from the server and opens a detail
 * screen for the tapped one. onCreate binds the views, sets the title and hides the share icon,
 * then builds the RecyclerView and starts the first fetch. getTrain posts a JSON-encoded HomeIn
 * and, on a SUCCESS result, replaces the shared trainlist that the adapter counts and the click
 * handler indexes. A loading dialog is shown before each request and dismissed on every response
 * and failure path. Tapping an entry writes its fields to preferences and starts SchoolActivity
 * with the price as an extra.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.NewTrainBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTrainListActivity extends BaseActivity {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.newtrain_recycler)
    RecyclerView newtrainRecycler;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.newtrain_refresh)
    SmartRefreshLayout newtrainRefresh;
    @Bind(R.id.title_share)
    ImageView titleShare;
    /**
     * Sent to the server as the page number, for example 0 becomes "0"; within this class it is
     * only ever set to 0.
     */
    int page = 0;
    TrainsItemAdapter trainAdapter;
    NewTrainBean bean;
    HomeIn homeIn;
    String train;
    String pinpai = "";
    /**
     * Shared by the adapter's item count, the item-click handler and each refresh, so all of them
     * read the same entries.
     */
    List<NewTrainBean.DataBean> trainlist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_train_list);
        // The bound fields are null until this call, so it must run before initView touches them.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        titleText.setText("执照培训");
        titleShare.setVisibility(View.GONE);
        newtrainRecycler.setNestedScrollingEnabled(true);
        setManagerAndAdapter();
    }


    /**
     * isRefresh chooses between replacing trainlist with the response and only reattaching the
     * adapter.
     */
    private void getTrain(Boolean isRefresh) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setPageNo(String.valueOf(page));
        homeIn.setModel("");
        Gson gson =new Gson();
        String route=gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body with a text/html media type.
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewTrainBean> call = apiService.getTrains(body);
        call.enqueue(new Callback<NewTrainBean>() {
            @Override
            public void onResponse(Call<NewTrainBean> call, Response<NewTrainBean> response) {

                // Retrofit gives a null body for an unsuccessful HTTP status, so the spinner and
                // dialog are stopped without changing the list.
                if (response.body() == null) {
                    newtrainRefresh.finishRefresh();
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        // Stores the process URL under train_liuchengUrl on every successful
                        // response, whichever branch follows.
                        PreferencesUtil.putString("train_liuchengUrl", response.body().getTrainProcessUrl());
                        if (isRefresh) {
                            // Clearing before adding makes a refresh replace the entries rather
                            // than append to them.
                            trainlist.clear();
                            trainlist.addAll(response.body().getData());
                            // The adapter is handed the same list object, so its data and
                            // trainlist stay one list.
                            trainAdapter.setNewData(trainlist);
                            trainAdapter.notifyDataSetChanged();
                            newtrainRefresh.finishRefresh();
                        } else {
                            // This path leaves trainlist unchanged and only reattaches the
                            // adapter.
                            newtrainRecycler.setAdapter(trainAdapter);
                        }
                        mLoadingDialog.dismiss();
                    } else {
                        newtrainRefresh.finishRefresh();
                        mLoadingDialog.dismiss();
                    }

                }

            }

            @Override
            public void onFailure(Call<NewTrainBean> call, Throwable t) {
                t.toString();
                // A network failure ends the refresh animation and dismisses the dialog, just as
                // the unsuccessful-response branches do.
                newtrainRefresh.finishRefresh();
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Attaches the layout manager and adapter before the first request, so the response's update
     * reaches an attached adapter. Retrofit delivers the callback on the main thread later, so the
     * listeners registered below are already in place when it arrives.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        //创建布局管理
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //创建Adapter
        trainAdapter = new TrainsItemAdapter();
        newtrainRecycler.setLayoutManager(linearLayoutManager);
        newtrainRecycler.setAdapter(trainAdapter);
        getTrain(true);
        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes trainlist, which is the adapter's data, so it selects the
                // tapped entry. trainTitle and traincontent both receive the title.
                PreferencesUtil.putString("trainId",trainlist.get(position).getTrainId());
                PreferencesUtil.putString("trainTitle",trainlist.get(position).getTitle());
                PreferencesUtil.putString("traincontent",trainlist.get(position).getTitle());
                PreferencesUtil.putString("train_url",trainlist.get(position).getUrl());
                PreferencesUtil.putString("train_image",trainlist.get(position).getIcon());
                Intent intent=new Intent(NewTrainListActivity.this,SchoolActivity.class);
                intent.putExtra("train_price",trainlist.get(position).getPrice());
                // The stored values are committed before SchoolActivity starts, and that activity
                // receives the price as an intent extra.
                PreferencesUtil.commit();
                startActivity(intent);

            }
        });
        newtrainRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always reloads from page 0 and replaces the whole list.
                page = 0;
                getTrain(true);
            }
        });
    }

    /**
     * Starts with null data and takes its item count from the outer trainlist rather than from its
     * own data.
     */
    public class TrainsItemAdapter extends BaseQuickAdapter<NewTrainBean.DataBean, BaseViewHolder> {

        TrainsItemAdapter() {
            super(R.layout.item_home_train_2, null);
        }

        @Override
        public int getItemCount() {
            // Both branches return trainlist.size(): 0 gives 0 and 5 gives 5.
            return trainlist.size() == 0 ? 0 : trainlist.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, NewTrainBean.DataBean item) {
            helper.setText(R.id.tv_flight_name, item.getTitle());
            helper.setText(R.id.tv_train_model, item.getModel());
            helper.setText(R.id.tv_train_content, item.getRemarks());
            ImageView imge = helper.getView(R.id.img_flight);
            Glide.with(NewTrainListActivity.this)
                    .load(item.getIcon())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .crossFade()
                    .into(imge);
        }

    }


    /**
     * Closes the screen; the generated binder also routes back-button taps here.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
