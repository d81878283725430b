/*
 * Builds the consult form: it reads the user id and explanation text from preferences, sets up the
 * photo grid and the type tags, and on submit checks name and phone and posts a JSON request. The
 * photo grid is driven by imagePaths, where the marker string "paizhao" stands for the add tile
 * and is kept as the last entry. Picker and preview results come back through onActivityResult and
 * rebuild the grid in loadAdpater. Tag taps store a 1-based type number in typetv, which is read
 * only when the request is built.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen for a consult request. It shows a row of type tags and a photo grid that ends in an
 * add tile. Submitting sends the user id, the stored consult id, the chosen tag, area, time,
 * description, name and phone number; the photos are not sent.
 */
public class GjzxSubmitActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.time_flowlayout)
    TagFlowLayout timeFlowlayout;
    @Bind(R.id.tv77)
    TextView tv77;
    @Bind(R.id.et_fxqy)
    EditText etFxqy;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_ywsj)
    EditText etYwsj;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.et_xm)
    EditText etXm;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_lxdh)
    EditText etLxdh;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * These codes tell the picker result apart from the preview result in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Backing list for the grid. The same instance is handed to each new GridAdapter, so clearing
     * and refilling it in loadAdpater changes what the adapter shows.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    LayoutInflater mInflater;


    List<String> types=new ArrayList<>();
    /**
     * Tag labels in display order. A tag's index plus one becomes typetv, so reordering this array
     * changes the numbers that are sent.
     */
    private String[] mVals = new String[]
            {"婚礼", "航拍", "农业",
                    "其他", };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjzx_submit);
        ButterKnife.bind(this);
        // init must run before any of the getString calls below.
        PreferencesUtil.init(this);
        userId= PreferencesUtil.getString("userid");
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        types.clear();
        types.add("拍摄");
        types.add("从相册选择");
        // The column count is the screen width in whole inches, with a minimum of three. For
        // example, 1080 px at 480 dpi gives 2, which is raised to 3.
        int columns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columns < 3) columns = 3;
        gridView.setNumColumns(columns);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile is recognised by its marker string, not by its position in the
                // grid.
                String item = (String) parent.getItemAtPosition(position);
                if ("paizhao".equals(item)){
                    PhotoPickerIntent intent = new PhotoPickerIntent(GjzxSubmitActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(GjzxSubmitActivity.this);
                    // Because the marker is the last entry, removing it from the copy leaves every
                    // photo index unchanged. The tapped position therefore still points at the
                    // same photo in the preview list.
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("paizhao");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }


            }
        });


        // The grid starts out with only the add tile.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        // mInflater must be set before the tag adapter below, because that adapter's getView uses
        // it.
        mInflater=LayoutInflater.from(GjzxSubmitActivity.this);

        timeFlowlayout.setAdapter(new TagAdapter<String>(  mVals)
        {

            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.tvwideb, timeFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        timeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Every tap overwrites the stored type, whatever the tag's selection state. For
                // example, tapping the third label gives "3". If no tag is ever tapped, typetv
                // stays null when the request is built.
                typetv = position+1+"";
                return true;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the grid as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量："+ list.size());
                    // The grid stays visible so the add tile is always reachable.
                    gridView.setVisibility(View.VISIBLE);
                    loadAdpater(list);
                    break;
                // The preview returns the list of photos that remain, so photos removed during
                // preview also disappear from the grid.
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }
    /**
     * Replaces the grid contents with paths. It takes the marker out of the incoming list, appends
     * it once at the end, copies the result into imagePaths and sets a fresh adapter. The caller's
     * list is modified in place. Example: the picker returns [a, b], which becomes imagePaths [a,
     * b, paizhao].
     */
    private void loadAdpater(ArrayList<String> paths){
        if (imagePaths!=null && imagePaths.size()>0){
            imagePaths.clear();
        }
        if (paths.contains("paizhao")){
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);

        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;
        private LayoutInflater inflater;
        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Seven entries means six photos plus the marker, and dropping the last entry removes
            // the marker. With six photos chosen, the add tile is not shown.
            if (listUrls.size() == 7){
                listUrls.remove(listUrls.size()-1);
            }
            inflater = LayoutInflater.from(GjzxSubmitActivity.this);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when there is no convertView, and
            // otherwise its cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path = listUrls.get(position);
            // The marker shows a fixed drawable. Every other entry is treated as an image path and
            // loaded by Glide, with a default image shown while loading and on error.
            if (path.equals("paizhao")){
                holder.image.setImageResource(R.drawable.button_remarks);
            }else {
                Glide.with(GjzxSubmitActivity.this)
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
    @OnClick({R.id.topbar_iv_center, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submit:
                if (checked()) {
                    getAircraftSalesOrder();
                }
                break;
        }
    }

    /**
     * Reads name and phone into xm and lxdh, which the request uses later, so this must pass
     * before getAircraftSalesOrder runs. Name is checked before phone, and the first empty one
     * shows its own hint as the message. No other form field is required.
     */
    public boolean checked() {
        boolean valid = false;
        xm = etXm.getText().toString();
        lxdh = etLxdh.getText().toString();
        if (TextUtils.isEmpty(xm)) {
            Toast.makeText(GjzxSubmitActivity.this, etXm.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(lxdh)) {
            Toast.makeText(GjzxSubmitActivity.this, etLxdh.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            valid = true;

        }
        return valid;
    }
    HomeIn homeIn;
    /**
     * xm and lxdh are filled by checked(), and typetv by the tag listener.
     */
    String xm, lxdh,typetv;

    /**
     * Shows the loading dialog, builds a HomeIn from the form and the stored ids, and sends it
     * asynchronously. Every callback branch dismisses the dialog, and only a successful result
     * closes the screen.
     */
    public void getAircraftSalesOrder() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty or missing user id is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setSalesId(PreferencesUtil.getString("consult_id"));
        homeIn.setBusinessUse(typetv);
        homeIn.setArea(etFxqy.getText().toString());
        homeIn.setTime(etYwsj.getText().toString());
        homeIn.setRemarks(etDescription.getText().toString());
        homeIn.setContact(xm);
        homeIn.setContactNumber(lxdh);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The body is the Gson JSON of homeIn, sent with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        final Call<HomeBean> call = service.getAircraftSalesOrder(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // A null body dismisses the dialog and tells the user the submit failed.
                if (response.body() == null) {
                    Toast.makeText(GjzxSubmitActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                } else {
                    // Only a result whose string form is exactly "SUCCESS" counts as success. Any
                    // other result shows the server's message and leaves the form open, so the
                    // user can resubmit.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(GjzxSubmitActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                        mLoadingDialog.dismiss();
                    } else {
                        Toast.makeText(GjzxSubmitActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                // A network failure dismisses the dialog and shows a failure message.
                t.toString();
                Toast.makeText(GjzxSubmitActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }
}
