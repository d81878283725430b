/*
 * Lets the user pick a dialing area code from a list fetched from the server and returns the
 * choice to the caller. onCreate sets up a vertical RecyclerView with AreaItemAdapter, then
 * getAreaCode posts a serialized HomeIn. On a "SUCCESS" reply it replaces the shared list field
 * and hands it to the adapter. Tapping a row's R.id.ll child puts that entry's name, number and id
 * into an Intent, sets result code 2 and finishes.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AreaCodeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaCodeActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.areaCodelist)
    RecyclerView areaCodelist;

    /**
     * list is shared by the activity and the adapter: getItemCount reads it directly and the click
     * listener indexes into it, so both see whatever getAreaCode last assigned.
     */
    private AreaItemAdapter adapter;

    LinearLayoutManager linearLayoutManager;
    List<AreaCodeBean.DataBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("区号");
        setManagerAndAdapter();
        // The adapter is attached before the request starts, so the list shows no rows (list
        // starts as an empty ArrayList) until the response arrives.
        getAreaCode();
    }


    private void setManagerAndAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AreaItemAdapter();
        areaCodelist.setLayoutManager(linearLayoutManager);
        areaCodelist.setAdapter(adapter);

    }

    private void getAreaCode() {
        // The loading dialog is dismissed on every outcome below: null body, success, non-success
        // result, thrown exception and network failure.
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The request body is the JSON of a freshly constructed HomeIn, sent with a text/html
        // UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AreaCodeBean> call = service.getAreaCode(requestBody);
        call.enqueue(new Callback<AreaCodeBean>() {
            @Override
            public void onResponse(Call<AreaCodeBean> call, Response<AreaCodeBean> response) {
                try {
                    // Any exception in this block, such as a null result string making equals
                    // throw, is caught and only dismisses the dialog.
                    if (response.body() == null) {

                        mLoadingDialog.dismiss();
                        Log.e("AREACODE", "获取数据为空");
                    } else if (response.body().getResult().equals("SUCCESS")) {
                        mLoadingDialog.dismiss();
                        Log.e("AREACODE", String.valueOf(response.body().getData()));
                        if (response.body().getData() != null) {
                            // Reassigning list, not filling it, is what lets getItemCount and the
                            // click listener see the new entries; setNewData then passes the same
                            // list to the adapter.
                            list = response.body().getData();

                            areaCodelist.setAdapter(adapter);
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                            mLoadingDialog.dismiss();
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intentx = new Intent();
                                    // position indexes list, which matches the rows because both
                                    // come from the same response; tapping the third row returns
                                    // the name, number and id of list.get(2).
                                    intentx.putExtra("areacode_name", list.get(position).getName());
                                    intentx.putExtra("areacode_num", list.get(position).getNumber());
                                    intentx.putExtra("areacode_id", list.get(position).getId());
                                    // The caller receives result code 2 in onActivityResult,
                                    // together with these three extras.
                                    setResult(2, intentx);
                                    finish();
                                }
                            });

                        }
                    } else {
                        mLoadingDialog.dismiss();
                    }

                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AreaCodeBean> call, Throwable t) {
                Log.e("AREACODE", "获取数据失败");
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Fills one item_area row per entry with its name and number, and registers R.id.ll as a child
     * view whose taps reach the OnItemChildClickListener set in getAreaCode.
     */
    public class AreaItemAdapter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {
        AreaItemAdapter() {
            super(R.layout.item_area, null);
        }

        /**
         * The row count follows the activity's list field, not the data passed to the adapter, so
         * the two must stay the same list.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
            helper.setText(R.id.areaitem_name, item.getName());
            helper.setText(R.id.areaitem_num, item.getNumber());
            helper.addOnClickListener(R.id.ll);
        }
    }

    /**
     * The back icon finishes without setting a result, so the caller gets the default canceled
     * result and no extras.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
