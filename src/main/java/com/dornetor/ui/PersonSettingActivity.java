/*
 * Shows and edits the user's profile settings: it fills the avatar and nickname from stored
 * preferences, lets the user replace the avatar from the camera or gallery, and opens other
 * screens for the nickname, passwords and phone unbinding. Tapping the avatar opens a two-item
 * dialog that starts the camera or the picker for a result; onActivityResult passes the returned
 * data to selectPhotoHander or takePhotoHander, which put the new bitmap in mBitMap and call
 * getData. getData sends mBitMap as Base64 JPEG with the user id as JSON, and on a SUCCESS reply
 * stores the returned icon URL under "headimage" and reloads the avatar from it.
 */
package com.dornetor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.IconBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.GlideCacheUtil;
import com.dornetor.util.LocalCacheUtils;
import com.dornetor.util.PreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置
 */
public class PersonSettingActivity extends BaseActivity {

    /**
     * These fields are filled by the view binder during ButterKnife.bind in onCreate and are null
     * before it and after unbind.
     */
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.textView22)
    TextView textView22;
    @Bind(R.id.iv_head)
    RoundedImageView ivHead;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.textView24)
    TextView textView24;
    @Bind(R.id.textView25)
    TextView textView25;
    @Bind(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @Bind(R.id.textView26)
    TextView textView26;
    @Bind(R.id.textView27)
    TextView textView27;
    @Bind(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.rl_change_pay_password)
    RelativeLayout rlChangePayPassword;
    @Bind(R.id.textView29)
    TextView textView29;
    @Bind(R.id.textView30)
    TextView textView30;
    @Bind(R.id.rl_unbind_phone)
    RelativeLayout rlUnbindPhone;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to choose the
     * handler.
     */
    private static final int SELECT_PHOTO = 100;
    private static final int TAKE_PHOTO = 200;
    /**
     * photo1 holds the stored avatar URL, photo the Base64 JPEG built by tobyte for upload, and
     * nickname the stored display name.
     */
    private String photo1,photo,nickname;
    /**
     * The avatar bitmap currently shown, which getData uploads; each handler replaces it.
     */
    private Bitmap mBitMap;
    private HomeIn homeIn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder requires every bound
        // view to exist.
        setContentView(R.layout.activity_person_setting);
        ButterKnife.bind(this);
        // PreferencesUtil is initialised with this context before any getString call.
        PreferencesUtil.init(this);
        userId= PreferencesUtil.getString("userid");
        photo1= PreferencesUtil.getString("headimage");
        nickname= PreferencesUtil.getString("nickname");

        Log.e("photo1",photo1);
        // An empty stored URL shows the bundled default icon instead of loading anything.
        if (photo1.isEmpty()){
            ivHead.setImageResource(R.mipmap.default_icon);
        }else {
            // Glide's image cache is cleared first, so the avatar is fetched from the URL rather
            // than taken from a cached copy.
            new GlideCacheUtil().clearImageAllCache(this);
            Glide.with(this)
                    .load(photo1)
                    .centerCrop()
                    .crossFade()
                    .into(ivHead);
        }
        // An empty nickname leaves the text the layout already shows.
        if (!nickname.isEmpty()){
            textView25.setText(nickname);
        }

    }
    /**
     *  相册
     * */
    private void selectPhotoHander(Intent data) {
        Uri selectedImage = data.getData();
        // decodeUri returns null on failure, and the handler then returns without uploading.
        mBitMap = decodeUri(selectedImage);
        if (mBitMap == null) {
            return;
        }
        // Scaled to exactly 150 by 150 pixels, without keeping the aspect ratio, before it is
        // cached locally under "headImage".
        mBitMap = Bitmap.createScaledBitmap(mBitMap, 150, 150, true);
        new LocalCacheUtils().setBitmap2Local("headImage", mBitMap);

        if (mBitMap != null && !mBitMap.isRecycled()) {
            // 回收
            mBitMap.recycle();
        }
        if (selectedImage != null) {
            // 加载图片，更新界面（可能比较费时）
            ivHead.setVisibility(View.VISIBLE);
            mBitMap = decodeUri(selectedImage);
            if (mBitMap == null) {
                return;
            }
            mBitMap = Bitmap.createScaledBitmap(mBitMap, 150, 150, true);
            new LocalCacheUtils().setBitmap2Local("headImage", mBitMap);
            // 设置到ImageView(图标)
            ivHead.setImageBitmap(mBitMap);
        }
        // Uploads what mBitMap now holds, which is the 150 by 150 copy shown just above.
        getData();
    }

    /**
     * Opens the Uri through the content resolver and decodes the whole stream; it returns null
     * when opening throws or the data does not decode, and the finally block closes any stream it
     * opened.
     */
    private Bitmap decodeUri(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 拍照
     * */
    private void takePhotoHander(Intent data) {
        if (mBitMap != null && !mBitMap.isRecycled()) {
            // 回收
            mBitMap.recycle();
        }
        // With no output Uri in the capture intent, the camera returns a small thumbnail bitmap in
        // the "data" extra; onActivityResult has already checked that getExtras is not null.
        mBitMap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG at quality 90 is written to external storage in a file named from the current
        // time in milliseconds.
        mBitMap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File file = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        file.getAbsolutePath();

        // Write failures are only printed; the avatar is still shown and uploaded from the bitmap
        // in memory.
        try {
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                // Closed in finally so the stream is released even when write throws.
                fo.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivHead.setVisibility(View.VISIBLE);
        ivHead.setImageBitmap(mBitMap);
        getData();
    }
    /**
     *  压缩头像上传
     * */

    private void tobyte() {
        // With no bitmap, photo keeps its previous value, which is null until an image has been
        // encoded once.
        if (mBitMap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 50 keeps the request small; Base64.DEFAULT wraps the output with line breaks
            // every 76 characters.
            mBitMap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            photo = Base64.encodeToString(baos
                    .toByteArray(), Base64.DEFAULT);
        }
    }
    /**
     * 修改头像
     * */
    private void getData() {
        // tobyte must run first so that photo holds the current bitmap before it is put in the
        // request.
        tobyte();
        // The loading dialog shown here is dismissed on every path through both callbacks.
        mLoadingDialog.show();
        homeIn=new HomeIn();
        // An empty userId is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId)? "0": userId);
        homeIn.setIcon(photo);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw body with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<IconBean> call = apiService.getIcon(body);
        // enqueue returns at once; Retrofit delivers the callbacks on the main thread, so they can
        // touch the views.
        call.enqueue(new Callback<IconBean>() {
            @Override
            public void onResponse(Call<IconBean> call, Response<IconBean> response) {
                try{
                    // A null body only closes the dialog and shows no message.
                    if (response.body()==null){
                        mLoadingDialog.dismiss();
                    }else {
                        // Only the result text SUCCESS counts; any other result just closes the
                        // dialog.
                        if ((response.body().getResult().toString()).equals("SUCCESS")){
                            PreferencesUtil.init(PersonSettingActivity.this);
                            // The returned icon URL is saved so that onResume and later launches
                            // load the new avatar.
                            PreferencesUtil.putString("headimage",response.body().getIcon());
                            PreferencesUtil.commit();
                            Toast.makeText(PersonSettingActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
                            Glide.with(PersonSettingActivity.this)
                                    .load(response.body().getIcon())
                                    .centerCrop()
                                    .crossFade()
                                    .into(ivHead);
                            mLoadingDialog.dismiss();
                        }else {
                            mLoadingDialog.dismiss();
                        }
                    }

                }catch (Exception e){
                    mLoadingDialog.dismiss();
                }


            }
            @Override
            public void onFailure(Call<IconBean> call, Throwable t) {

                t.toString();
                mLoadingDialog.dismiss();

            }
        });
    }

    @Override
    protected void onResume() {
        // Runs right after onCreate on first start and again on each return from another screen,
        // so a nickname or avatar saved elsewhere is shown; the empty-URL fallback here is
        // meibang_icon rather than default_icon.
        super.onResume();
        PreferencesUtil.init(this);
        photo1= PreferencesUtil.getString("headimage");
        nickname= PreferencesUtil.getString("nickname");

        Log.e("photo1",photo1);
        if (photo1.isEmpty()){
            ivHead.setImageResource(R.mipmap.meibang_icon);
        }else {
            new GlideCacheUtil().clearImageAllCache(this);
            Glide.with(this)
                    .load(photo1)
                    .centerCrop()
                    .crossFade()
                    .into(ivHead);
        }
        if (!nickname.isEmpty()){
            textView25.setText(nickname);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        // The result code is not checked; a cancelled request that returns no data intent is
        // skipped by the null checks.
        if (requestCode == SELECT_PHOTO && data !=null) {
            selectPhotoHander(data);
        } else if (requestCode == TAKE_PHOTO && data !=null && data.getExtras() != null) {
            takePhotoHander(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Registered by the view binder for these six ids, and the switch has a case for each one.
     */
    @OnClick({R.id.topbar_iv_center, R.id.iv_head, R.id.rl_nick_name, R.id.rl_change_password, R.id.rl_change_pay_password, R.id.rl_unbind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.iv_head:
                //设置图标
                new AlertDialog.Builder(PersonSettingActivity.this).setItems(
                        new String[] { "拍照", "从相册选择"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {// 拍照
                                    // Starting the capture intent throws when no app can handle
                                    // it; the error is only printed.
                                    try {
                                        Intent intent = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        startActivityForResult(intent, TAKE_PHOTO);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {// 选择图片
                                    Intent photoPickerIntent = new Intent(
                                            Intent.ACTION_PICK);
                                    // Limits the picker to image content.
                                    photoPickerIntent.setType("image/*");
                                    startActivityForResult(photoPickerIntent,
                                            SELECT_PHOTO);
                                }
                            }
                        }).show();
                break;
            case R.id.rl_nick_name:
                startActivity(new Intent(this,NicknameActivity.class));
                break;
            case R.id.rl_change_password:
                // The two password rows differ only in the value stored under "forget", "1" here
                // and "3" below, before the same ForgetActivity opens.
                PreferencesUtil.putString("forget","1");
                PreferencesUtil.commit();
                startActivity(new Intent(this,ForgetActivity.class));
                break;
            case R.id.rl_change_pay_password:
                PreferencesUtil.putString("forget","3");
                PreferencesUtil.commit();
                startActivity(new Intent(this,ForgetActivity.class));
                break;
            case R.id.rl_unbind_phone:
                startActivity(new Intent(this,UnbindPhoneActivity.class));
                break;
        }
    }
}
