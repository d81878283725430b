/*
 * Shows a list of business charter offers fetched from the server, and sends a tap on an offer
 * either to the login screen or to the charter screen. onCreate binds the views, builds the layout
 * manager and adapter, starts the asynchronous request and then installs the child-click handler.
 * The handler needs the adapter, so it must be installed after the adapter is built. The response
 * replaces the shared list field, which the adapter reads for its item count and the click handler
 * indexes by position. The tapped offer's business type reaches the next screen through
 * preferences, not through the intent.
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
import android.widget.Toast;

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
import com.dornetor.bean.NewBusinessBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.saileikeji.wllibrary.view.loadingview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewShangwuActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.newshangwu_recycler)
    RecyclerView newshangwuRecycler;
    @Bind(R.id.title_share)
    ImageView titleShare;

    private LinearLayoutManager linearLayoutManager;

    ShangwuItemAdapter adapter;
    public LoadingDialog mLoadingDialog;
    NewBusinessBean businessBean;
    /**
     * Shared by the adapter's count and the click handler; a successful response replaces the
     * whole list rather than appending to it.
     */
    List<NewBusinessBean.DataBean> list =new ArrayList<>();

    HomeIn homeIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shangwu);
        ButterKnife.bind(this);
        mLoadingDialog=new LoadingDialog(this);
        titleText.setText("商务包机");
        titleShare.setVisibility(View.GONE);
        // Preferences must be initialised with a context before getString is used here and later
        // in the click handler.
        PreferencesUtil.init(NewShangwuActivity.this);
        userId = PreferencesUtil.getString("userid");
        // Must run before clickItem, which calls a method on adapter and would otherwise hit a
        // null field.
        setManagerAndAdapter();
        getData();
        clickItem();

    }




    /**
     * Handles only clicks on the child view with id rr, which convert registers for every row;
     * other ids fall through to default.
     */
    private void clickItem() {

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.rr:
                        // Not logged in: remember the pending login and open the login screen
                        userId = PreferencesUtil.getString("userid");
                        if (userId.isEmpty()) {
                            PreferencesUtil.putString("islogin", "1");
                            PreferencesUtil.commit();
                            Toast.makeText(NewShangwuActivity.this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(NewShangwuActivity.this, NewsLoginActivity.class));
                        } else {
                            // position indexes list, and it matches the adapter rows because
                            // setNewData gave the adapter this same list. The value is committed
                            // before the charter screen starts so that screen can read it.
                            PreferencesUtil.putString("business_type", list.get(position).getBusinessType());
                            PreferencesUtil.commit();
                            startActivity(new Intent(NewShangwuActivity.this, CharterActivity.class));
                        }
                        break;
                    default:
                        break;
                }

            }
        });

    }




    /**
     * Serialises a freshly constructed HomeIn to JSON and posts it as the request body. The
     * callback runs later, so until then the list stays as it was and the screen shows no rows.
     */
    private void getData() {
        homeIn=new HomeIn();
        Gson gson=new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8")
                , route
        );
        Call<NewBusinessBean> call = apiService.getNewBusiness(body);
        call.enqueue(new Callback<NewBusinessBean>() {
            @Override
            public void onResponse(Call<NewBusinessBean> call, Response<NewBusinessBean> response) {
                // Retrofit gives a null body for unsuccessful responses; a result other than
                // SUCCESS leaves both the list and the dialog unchanged.
                if(response.body()==null){
                    mLoadingDialog.dismiss();
                }else if(response.body().getResult().toString().equals("SUCCESS")){
                    // Replacing the field makes getItemCount and the click handler see the new
                    // list. setNewData then hands the same object to the adapter for convert.
                    list = response.body().getData();
                    newshangwuRecycler.setAdapter(adapter);
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewBusinessBean> call, Throwable throwable) {
                throwable.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NewShangwuActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * At this point the adapter has no data and list is empty, so the recycler shows nothing until
     * the response arrives.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new ShangwuItemAdapter();
        newshangwuRecycler.setLayoutManager(linearLayoutManager);
        newshangwuRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Inner class: it reads the outer list for its count and uses the activity as the Glide
     * context.
     */
    public class ShangwuItemAdapter extends BaseQuickAdapter<NewBusinessBean.DataBean, BaseViewHolder> {

        public ShangwuItemAdapter() {
            // The row layout is item_home_shangwu; the data arrives later through setNewData.
            super(R.layout.item_home_shangwu, null);

        }

        @Override
        public int getItemCount() {
            // Counts the outer list rather than the adapter's own data; both are the same object
            // once setNewData has run.
            return list.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBusinessBean.DataBean item) {
            helper.setText(R.id.newshangwu_item_title, item.getTitle());
            helper.setText(R.id.newshangwu_item_content1, item.getContent1());
            helper.setText(R.id.newshangwu_item_content2, item.getContent2());
            helper.setText(R.id.newshangwu_item_content3, item.getContent3());
            // Registers rr so that taps on it reach the OnItemChildClickListener installed in
            // clickItem.
            helper.addOnClickListener(R.id.rr);
            ImageView imge = helper.getView(R.id.newshangwu_item_img);
            // The default_error image is shown while loading and on failure. The loaded image is
            // center-cropped and then given rounded corners with a radius of 16 pixels and a
            // margin of 0.
            Glide.with(NewShangwuActivity.this)
                    .load(item.getImage())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .crossFade()
                    .into(imge);

        }
    }
}
