/*
 * Lets a user rate and comment on an order, attach up to three photos and upload it all. onCreate
 * fills the header from values saved in PreferencesUtil and sets up a photo grid backed by
 * imagePaths, whose last entry is the marker string "paizhao", drawn as an add tile. Tapping that
 * tile opens the photo picker and tapping a photo opens the preview; both come back through
 * onActivityResult, which rebuilds the list with loadAdpater. The submit click runs checked, which
 * saves the typed text into content, and only then getAppraise, which strips the marker,
 * compresses each photo and sends a multipart request.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.BitmapUtil;
import com.dornetor.util.CustomEditText;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.RatingBar;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCommentActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rr)
    RelativeLayout rr;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rate)
    RatingBar rate;
    @Bind(R.id.et_zy)
    CustomEditText etZy;
    @Bind(R.id.tv_submmit)
    TextView tvSubmmit;
    @Bind(R.id.activity_poin)
    LinearLayout activityPoin;

    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;

    /**
     * Backing list for the grid, shared by reference with GridAdapter. The marker "paizhao" at its
     * end stands for the add tile, and every other entry is a local image path.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.laypublish)
    LinearLayout laypublish;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_ticket)
    TextView tvTicket;

    private GridAdapter gridAdapter;
    HomeIn homeIn;
    // 发布内容
    String content;

    /**
     * Last list returned by the picker or preview. loadAdpater edits it in place, so after a
     * result it also ends with the marker.
     */
    private ArrayList<String> list;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        // Initialised before the preference reads below, which take the values stored for the
        // current order.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // 加载图片
        Glide.with(OrderCommentActivity.this)
                .load(PreferencesUtil.getString("order_eicon"))
                .placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.ic_zhanwei)
                .dontAnimate()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 24, 0))
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    // Glide delivers the drawable centre-cropped with 24-pixel rounded corners,
                    // and it is placed on img by hand here.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        img.setImageDrawable(resource);
                    }
                });
        // 包机名称
        tvTitle.setText(PreferencesUtil.getString("ordertitle"));
        // 乘机时间
        tvContent.setText("乘机时间：" + PreferencesUtil.getString("ordertime"));
        // 航线及票数
        tvTicket.setText("飞行航线：" + PreferencesUtil.getString("order_packagetypetwo")
                + "×" + PreferencesUtil.getString("order_tickets"));
        // 初始化星星个数
        rate.setStar(5);

        // The column count is the screen width in whole inches. For example, 1080 px at 480 dpi
        // gives 2, which the next line raises to the minimum of 3, while 1440 px at 320 dpi gives
        // 4.
        int clos = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        clos = clos < 3 ? 3 : clos;
        gridView.setNumColumns(clos);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the strings in imagePaths, so the marker identifies the add tile.
                String imgs = (String) parent.getItemAtPosition(position);
                if ("paizhao".equals(imgs)) {  //添加图片
                    PhotoPickerIntent intent = new PhotoPickerIntent(OrderCommentActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(3); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {  //查看大图
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(OrderCommentActivity.this);
                    // The marker is always last, so a photo's grid position equals its index in
                    // photoPaths once the marker is removed. For example, the second photo is
                    // position 1 in both.
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("paizhao");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The grid starts with only the add tile, so a fresh screen shows one tile and no photos.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves imagePaths and the grid unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 选择照片的请求码
                case REQUEST_CAMERA_CODE:
                    // loadAdpater replaces the grid's contents with this list rather than
                    // appending to it.
                    list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量：" + list.size());
                    // The grid stays visible so the add tile is always reachable.
                    gridView.setVisibility(View.VISIBLE);
                    loadAdpater(list);
                    break;
                // 预览图片的请求
                case REQUEST_PREVIEW_CODE:
                    // Whatever paths the preview returns become the new photo set for the grid and
                    // the upload.
                    list = data.getStringArrayListExtra("preview_result");
                    loadAdpater(list);
                    break;
            }
        }
    }

    /**
     * Copies paths into imagePaths after moving the marker to the end, so [a, paizhao, b] becomes
     * [a, b, paizhao]. Only the first marker is removed, and paths itself is changed too. A new
     * adapter over the same imagePaths list is then set so the grid redraws.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);

        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads listUrls directly, and that list is the activity's imagePaths, so edits to it appear
     * once the grid is refreshed.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            inflater = LayoutInflater.from(OrderCommentActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder tag when the grid recycles a cell, so inflation
         * and findViewById run only for new cells.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The marker shows the add-button drawable. Any other entry is a file path that Glide
            // loads centre-cropped, showing default_error while loading or on failure.
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.drawable.button_remarks);
            } else {
                Glide.with(OrderCommentActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    // 提交之前先验证内容一下
    public boolean checked() {
        boolean isSuccess = false;
        // Stores the text in content, which getAppraise sends, so checked must run before each
        // submit. Empty text shows the field's hint as a toast and blocks the upload.
        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, etContent.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    // 包机评价
    private void getAppraise() {
        // The dialog is dismissed on every response and failure path of the callback below.
        mLoadingDialog.show();
        // Only real photo paths become upload parts; the grid keeps its list, marker included, so
        // a failed submit can be tried again.
        ArrayList<String> photos = new ArrayList<>(imagePaths);
        photos.remove("paizhao");
        // With no photos the array has length zero, so the request carries no file parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[photos.size()];
        File file = null;
        RequestBody requestBody = null;
        for (int i = 0; i < photos.size(); i++) {
            // Each photo is compressed first, and the compressed file is what gets uploaded, every
            // one under the form field name "files".
            file = new File(BitmapUtil.compressImage(photos.get(i)));
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        }
        // 创建网络请求接口
        ApiService service = Api.getInstance().create(ApiService.class);
        // The rating is truncated to an int before being sent as text, so 4.5 stars is sent as
        // "4".
        Call<HomeBean> call = service.getAppraise(userId,
                PreferencesUtil.getString("eid"),
                PreferencesUtil.getString("orderid"),
                ((int) rate.getStar()) + "",
                content,
                "",
                parts);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    // A response with no body, such as a non-2xx status, only closes the dialog,
                    // and the screen stays open with no message.
                    if (response.body() == null) {//判断是否有数据
                        mLoadingDialog.dismiss();
                        return;
                    }
                    // Only the exact result string SUCCESS counts. On any other result the user
                    // stays on the screen and can submit again.
                    if (response.body().getResult().toString().equals("SUCCESS")) { // 提交成功
                        mLoadingDialog.dismiss();
                        Toast.makeText(OrderCommentActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {//失败
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body also just closes the dialog.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                // Network or conversion failures show a failure toast, and the form keeps its text
                // and photos for a retry.
                mLoadingDialog.dismiss();
                Toast.makeText(OrderCommentActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_submmit})
    public void onViewClicked(View view) {
        // Both ids are routed here by the view binder. The top-bar center image closes the screen
        // without sending anything.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submmit:
                if (checked()) {
                    getAppraise();
                }
                break;
        }
    }
}
