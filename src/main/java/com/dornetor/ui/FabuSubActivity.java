/*
 * Runs a form for posting a job listing, with one required image, to a server. onCreate binds the
 * views and sets up a photo grid backed by imagePaths, which always ends with the marker string
 * "paizhao" that shows as an add tile. Picker and preview results come back through
 * onActivityResult and replace the grid contents via loadAdpater. On submit, checked copies every
 * input into string fields and rejects the first empty one. getAddTalent then reads those fields
 * and the first image path and uploads them as a multipart request, closing the activity on a
 * "SUCCESS" result.
 */
package com.dornetor.ui;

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
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.BitmapUtil;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FabuSubActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv33)
    TextView tv33;
    @Bind(R.id.et_zpgw)
    EditText etZpgw;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.et_zprs)
    EditText etZprs;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.et_zwxc)
    EditText etZwxc;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_gsmc)
    EditText etGsmc;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.et_lxr)
    EditText etLxr;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_lxfs)
    EditText etLxfs;
    @Bind(R.id.tv77)
    TextView tv77;
    @Bind(R.id.et_gsdz)
    EditText etGsdz;
    @Bind(R.id.tv88)
    TextView tv88;
    @Bind(R.id.et_xlyq)
    EditText etXlyq;
    @Bind(R.id.tv55)
    TextView tv55;
    @Bind(R.id.et_fldy)
    EditText etFldy;
    @Bind(R.id.tv99)
    TextView tv99;
    @Bind(R.id.et_dzyx)
    EditText etDzyx;
    @Bind(R.id.tv100)
    TextView tv100;
    @Bind(R.id.tv_zpjz)
    TextView tvZpjz;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Photo paths followed by the trailing "paizhao" marker, so an empty selection still shows one
     * add tile. The adapter holds this same list instance.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;

    List<String> types = new ArrayList<>();
    /**
     * These fields are filled by checked() and read by getAddTalent(), so checked() must run first
     * on each submit.
     */
    String zpgw;
    String zprs;
    String zwxc;
    String gsmc;
    String lxr;
    String lxfs;
    String gsdz;
    String xlxq;
    String fldy;
    String dzyx;
    String zpjz;
    String rzyq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_submit);
        ButterKnife.bind(this);
        // The helper is initialised before any getString call. The stored user id is sent later as
        // the userId form field.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        types.clear();
        types.add("拍摄");
        types.add("从相册选择");

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Screen width divided by density gives roughly the width in inches, with a minimum of
        // three columns. For example, 1080 px at 480 dpi gives 2, which is raised to 3, while 1600
        // px at 160 dpi gives 10.
        int cols = screenWidth / densityDpi;
        cols = cols < 3 ? 3 : cols;
        gridView.setNumColumns(cols);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs = (String) parent.getItemAtPosition(position);
                // Only the marker tile opens the picker. Any other tile is a chosen photo and
                // opens the preview at that tile's index.
                if ("paizhao".equals(imgs)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(FabuSubActivity.this);
                    // The picker is limited to one photo, which matches the single file that
                    // getAddTalent uploads.
                    intent.setSelectModel(SelectModel.SINGLE);//单选
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(FabuSubActivity.this);
                    // The marker is always last, so a photo tile's position is also its index in
                    // the marker-free preview list.
                    intent.setCurrentItem(position);
                    // Drops the trailing marker from a copy so the preview gets only photo paths
                    // and tile positions line up with preview pages, while imagePaths keeps it
                    // whatever the preview returns.
                    ArrayList<String> previewPaths = new ArrayList<>(imagePaths);
                    previewPaths.remove(previewPaths.size() - 1);
                    intent.setPhotoPaths(previewPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The marker is appended after the listener is set and before the adapter is created, so
        // the first layout already shows the add tile.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the grid keeps its current contents.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // A successful picker result is expected to carry the "select_result" list.
                    // The size is read without a null check.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量：" + list.size() + "list--" + list.toString());
                    // An empty selection keeps the grid shown so the add tile stays reachable.
                    gridView.setVisibility(View.VISIBLE);
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview may return fewer paths than it received, and the grid is rebuilt
                    // from whatever list it returns.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    /**
     * The adapter reads the list it is given without copying it. Changes made to imagePaths
     * elsewhere appear on the next redraw.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            inflater = LayoutInflater.from(FabuSubActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int i) {
            return listUrls.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled tiles reuse their ViewHolder, so the layout is inflated and findViewById
            // runs only for new views.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item, viewGroup, false);
                holder.image = (ImageView) view.findViewById(R.id.imageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String path = listUrls.get(i);
            // The marker shows a fixed drawable, and real paths are loaded through Glide with a
            // fallback image on load failure.
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.drawable.button_remarks);
            } else {
                Glide.with(FabuSubActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }
            return view;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * Replaces the grid contents with paths plus the marker. The passed list itself gets the
     * marker appended. For example, [a.jpg] becomes imagePaths [a.jpg, paizhao].
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);
        // A new adapter is set each time instead of only notifying the existing one of the change.
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies all inputs into fields, then tests them in form order. Only the first empty one shows
     * its hint as a toast, so one message appears per tap.
     */
    public boolean checked() {
        boolean b = true;
        zpgw = etZpgw.getText().toString();
        zprs = etZprs.getText().toString();
        zwxc = etZwxc.getText().toString();
        gsmc = etGsmc.getText().toString();
        lxr = etLxr.getText().toString();
        lxfs = etLxfs.getText().toString();
        gsdz = etGsdz.getText().toString();
        xlxq = etXlyq.getText().toString();
        fldy = etFldy.getText().toString();
        dzyx = etDzyx.getText().toString();
        // The deadline comes from a TextView filled by the time selector, not from typed input.
        zpjz = tvZpjz.getText().toString();
        rzyq = etDescription.getText().toString();
        if (TextUtils.isEmpty(zpgw)) {
            b = false;
            Toast.makeText(this, etZpgw.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(zprs)) {
            b = false;
            Toast.makeText(this, etZprs.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(zwxc)) {
            b = false;
            Toast.makeText(this, etZwxc.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gsmc)) {
            b = false;
            Toast.makeText(this, etGsmc.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(lxr)) {
            b = false;
            Toast.makeText(this, etLxr.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(lxfs)) {
            b = false;
            Toast.makeText(this, etLxfs.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gsdz)) {
            b = false;
            Toast.makeText(this, etGsdz.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(xlxq)) {
            Toast.makeText(this, etXlyq.getHint().toString(), Toast.LENGTH_SHORT).show();
            b = false;
        } else if (TextUtils.isEmpty(fldy)) {
            Toast.makeText(this, etFldy.getHint().toString(), Toast.LENGTH_SHORT).show();
            b = false;
        } else if (TextUtils.isEmpty(dzyx)) {
            Toast.makeText(this, etDzyx.getHint().toString(), Toast.LENGTH_SHORT).show();
            b = false;
        } else if (TextUtils.isEmpty(zpjz)) {
            Toast.makeText(this, tvZpjz.getHint().toString(), Toast.LENGTH_SHORT).show();
            b = false;
        } else if (TextUtils.isEmpty(rzyq)) {
            Toast.makeText(this, etDescription.getHint().toString(), Toast.LENGTH_SHORT).show();
            b = false;
        } else if (imagePaths.get(0).toString().equals("paizhao")) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
            b = false;
        }
        return b;
    }

    /**
     * Handles the three click-bound views; in the binder each one is wired to this single method.
     */
    @OnClick({R.id.topbar_iv_center, R.id.tv_submit, R.id.tv_zpjz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zpjz:
                // The chosen time string is written into tvZpjz, where checked() reads it as the
                // deadline. The two strings bound the range that the selector offers.
                TimeSelector timeSelector = new TimeSelector(FabuSubActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvZpjz.setText(time);
                    }
                }, "2000-01-01 00:00", "2200-12-31 24:00");
                timeSelector.show();
                break;
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submit:
                // Validation comes first because it also fills the fields that the upload reads.
                if (checked()) {
                    getAddTalent();
                }
                break;
        }
    }

    public void getAddTalent(){
        // The loading dialog is shown before the request starts. Every callback path below
        // dismisses it.
        mLoadingDialog.show();
        ApiService apiService = Api.getInstance().create(ApiService.class);

        // Only the first image is compressed and uploaded, under the form name "files". checked()
        // has already ensured that it is a real path.
        File file = new File(BitmapUtil.compressImage(imagePaths.get(0)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        // Form keys do not follow input order: experience takes the description text, and remarks
        // takes etFldy's text.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("title", zpgw);
        map.put("personNum", zprs);
        map.put("pay", zwxc);
        map.put("education", xlxq);
        map.put("experience", rzyq);
        map.put("remarks", fldy);
        map.put("address", gsdz);
        map.put("company", gsmc);
        map.put("contact", lxr);
        map.put("contactNum", lxfs);
        map.put("email", dzyx);
        map.put("deadline", zpjz);


        Call<HomeBean> call = apiService.getAddTalent(map, body);
        // enqueue runs the call asynchronously. On Android, Retrofit delivers these callbacks on
        // the main thread, so they can touch views.
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    // A null body, as with a non-2xx response, only dismisses the dialog and shows
                    // no message.
                    if(response.body() == null) {
                        mLoadingDialog.dismiss();
                    }else {
                        // On "SUCCESS" the activity closes. Any other result shows the server's
                        // message and leaves the form open for another try.
                        if(response.body().getResult().toString().equals("SUCCESS")){
                            Toast.makeText(FabuSubActivity.this, "提交成功，请等待系统审核", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(FabuSubActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                        mLoadingDialog.dismiss();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    mLoadingDialog.dismiss();
                    Toast.makeText(FabuSubActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(FabuSubActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
