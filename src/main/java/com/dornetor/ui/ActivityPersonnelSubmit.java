/*
 * Screen where a user fills in an application form, attaches one photo and submits both to the
 * server. onCreate binds the views, reads the stored user id and explanation text, and sets up a
 * photo grid whose list ends with a "paizhao" marker entry that opens the picker. Picker and
 * preview results come back through onActivityResult, which rebuilds the list and adapter via
 * loadAdpater. Pressing submit runs checked, which copies the form into string members and stops
 * at the first missing value. getTalentOrder then uploads the first image together with those
 * strings. The gender radio group writes type, which checked also requires.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.BitmapUtil;
import com.dornetor.util.CustomEditText;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人才申请
 */
public class ActivityPersonnelSubmit extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate through the generated view binder;
     * they are null before that call and after unbind.
     */
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_xm)
    EditText etXm;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.femle)
    RadioButton femle;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.et_nl)
    EditText etNl;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_lxdh)
    EditText etLxdh;
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.et_xl)
    EditText etXl;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.et_gznx)
    EditText etGznx;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.et_zgzs)
    EditText etZgzs;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.et_qzgw)
    EditText etQzgw;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.et_qzyx)
    EditText etQzyx;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.et_dzyx)
    EditText etDzyx;
    @Bind(R.id.tv55)
    TextView tv55;
    @Bind(R.id.et_zy)
    CustomEditText etZy;
    @Bind(R.id.tv88)
    TextView tv88;
    @Bind(R.id.et_cy)
    CustomEditText etCy;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.textView58)
    TextView textView58;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Paths shown in the grid, with the "paizhao" marker as the last entry. checked sees a photo
     * only when index 0 is not the marker, and getTalentOrder uploads index 0.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private GridAdapter gridAdapter;
    List<String> types = new ArrayList<>();
    /**
     * Holds "1" or "0" from the gender radio group. It stays null until a button is checked, and
     * checked rejects that.
     */
    String type;
    /**
     * Copies of the form text, refreshed on each checked call and then sent by getTalentOrder;
     * they are current only right after checked returns true.
     */
    String xm;
    String dh;
    String zy;
    String cy;
    String xl;
    String nl;
    String gznx;
    String zgzs;
    String qzgw;
    String qzyx;
    String dzyx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_submit);
        ButterKnife.bind(this);
        // The preferences helper is initialised before the two reads below use it.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        rg.setOnCheckedChangeListener( new RadioGroupListener() );
        types.clear();
        types.add("拍摄");
        types.add("从相册选择");
        // widthPixels divided by densityDpi is the screen width in whole inches, so the grid gets
        // about one column per inch with a minimum of three. For example, 1080 px at 480 dpi gives
        // 2, which is raised to 3; 1600 px at 160 dpi gives 10.
        int cols = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        cols = cols < 3 ? 3 : cols;
        gridView.setNumColumns(cols);
        // 点击添加图标选图，点击图片预览
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the path strings from imagePaths. The marker entry opens the picker
                // and any other entry opens the preview.
                String imgs = (String) parent.getItemAtPosition(position);
                if ("paizhao".equals(imgs)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ActivityPersonnelSubmit.this);
                    // 单选模式
                    intent.setSelectModel(SelectModel.SINGLE);
                    // 显示拍照
                    intent.setShowCarema(true);
                    // 最多选择1张照片
                    intent.setMaxTotal(1);
                    //已选中的照片地址， 用于回显选中状态
                    intent.setSelectedPaths(imagePaths);
                    // The selection comes back in onActivityResult under REQUEST_CAMERA_CODE.
                    ActivityPersonnelSubmit.this.startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // position indexes imagePaths. Because the marker is last, each real photo's
                    // position is also its index in the copy passed below.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ActivityPersonnelSubmit.this);
                    // 当前预览照片的index
                    intent.setCurrentItem(position);
                    // 去掉末尾的添加图标后传入预览
                    ArrayList<String> previewPaths = new ArrayList<>(imagePaths);
                    previewPaths.remove(previewPaths.size() - 1);
                    // The marker is removed from a copy, so imagePaths keeps it whatever the
                    // preview returns.
                    intent.setPhotoPaths(previewPaths);
                    ActivityPersonnelSubmit.this.startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The marker is added before the adapter is built, so the first grid shows only the add
        // tile. checked refuses to submit until a photo takes index 0.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回的照片地址列表
        if (resultCode == RESULT_OK) {
            // Only reached for RESULT_OK; a cancelled picker or preview leaves imagePaths as it
            // was.
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // The grid stays visible even for an empty selection, and loadAdpater adds
                    // the marker back to the list.
                    gridView.setVisibility(View.VISIBLE);
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    // The preview's result list replaces the grid contents, and loadAdpater
                    // appends the marker again.
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    /**
     * Replaces the contents of imagePaths with the given paths plus a trailing marker, then sets a
     * new adapter on the list. The marker is appended to the caller's list as well. For example, a
     * picker result [a.jpg] becomes imagePaths [a.jpg, paizhao], so checked then finds a photo at
     * index 0. An empty result gives [paizhao] again.
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Clearing first stops the earlier entries and the old marker from staying in front of the
        // new paths.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);

    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submit:
                if(checked()){
                    getTalentOrder();
                }
                break;
        }
    }
    /**
     * Reads eleven text fields into the members, then tests them in a fixed order and reports only
     * the first failure. An empty text field shows its own hint as the message; after the text
     * fields come the gender choice and the photo. Returns true only when every test passes.
     */
    public boolean checked() {
        xm=etXm.getText().toString();
        dh=etLxdh.getText().toString();
        zy=etZy.getText().toString();
        cy=etCy.getText().toString();
        nl=etNl.getText().toString();
        xl=etXl.getText().toString();
        gznx=etGznx.getText().toString();
        zgzs=etZgzs.getText().toString();
        qzgw=etQzgw.getText().toString();
        qzyx=etQzyx.getText().toString();
        dzyx=etDzyx.getText().toString();

        if (TextUtils.isEmpty (xm)) {
            Toast.makeText( this, etXm.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (dh)) {
            Toast.makeText( this, etLxdh.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (zy)) {
            Toast.makeText( this, etZy.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (cy)) {
            Toast.makeText( this, etCy.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (nl)) {
            Toast.makeText( this, etNl.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (xl)) {
            Toast.makeText( this, etXl.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (gznx)) {
            Toast.makeText( this, etGznx.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (zgzs)) {
            Toast.makeText( this, etZgzs.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (qzgw)) {
            Toast.makeText( this, etQzgw.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (qzyx)) {
            Toast.makeText( this, etQzyx.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (dzyx)) {
            Toast.makeText( this, etDzyx.getHint().toString(),Toast.LENGTH_SHORT ).show();
            return false;
        }else if (TextUtils.isEmpty (type)) {
            Toast.makeText( this, "请选择性别",Toast.LENGTH_SHORT ).show();
            return false;
        }else if (imagePaths.get(0).equals("paizhao")) {
            Toast.makeText( this, "请上传手持身份证照片",Toast.LENGTH_SHORT ).show();
            return false;
        }
        return true;
    }

    /*提交数据*/
    public void getTalentOrder() {
        // The dialog shown here is dismissed on every path of both callbacks below.
        mLoadingDialog.show();
        ApiService apiService = Api.getInstance().create(ApiService.class);
        Call<HomeBean> call = null;
        // Only the first image is uploaded, using the file path that BitmapUtil.compressImage
        // returns for it. It is sent as the multipart part named "files".
        File file = new File(BitmapUtil.compressImage(imagePaths.get(0)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // The arguments follow the order the service method declares, which differs from the order
        // checked reads them. userId was read from preferences in onCreate.
        call = apiService.getAddTalentPerson(userId,xm,type, nl, xl, gznx, zy, cy, zgzs, qzgw, qzyx, dh, dzyx,body);
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers these
        // callbacks on the main thread. That is why they can show toasts and finish the activity.
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Any exception while reading the body ends in the catch below, which shows a
                // failure message and dismisses the dialog.
                try {
                    // A null body, as Retrofit gives for a non-2xx status, only dismisses the
                    // dialog and shows no message.
                    if(response.body()==null) {
                        mLoadingDialog.dismiss();
                    }else{
                        // Success is recognised only by the exact result string "SUCCESS". Any
                        // other value shows the server's message and keeps the form open for
                        // another try.
                        if (response.body().getResult().equals( "SUCCESS" )) {
                            Toast.makeText( ActivityPersonnelSubmit.this, "申请成功", Toast.LENGTH_SHORT ).show();
                            finish();
                            mLoadingDialog.dismiss();
                        } else {
                            Toast.makeText( ActivityPersonnelSubmit.this, response.body().getMessage(), Toast.LENGTH_SHORT ).show();
                            mLoadingDialog.dismiss();
                        }
                    }
                }catch (Exception e){
                    Toast.makeText( ActivityPersonnelSubmit.this, "提交失败", Toast.LENGTH_SHORT ).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                Toast.makeText( ActivityPersonnelSubmit.this, "提交失败", Toast.LENGTH_SHORT ).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Adapter over the list it is given, which is imagePaths itself, so the grid reflects that
     * list. loadAdpater still builds a new adapter after each change.
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        GridAdapter ( ArrayList<String> listUrls ) {
            this.listUrls = listUrls;
            inflater = LayoutInflater.from(ActivityPersonnelSubmit.this);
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

        @Override
        public View getView( int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View recycling: a new row inflates the item layout and keeps its ImageView in a
            // holder stored as the tag, and a recycled row reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The marker entry shows a fixed drawable as the add tile instead of going through
            // Glide.
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.drawable.button_remarks);
            } else {
                // Glide loads the path into the possibly recycled ImageView, which replaces any
                // earlier request for that view. default_error is shown while loading and again if
                // loading fails.
                Glide.with(ActivityPersonnelSubmit.this)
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
    /**
     * Maps the checked radio button to type: male gives "1" and femle gives "0". Any other id
     * leaves type unchanged.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged( RadioGroup group, int checkedId) {
            if (checkedId == male.getId()) {
                type="1";
            } else if (checkedId == femle.getId()) {
                type="0";
            }
        }
    }
}
