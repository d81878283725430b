/*
 * Shows a vertical list of business items fetched from the server and sends item taps either to
 * the login screen or to a charter screen. onCreateView binds the views, then initView sets up the
 * layout manager and adapter, requests the list and installs the tap listener, and onResume
 * requests the list again. Each response replaces the shared list field, which the adapter reads
 * for its count and the tap handler indexes by position. The tapped item's business type and the
 * login flag travel to the next screen through PreferencesUtil, not through the Intent.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.dornetor.ui.CharterActivity;
import com.dornetor.ui.NewsLoginActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShangwuFragment extends BaseFragment {

    private static final String ARG_C = "content";
    @Bind(R.id.shangwu_title)
    TextView shangwuTitle;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.shangwu_recycler)
    RecyclerView newshangwuRecycler;

    ShangwuItemAdapter adapter;
    NewBusinessBean businessBean;
    List<NewBusinessBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    HomeIn homeIn;

    public ShangwuFragment() {
    }

    /**
     * Passes content through the arguments bundle under ARG_C, so the value survives when the
     * system re-creates the fragment.
     */
    public static ShangwuFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        ShangwuFragment fragment = new ShangwuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_shangwu;
    }

    @Override
    public void initView(View rootView) {
        // PreferencesUtil has to be initialised before the userid lookup. userId is read here and
        // read again on each item tap, so it reflects the current stored login.
        PreferencesUtil.init(context);
        userId = PreferencesUtil.getString("userid");
        // setManagerAndAdapter dereferences newshangwuRecycler, so the ButterKnife binding in
        // onCreateView must already have run; clickItem needs adapter, so it has to come after
        // setManagerAndAdapter.
        setManagerAndAdapter();
        getetList(true);
        clickItem();
    }

    private void clickItem() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    //相关操作点击
                    case R.id.rr:
                        userId = PreferencesUtil.getString("userid");
                        // An empty userid means nobody is logged in. "islogin" is set to "1" and
                        // committed before NewsLoginActivity starts, so the flag is already stored
                        // when the login screen runs.
                        if (userId.isEmpty()) {
                            PreferencesUtil.putString("islogin", "1");
                            PreferencesUtil.commit();
                            Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                        } else {
                            // position indexes the fragment's list, which the last successful
                            // response also handed to the adapter, so the tapped row and the
                            // stored business type match.
                            PreferencesUtil.putString("business_type", list.get(position).getBusinessType());
                            PreferencesUtil.commit();
                            startActivity(new Intent(getActivity(), CharterActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void setManagerAndAdapter() {
        // Vertical orientation, not reversed, so the first item is at the top.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ShangwuItemAdapter();
        newshangwuRecycler.setLayoutManager(linearLayoutManager);
        newshangwuRecycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getetList(true);
    }

    private void getetList(final Boolean isRefresh) {
        //加载数据
        homeIn = new HomeIn();
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON of a freshly built HomeIn is the whole request body, sent with a text/html
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<NewBusinessBean> call = apiService.getNewBusiness(body);
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // so the views can be touched directly inside them.
        call.enqueue(new Callback<NewBusinessBean>() {
            @Override
            public void onResponse(Call<NewBusinessBean> call, Response<NewBusinessBean> response) {
                //判断数据是否为空
                if (response.body() == null) {
                    // The loading dialog is dismissed on every response.
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    // The list is replaced, not appended to, so each refresh shows exactly the
                    // latest server data.
                    list = response.body().getData();
                    // The bound view field is null once onDestroyView has unbound it, so the
                    // adapter is reattached only while the view still exists.
                    if (newshangwuRecycler != null) {
                        newshangwuRecycler.setAdapter(adapter);
                    }
                    // setNewData hands the same list to the adapter, and getItemCount below reads
                    // the fragment's field, so both must refer to the same data for the row count
                    // to match.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewBusinessBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                // The fragment may already be detached when the failure arrives, and the toast is
                // skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public class ShangwuItemAdapter extends BaseQuickAdapter<NewBusinessBean.DataBean, BaseViewHolder> {

        public ShangwuItemAdapter() {
            // Starts with no data of its own; because getItemCount reads the fragment's list,
            // which starts as an empty ArrayList, the first layout shows zero rows.
            super(R.layout.item_home_shangwu, null);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, final NewBusinessBean.DataBean item) {
            helper.setText(R.id.newshangwu_item_title, item.getTitle());
            helper.setText(R.id.newshangwu_item_content1, item.getContent1());
            helper.setText(R.id.newshangwu_item_content2, item.getContent2());
            helper.setText(R.id.newshangwu_item_content3, item.getContent3());
            // Registers the rr child so taps on it reach the OnItemChildClickListener set in
            // clickItem.
            helper.addOnClickListener(R.id.rr);

            ImageView imge = helper.getView(R.id.newshangwu_item_img);
            // Placeholder and error share the default_error image. The image is centre-cropped
            // first, then its corners are rounded with radius 16 and margin 0.
            Glide.with(getActivity()).load(item.getImage())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                    .crossFade()
                    .into(imge);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields lets late callbacks see null views, which onResponse checks
        // for before touching the recycler.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so that the inflated root view is available to
        // search.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}
