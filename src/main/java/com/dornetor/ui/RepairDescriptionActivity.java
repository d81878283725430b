/*
 * Shows a repair-request form, lets the user attach up to six photos in a grid, checks that the
 * required fields are filled and posts the request as JSON through Retrofit. imagePaths is the one
 * list behind the grid: the adapter keeps a reference to it, and the string "paizhao" kept as its
 * last entry marks the tile that opens the photo picker. Picker and preview results come back
 * through onActivityResult, which rebuilds that list in loadAdpater. On submit, checked copies the
 * field texts into the String fields and must succeed before getRepairOrder reads them to build
 * the request.
 */
package com.dornetor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairDescriptionActivity extends BaseActivity{

    /**
     * These request codes let onActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Holds the selected photo paths with the "paizhao" marker kept last. The same list object is
     * passed to each new GridAdapter, so the contents of this list are what the grid shows.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    List<String> types = new ArrayList<>();
    private HomeIn homeIn;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv88)
    TextView tv88;
    @Bind(R.id.et_wxlx)
    EditText etWxlx;//维修类型
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.et_jx)
    EditText etJx;//机型
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.et_zch)
    EditText etZch;//注册号
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_ccsj)
    TextView etCcsj;//出厂日期
    @Bind(R.id.tv33)
    TextView tv33;
    @Bind(R.id.et_fxsj)
    EditText etFxsj;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_gzms)
    EditText etGzms;
    @Bind(R.id.tv55)
    TextView tv55;
    @Bind(R.id.et_xm)
    EditText etXm;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.et_lxfs)
    EditText etLxfs;
    @Bind(R.id.tv77)
    TextView tv77;
    @Bind(R.id.et_dz)
    EditText etDz;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.tv000)
    TextView tv000;
    @Bind(R.id.et_pp)
    EditText etPp;
    @Bind(R.id.et_ccsjnor)
    TextView etCcsjnor;
    /**
     * Snapshots of the form texts, written by checked() and read by getRepairOrder(). They are
     * stale until checked() has run.
     */
    String wxlx;
    String jx;
    String zch;
    String ccsj;
    String fxsj;
    String gzms;
    String xm;
    String lxfs;
    String dz;
    String pp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in it
        // and fails on any that is missing.
        setContentView(R.layout.activity_repair_description);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        types.clear();
        types.add("拍摄");
        types.add("从相册选择");
        // Width divided by dpi is roughly the screen width in inches, giving one column per inch.
        // For example, 1440 px at 320 dpi gives 4 columns, while 1080 px at 480 dpi gives 2 and is
        // raised to the minimum of 3.
        int columnNum = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columnNum < 3) {
            columnNum = 3;
        }
        gridView.setNumColumns(columnNum);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the adapter's path strings. The marker tile opens the multi-select
                // picker with the current selection, and any other tile opens the preview at that
                // index.
                String imgs= (String) parent.getItemAtPosition(position);
                if ("paizhao".equals(imgs)){
                    // 启动相册
                    PhotoPickerIntent intent = new PhotoPickerIntent(RepairDescriptionActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }else{
                    //启动照片预览 , 参数 photos是 已选中的照片路径集合 ArrayList<String> , currentItem 是当前预览照片所在位置索引
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(RepairDescriptionActivity.this);
                    intent.setCurrentItem(position);
                    // The preview gets a copy without the marker. Because the marker is last, each
                    // photo keeps the same index as its tile, so position points at the tapped
                    // photo.
                    ArrayList<String> photos = new ArrayList<>(imagePaths);
                    photos.remove("paizhao");
                    intent.setPhotoPaths(photos);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE); //开启预览
                }
            }
        });
        // The marker is added before the first adapter is created, so an empty form still shows
        // one tile for adding photos.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量：" + list.size());
                    //区分是否显示图片（拍照）
                    if (list.size() != 0) {
                        gridView.setVisibility(View.VISIBLE);
                    } else {
                        gridView.setVisibility(View.VISIBLE);
                    }
                    // Either result list replaces the current selection in loadAdpater rather than
                    // adding to it.
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }
    /**
     * 刷新图片
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Rebuilds imagePaths in place, keeping the object that the adapter and picker use. It
        // holds the new paths minus any marker, then the marker appended last. For example, a
        // result of [a, paizhao, b] becomes [a, b, paizhao]. Six photos become seven entries,
        // which GridAdapter trims back to six.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);
        // 重新刷新页面
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths); // 转换为JSONArray
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_submit, R.id.et_ccsjnor,R.id.et_ccsj})
    public void onViewClicked(View view) {
        TimeSelector timeSelector ;
        // One handler serves all four bound views, told apart by id. These are the same ids the
        // view binder attaches listeners to.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submit:
                if(checked()){
                    getRepairOrder();

                }
                break;
            // Both date ids open the same picker, limited to the range passed below. Both write
            // the chosen time into etCcsjnor, which is the view checked() reads the production
            // date from.
            case R.id.et_ccsjnor:
                 timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        etCcsjnor.setText(time);
                    }
                }, "2000-01-01 12:00", "2100-12-31 24:00");
                timeSelector.show();
                break;
            // Tapping et_ccsj also fills etCcsjnor, not et_ccsj itself, so both entry points feed
            // the single value that is validated and sent.
            case R.id.et_ccsj:
                 timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        etCcsjnor.setText(time);
                    }
                }, "2000-01-01 12:00", "2100-12-31 24:00");
                timeSelector.show();
                break;
        }
    }
    /**
     * Fields are checked in a fixed order, and only the first empty one is reported, using its
     * hint as the toast text. etDescription is not checked and may be empty. For example, with
     * type and model filled but brand empty, the brand hint is shown and false is returned even if
     * later fields are also empty.
     */
    public boolean checked() {
        boolean flag = false;
        wxlx = etWxlx.getText().toString();
        jx = etJx.getText().toString();
        zch = etZch.getText().toString();
        ccsj = etCcsjnor.getText().toString();
        fxsj = etFxsj.getText().toString();
        gzms = etGzms.getText().toString();
        xm = etXm.getText().toString();
        lxfs = etLxfs.getText().toString();
        dz = etDz.getText().toString();
        pp = etPp.getText().toString();
        if (TextUtils.isEmpty(wxlx)) {
            Toast.makeText(RepairDescriptionActivity.this, etWxlx.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(jx)) {
            Toast.makeText(RepairDescriptionActivity.this, etJx.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(pp)) {
            Toast.makeText(RepairDescriptionActivity.this, etPp.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(zch)) {
            Toast.makeText(RepairDescriptionActivity.this, etZch.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(ccsj)) {
            Toast.makeText(RepairDescriptionActivity.this, etCcsjnor.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(fxsj)) {
            Toast.makeText(RepairDescriptionActivity.this, etFxsj.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(gzms)) {
            Toast.makeText(RepairDescriptionActivity.this, etGzms.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(xm)) {
            Toast.makeText(RepairDescriptionActivity.this, etXm.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(lxfs)) {
            Toast.makeText(RepairDescriptionActivity.this, etLxfs.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(dz)) {
            Toast.makeText(RepairDescriptionActivity.this, etDz.getHint().toString(), Toast.LENGTH_SHORT).show();
        }else {
            flag = true;
        }
        return flag;
    }

    /**
     * 提交维修信息
     */
    public void getRepairOrder() {
        // The loading dialog shown here is dismissed on each path of the callback: empty body,
        // non-SUCCESS result, exception while reading the body, and network failure.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // userId was read from preferences in onCreate. When none is stored, the request carries
        // "0" instead of an empty string.
        homeIn.setUserId(TextUtils.isEmpty(userId)?"0":userId);
        homeIn.setRepairType(wxlx);
        homeIn.setModel(jx);
        homeIn.setRegNumber(zch);
        homeIn.setTime(fxsj);
        homeIn.setBrand(pp);
        homeIn.setDescription(gzms);
        homeIn.setContact(xm);
        homeIn.setContactNumber(lxfs);
        homeIn.setContactAddress(dz);
        // The production date comes from etCcsjnor via checked(). The remarks are read straight
        // from etDescription because checked() does not copy them.
        homeIn.setProductionDate(ccsj);
        homeIn.setRemarks(etDescription.getText().toString());
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON of HomeIn is sent as the raw request body, labelled text/html with a UTF-8
        // charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getRepairOrder(requestBody);
        // enqueue runs the call asynchronously. On Android, Retrofit delivers these callbacks on
        // the main thread, which the toasts and finish() rely on.
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {

                        // Only a result whose string form is exactly "SUCCESS" closes the form.
                        // Any other result just hides the dialog with no message. A null result
                        // throws inside the try and is reported as a failure.
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                                Toast.makeText(RepairDescriptionActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                                mLoadingDialog.dismiss();
                                finish();
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingDialog.dismiss();
                    Toast.makeText(RepairDescriptionActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                String message = t.toString();
                Log.e(TAG, message);
                mLoadingDialog.dismiss();
                Toast.makeText(RepairDescriptionActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 图片适配器
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * This is the same list object the activity passed in, so edits here, including the trim
         * below, change imagePaths too.
         */
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;
        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Seven entries means six photos plus the trailing marker. The marker is removed, so
            // the add tile disappears at the six-photo limit set on the picker.
            if (listUrls.size() == 7 ) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(RepairDescriptionActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the view tag. It then shows the
         * fixed add-photo drawable for the marker and loads any other path through Glide,
         * centre-cropped, with the same default image while loading and on error.
         */
        @Override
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
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.drawable.button_remarks);
            } else {
                Glide.with(RepairDescriptionActivity.this)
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

}
