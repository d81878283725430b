/*
 * Lists the schools for one training and hands the chosen one on to the training detail screen.
 * onCreate shows the title and the optional price, sets up the list and then calls getSchools.
 * getSchools posts the stored trainId, the user id and page "0", and on a SUCCESS reply with data
 * it refills schoolList and gives it to the adapter. The tap handler reads the tapped row from
 * schoolList and writes the preferences the detail screen's tabs read. A failed or non-SUCCESS
 * reply only closes the loading dialog and leaves the list as it was.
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
import com.dornetor.bean.SchoolBean;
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
 * The schools that teach the training chosen on the home page or the training list (its id and
 * title come in the "trainId" and "trainTitle" preferences, its price in the optional
 * "train_price" extra). A tap stores the school like the favourites list does and opens
 * TrainDetailActivity.
 */
public class SchoolActivity extends BaseActivity {

    /**
     * The tap handler looks rows up by position here, so this list must hold the same items, in
     * the same order, that were last given to the adapter.
     */
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    private SchoolAdapter schoolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        ((TextView) findViewById(R.id.title_text)).setText(PreferencesUtil.getString("trainTitle"));
        // The price extra is optional: null or "" hides the price view, and a value such as "1200"
        // is shown as "¥1200".
        String price = getIntent().getStringExtra("train_price");
        TextView schoolPrice = (TextView) findViewById(R.id.school_train_price);
        if (TextUtils.isEmpty(price)) {
            schoolPrice.setVisibility(View.GONE);
        } else {
            schoolPrice.setText("¥" + price);
        }
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.school_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new SchoolAdapter();
        list.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Overwrites trainId with the school's own trainId, next to schoolId;
                // DirectoryFragment and TrainLiuchengFragment send both in their detail request.
                // school_moneyScope takes the same sign-up price that the row shows.
                PreferencesUtil.putString("schoolId", schoolList.get(position).getCompanyId());
                PreferencesUtil.putString("trainId", schoolList.get(position).getTrainId());
                PreferencesUtil.putString("school_moneyScope", schoolList.get(position).getBaoMingPrice());
                // Committed before startActivity, so the next screen reads the new values and not
                // the ones from an earlier tap.
                PreferencesUtil.commit();
                startActivity(new Intent(SchoolActivity.this, TrainDetailActivity.class));
            }
        });
        // Runs after the adapter and listener are set, so a reply that comes back at once finds
        // them ready.
        getSchools();
    }

    private void getSchools() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // userId comes from BaseActivity; when it is null or empty, "0" is sent.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setTrainId(PreferencesUtil.getString("trainId"));
        // Only page "0" is requested, and nothing here asks for further pages.
        homeIn.setPageNo("0");
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<SchoolBean> call = Api.getInstance().create(ApiService.class).getJoinCompanyList(body);
        call.enqueue(new Callback<SchoolBean>() {
            @Override
            public void onResponse(Call<SchoolBean> call, Response<SchoolBean> response) {
                mLoadingDialog.dismiss();
                // All three checks must pass; a null body, a non-SUCCESS result or null data
                // leaves the current rows untouched.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult()) && response.body().getData() != null) {
                    // Cleared and refilled in place, so the list object the tap handler reads
                    // stays the same.
                    schoolList.clear();
                    schoolList.addAll(response.body().getData());
                    schoolAdapter.setNewData(schoolList);
                }
            }

            @Override
            public void onFailure(Call<SchoolBean> call, Throwable t) {
                // No message is shown on failure, and the list stays empty or unchanged.
                mLoadingDialog.dismiss();
            }
        });
    }

    class SchoolAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> {

        SchoolAdapter() {
            // Starts with no data; rows arrive only through setNewData in getSchools.
            super(R.layout.item_schoollist, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolBean.DataBean item) {
            helper.setText(R.id.school_name, item.getCompanyName());
            // These three views are hidden in every row of this list.
            helper.getView(R.id.school_distance).setVisibility(View.GONE);
            helper.getView(R.id.school_address).setVisibility(View.GONE);
            helper.getView(R.id.school_view).setVisibility(View.GONE);
            helper.setText(R.id.school_contact, item.getCompanyDetail());
            // This is the value that a tap stores as school_moneyScope.
            helper.setText(R.id.school_interval, item.getBaoMingPrice());
            helper.setText(R.id.school_price, item.getModel());
            // The default_error image shows while the picture loads and also when it fails, and it
            // is cropped to fill the view.
            Glide.with(SchoolActivity.this).load(item.getCompanyImg()).placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error).centerCrop().into((ImageView) helper.getView(R.id.school_img));
        }
    }
}
