/*
 * imagePaths backs the grid and always ends with the ADD_TILE marker, which the grid draws as the
 * add button. Tapping that tile opens the multi-select picker with the current photos preselected;
 * its result replaces the list and the marker is appended again. Publishing needs non-empty text,
 * compresses each chosen photo with BitmapUtil, and sends the user id, nickname, text and photos
 * as a multipart call. Success closes with RESULT_OK; any other outcome shows a failure toast and
 * keeps the draft.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.BitmapUtil;
import com.dornetor.util.PreferencesUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes a text-and-photo post to the flight circle with getReleaseShow. Photos (up to nine)
 * come from the photo picker; the last grid cell is the add tile. The screen closes after a
 * successful post, so the feed that started it reloads.
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_PICK = 10;
    /**
     * Marker string stored among the real paths; it is removed before the list goes to the picker
     * or the upload, so it is never sent as a file.
     */
    private static final String ADD_TILE = "paizhao";

    EditText etContent;
    GridView gridView;
    /**
     * Shared by the click handler, the picker result and the adapter, which reads it directly.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter = new GridAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ((TextView) findViewById(R.id.title_text)).setText("发布动态");
        etContent = (EditText) findViewById(R.id.et_content);
        gridView = (GridView) findViewById(R.id.gridView);
        // Added before the adapter is set, so the grid starts with just the add tile.
        imagePaths.add(ADD_TILE);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on photo cells do nothing; only the add tile opens the picker.
                if (ADD_TILE.equals(imagePaths.get(position))) {
                    // A copy without the marker is passed as the preselection, so the picker shows
                    // the current photos as already chosen.
                    ArrayList<String> selected = new ArrayList<>(imagePaths);
                    selected.remove(ADD_TILE);
                    PhotoPickerIntent intent = new PhotoPickerIntent(PublishActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    // Caps the whole selection at nine, counting the photos already chosen.
                    intent.setMaxTotal(9);
                    intent.setSelectedPaths(selected);
                    startActivityForResult(intent, REQUEST_PICK);
                }
            }
        });
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_publish).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            // The picker's list replaces the old photos rather than adding to them; a null list
            // leaves no photos, only the tile re-added below.
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
            imagePaths.add(ADD_TILE);
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_publish:
                // Only the text is required; a post with no photos sends an empty parts array.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(this, "请发表内容", Toast.LENGTH_SHORT).show();
                } else {
                    releaseShow();
                }
                break;
        }
    }

    private void releaseShow() {
        mLoadingDialog.show();
        // Works on a copy, so the grid keeps its marker while the upload list drops it.
        ArrayList<String> photos = new ArrayList<>(imagePaths);
        photos.remove(ADD_TILE);
        MultipartBody.Part[] parts = new MultipartBody.Part[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            // Each photo is compressed first, and the compressed file is uploaded under the
            // "files" form field with its own name.
            File file = new File(BitmapUtil.compressImage(photos.get(i)));
            parts[i] = MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // userId comes from the base activity and the nickname from preferences.
        Call<HomeBean> call = Api.getInstance().create(ApiService.class).getReleaseShow(userId,
                PreferencesUtil.getString("nickname"), etContent.getText().toString(), parts);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                mLoadingDialog.dismiss();
                // A null body and a non-SUCCESS result both count as failure; the text and photos
                // stay for another try.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult())) {
                    Toast.makeText(PublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(PublishActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(PublishActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class GridAdapter extends BaseAdapter {

        public int getCount() {
            return imagePaths.size();
        }

        public String getItem(int position) {
            return imagePaths.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled; both branches below set the image, so a reused cell never keeps
            // its previous picture.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.imageView);
            String path = imagePaths.get(position);
            if (ADD_TILE.equals(path)) {
                image.setImageResource(R.drawable.button_remarks);
            } else {
                Glide.with(PublishActivity.this).load(path).placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error).centerCrop().into(image);
            }
            return convertView;
        }
    }
}
