/*
 * Previews a recorded video with its cover image and publishes it with a typed caption. A tap on
 * the publish title checks the caption, asks the server for an upload token for the user and
 * caption, then uploads the video file and, only after that succeeds, the cover image, both with
 * the same token through one UploadManager. The loading dialog shown at the start is dismissed on
 * each exit from this chain, and the activity closes on full success or when the video upload
 * fails. Playback is released whenever the activity pauses.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CircleBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVideoActivity extends BaseActivity {

    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard mVideoplayer;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.laypublish)
    LinearLayout laypublish;
    /**
     * Nickname read from preferences in onCreate and sent with the token request.
     */
    private String userName;
    /**
     * Local file paths passed in the intent extras "videoPath" and "picPath".
     */
    private String videoPath;
    private String picPath;
    /**
     * Filled by checked, so it holds the text as read at the last publish tap.
     */
    private String content;//发表的内容
    /**
     * Set only by a SUCCESS token response and reused by both uploads.
     */
    private String upToken;

    /**
     * One instance, created in onCreate, carries the video upload and then the cover upload.
     */
    private UploadManager uploadManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        // Preferences are initialised before the user id and nickname are read from them.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        userName = PreferencesUtil.getString("nickname");
        videoPath = getIntent().getStringExtra("videoPath");
        picPath = getIntent().getStringExtra("picPath");
        mVideoplayer.setUp(videoPath, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        // The cover goes into the player's thumbnail view; the app icon shows while it loads or if
        // picPath cannot be loaded.
        Glide.with(this)
                .load(picPath)
                .placeholder(R.mipmap.meibang_icon)
                .error(R.mipmap.meibang_icon)
                .centerCrop()
                .crossFade()
                .into(mVideoplayer.thumbImageView);
        uploadManager = new UploadManager();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so playback does not go on while the activity is hidden.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                if (checked()) {
                    releaseShow();
                }
                break;
        }
    }

    /**
     * 检查是否存在错误
     */
    public boolean checked() {
        boolean ischecked = false;
        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请发表内容", Toast.LENGTH_SHORT).show();
        } else {
            ischecked = true;
        }
        return ischecked;
    }

    /**
     * Retrofit runs the request in the background and delivers the callbacks on the main thread,
     * so they can touch the dialog and show toasts directly.
     */
    private void releaseShow() {
        mLoadingDialog.show();
        ApiService apiService = Api.getInstance().create(ApiService.class);
        final Call<CircleBean> call = apiService.getUpToken(userId,userName,content);
        call.enqueue(new Callback<CircleBean>() {
            @Override
            public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {
                try {
                    // A null body, as Retrofit gives for an unsuccessful status, or a result other
                    // than SUCCESS only hides the dialog and shows no message.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        upToken = response.body().getUpToken();
                        uploadVideo();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    Log.e(TAG, "getUpToken response: " + e, e);
                }
            }

            @Override
            public void onFailure(Call<CircleBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                String e = t.toString();
                Log.e(TAG, "getUpToken failed: " + e, t);
                Toast.makeText(PlayVideoActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Called from the token callback, so upToken is already set. On success it goes on to
     * uploadPic rather than finishing, so success is reported only after both files are sent; on a
     * failed upload it closes the activity with no toast.
     */
    public void uploadVideo() {
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            mLoadingDialog.dismiss();
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            uploadManager.put(videoFile, null, upToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    Log.e("completeINFO: ", info + "?" + response);
                    if (info.isOK()) {
                        uploadPic();
                        Log.i(TAG, "complete: 视频上传成功");
                    } else {
                        mLoadingDialog.dismiss();
                        finish();
                        Log.i(TAG, "complete: 视频上传失败");
                    }
                }
            }, null);
        }
    }

    private void uploadPic() {
        File picFile = new File(picPath);
        // This is logged before the existence check, so a missing file shows a length of 0.
        Log.i(TAG, "picFile: " + picFile.length());
        if (!picFile.exists()) {
            mLoadingDialog.dismiss();
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            uploadManager.put(picFile, null, upToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On failure the activity stays open, so tapping publish again asks for a new
                    // token and uploads the video again.
                    if (info.isOK()) {
                        Log.i(TAG, "complete: 图片上传成功");
                        Toast.makeText(PlayVideoActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PlayVideoActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both outcomes, after finish on success.
                    mLoadingDialog.dismiss();
                }
            }, null);
        }
    }





}
