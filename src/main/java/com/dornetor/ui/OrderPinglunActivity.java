/*
 * Shows one appraisal of an order along with the item it was made on. onCreate binds the views,
 * reads the user id from preferences and calls getAppraiseDetail, which posts a JSON request built
 * from the stored user, eid and order id. The request runs asynchronously. Its callback fills the
 * name, content, time, star rating, optional reply, item title and remarks, and loads the avatar
 * and item image with Glide. It also feeds the appraisal's image URLs into GridViewServerAdapter,
 * which shows at most three thumbnails and opens a picture viewer on tap. The url taken from the
 * response is kept and, when rr is tapped, saved to preferences before NewFlightDetailActivity is
 * started.
 */
package com.dornetor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.AppraiseBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;
import com.dornetor.widgit.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderPinglunActivity extends BaseActivity {
    /**
     * A new adapter is built on each successful response; it stays null until then.
     */
    GridViewServerAdapter adapter;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rate)
    RatingBar rate;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_content)
    TextView tvOrderContent;
    @Bind(R.id.rr)
    RelativeLayout rr;
    @Bind(R.id.rr0)
    RelativeLayout rr0;
    @Bind(R.id.rr1)
    RelativeLayout rr1;
    @Bind(R.id.recycleaHome)
    MyGridView recycleaHome;
    @Bind(R.id.tv_replay)
    TextView tvReplay;
/**
 * Request payload, rebuilt on every call of getAppraiseDetail.
 */
HomeIn homeIn;
    /**
     * Read once in onCreate from the "userid" preference; it may be null or empty, which the
     * request turns into "0".
     */
    String userId;
    /**
     * Set from the first appraisal in the response, so it stays null if rr is tapped before the
     * response arrives or if the response fails.
     */
    String url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pinglun);
        ButterKnife.bind(this);
        // PreferencesUtil is initialised with this context before any getString call below relies
        // on it.
        PreferencesUtil.init(this);
        userId=PreferencesUtil.getString("userid");
        // The request starts only after ButterKnife.bind, because the callback writes into the
        // bound views.
        getAppraiseDetail();
        // Marks the rating view as not clickable, so it only displays the star count set from the
        // response.
        rate.setClickable(false);
    }
    /**
     * Shows the loading dialog, builds and sends the appraisal request, and makes every callback
     * path dismiss the dialog again.
     */
    public void getAppraiseDetail() {
        mLoadingDialog.show();
        homeIn=new HomeIn();
        // A missing or empty stored user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo("0");
        // eid and orderid come from preferences and are expected to have been stored before this
        // screen opens; they are sent as read, even if absent.
        homeIn.seteId(PreferencesUtil.getString("eid"));
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        homeIn.setRaiseType("1");

        Gson gson=new Gson();

        String route=gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body under this media type, not as form
        // fields.
        RequestBody req = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<AppraiseBean> call = apiService.getAppraiseDetail(req);

        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the views can be updated directly.
        call.enqueue(new retrofit2.Callback<AppraiseBean>() {
            @Override
            public void onResponse(Call<AppraiseBean> call, Response<AppraiseBean> response) {
                // Every read below uses element 0 of getData, so an empty or null list, a null
                // result or a non-numeric level throws; the catch logs it, shows the exception
                // text in a toast and dismisses the dialog.
                try {
                    if (response.body() == null) {
                        Log.e("PINGLUN","数据为空");
                        mLoadingDialog.dismiss();
                    } else {
                        // Only the exact string "SUCCESS" fills the screen; any other result just
                        // logs and dismisses.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Log.e("PINGLUN",response.body().toString());
                            // Collects the image URLs for the grid; it is an ArrayList, which the
                            // adapter's click handler casts back to.
                            List<String> data =new ArrayList<>();
                            tvName.setText(response.body().getData().get(0).getUserName());
                            tvContent.setText(response.body().getData().get(0).getAppraiseContent());
                            tvTime.setText(response.body().getData().get(0).getAppraiseDate());
                            // Remarks are parsed as HTML, so markup in them is rendered as styled
                            // text.
                            tvOrderContent.setText(Html.fromHtml(response.body().getData().get(0).getERemarks()));
                            tvTitle.setText(response.body().getData().get(0).getETitle());
                            // The level arrives as text, for example "4", which becomes 4 stars;
                            // text that is not a number ends up in the catch.
                            rate.setStar(Integer.parseInt(response.body().getData().get(0).getAppraiseLevel()));
                            url=response.body().getData().get(0).getUrl();
                            // A null reply hides the reply line; any non-null reply, even an empty
                            // one, is shown after the fixed prefix.
                            if (response.body().getData().get(0).getReply()==null) {
                                tvReplay.setVisibility(View.GONE);
                            }else  {
                                tvReplay.setVisibility(View.VISIBLE);
                                tvReplay.setText("飞行邦回复："+response.body().getData().get(0).getReply());
                            }
                            if (response.body() == null) {
                                mLoadingDialog.dismiss();
                            } else {
                                // Null images leave data empty, so the grid shows no cells.
                                if (response.body().getData().get(0).getImages()!=null) {
                                    data.addAll(response.body().getData().get(0).getImages());
                                }
                                adapter=new GridViewServerAdapter(OrderPinglunActivity.this,data);
                                recycleaHome.setAdapter(adapter);
                                // Both images use default_error as placeholder and fallback, so a
                                // null or broken URL still shows a picture.
                                Glide.with(OrderPinglunActivity.this)
                                        .load(response.body().getData().get(0).getUserIcon())
                                        .placeholder(R.mipmap.default_error)
                                        .error(R.mipmap.default_error)
                                        .centerCrop()
                                        .crossFade()
                                        .into(avatar);
                                Glide.with(OrderPinglunActivity.this)
                                        .load(response.body().getData().get(0).getEIcon())
                                        .placeholder(R.mipmap.default_error)
                                        .error(R.mipmap.default_error)
                                        .centerCrop()
                                        .crossFade()
                                        .into(img);
                                mLoadingDialog.dismiss();
                            }
                        } else {
                            Log.e("PINGLUN","数据失败");
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Log.e("PINGLUN","数据错误",e);
                    Toast.makeText(OrderPinglunActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppraiseBean> call, Throwable t) {
                // On a network failure the dialog is dismissed and the fields keep their layout
                // defaults.
                mLoadingDialog.dismiss();
                Log.e("PINGLUN","数据错误");
                String s=t.toString();
            }
        });
    }

    /**
     * Serves the appraisal's image URLs to the grid, one thumbnail per cell, capped at three
     * cells.
     */
    public class GridViewServerAdapter extends BaseAdapter implements ListAdapter {

        private List<String> mList;
        private Context mContex;

        public GridViewServerAdapter(Context context, List<String> mlist) {
            super();
            this.mContex = context;
            this.mList = mlist;
        }

        @Override
        public int getCount() {

            // Shows at most three images, for example 5 URLs give 3 cells and 2 URLs give 2.
            return mList.size()<=3?mList.size():3;
        }

        @Override
        public Object getItem(int position) {
            // Indexes the list without a bounds check, so callers must stay below getCount.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses the recycled cell's holder when there is one, and inflates item_image only
            // for a new cell.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContex, R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String url = mList.get(position);
            //图片点击查看
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplication(), PictureDisplayActivity.class);
                    // The viewer gets the tapped position and the full URL list, so with 5 URLs it
                    // can page through all 5 even though only 3 are shown.
                    i.putExtra("position",position);
                    // The cast only holds because the list passed in is an ArrayList, as built in
                    // getAppraiseDetail.
                    i.putStringArrayListExtra("enlargeImage", (ArrayList<String>) mList);
                    startActivity(i);
                }
            });
            Glide.with(OrderPinglunActivity.this)
                    .load(url)
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.image);
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }
    @OnClick(R.id.tv_replay)
    public void onViewClicked() {
    }
    /**
     * Handles both the top-bar icon and rr, told apart by view id.
     */
    @OnClick({R.id.topbar_iv_center, R.id.rr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.rr:
                // Copies the stored eid to experienceId and the url from the response to
                // experience_url, and commits them before NewFlightDetailActivity is started.
                PreferencesUtil.putString("experienceId",PreferencesUtil.getString("eid"));
                PreferencesUtil.putString("experience_url",url);
                PreferencesUtil.commit();
                startActivity(new Intent(OrderPinglunActivity.this,NewFlightDetailActivity.class));
                break;
        }
    }
}
