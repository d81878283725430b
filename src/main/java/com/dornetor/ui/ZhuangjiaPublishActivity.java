/*
 * Shows every technician from the maintenance data. getData sends the user id, or "0", to
 * getNewRepair and keeps only the person list of the reply. On a SUCCESS reply with a person list,
 * personList is refilled and given to the adapter; on a failure, only the loading dialog closes.
 * Taps are child clicks on each row's rr view, which convert registers. The handler copies the
 * tapped person into the repair_* preferences and commits them before opening
 * RepairPersonActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.NewReapirBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All technicians of the maintenance service ("more" on NewRepairActivity, which shows only three).
 * A tap opens RepairPersonActivity through the same repair_* preferences.
 */
public class ZhuangjiaPublishActivity extends BaseActivity {

    /**
     * The child-click handler reads rows by position here, so this list must match what was last
     * given to the adapter.
     */
    private List<NewReapirBean.DataBean.PersonBean> personList = new ArrayList<>();
    private PersonAdapter personAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuangjia_publish);
        ((TextView) findViewById(R.id.title_text)).setText("维修技师");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.zhuangjia_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        personAdapter = new PersonAdapter();
        list.setAdapter(personAdapter);
        // This is a child-click listener, so only views registered with addOnClickListener in
        // convert, here rr, trigger it; taps elsewhere on the row do nothing.
        personAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Field mapping: name goes to repair_name, title to repair_zhiwei, remarks to
                // repair_jingli and detail to repair_detail.
                PreferencesUtil.putString("repair_name", personList.get(position).getName());
                PreferencesUtil.putString("repair_zhiwei", personList.get(position).getTitle());
                PreferencesUtil.putString("repair_jingli", personList.get(position).getRemarks());
                PreferencesUtil.putString("repair_detail", personList.get(position).getDetail());
                // Committed before the next screen starts, so it sees this person and not one from
                // an earlier tap.
                PreferencesUtil.commit();
                startActivity(new Intent(ZhuangjiaPublishActivity.this, RepairPersonActivity.class));
            }
        });
        getData();
    }

    private void getData() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // A null or empty userId is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<NewReapirBean> call = Api.getInstance().create(ApiService.class).getNewRepair(body);
        call.enqueue(new Callback<NewReapirBean>() {
            @Override
            public void onResponse(Call<NewReapirBean> call, Response<NewReapirBean> response) {
                mLoadingDialog.dismiss();
                // A null body, a non-SUCCESS result or a null person list keeps the current rows.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult())
                        && response.body().getData().getPerson() != null) {
                    personList.clear();
                    personList.addAll(response.body().getData().getPerson());
                    personAdapter.setNewData(personList);
                }
            }

            @Override
            public void onFailure(Call<NewReapirBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    class PersonAdapter extends BaseQuickAdapter<NewReapirBean.DataBean.PersonBean, BaseViewHolder> {

        PersonAdapter() {
            // Starts with no data; rows come only from setNewData in getData.
            super(R.layout.repair_adapt, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewReapirBean.DataBean.PersonBean item) {
            // A row shows name, title and remarks; a tap also stores detail, which the row does
            // not show.
            helper.setText(R.id.tv_flight_name, item.getName());
            helper.setText(R.id.tv_flight_mode, item.getTitle());
            helper.setText(R.id.tv_flight_type, item.getRemarks());
            // Registers rr for the child-click listener set up in onCreate.
            helper.addOnClickListener(R.id.rr);
            Glide.with(ZhuangjiaPublishActivity.this).load(item.getIcon()).placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error).centerCrop().into((ImageView) helper.getView(R.id.img_flight));
        }
    }
}
