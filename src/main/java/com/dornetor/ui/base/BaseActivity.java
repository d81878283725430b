package com.dornetor.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dornetor.util.PreferencesUtil;
import com.saileikeji.wllibrary.util.ActivityTool;
import com.saileikeji.wllibrary.view.loadingview.LoadingDialog;

import java.util.HashMap;

/**
 * Base of every activity: gives subclasses the context, the signed-in user's id, a loading dialog
 * and a log tag. Subclasses call setContentView themselves.
 */
public class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected String userId;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityTool.addActivity(this);
        mLoadingDialog = new LoadingDialog(this);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
    }

    /**
     * First frame of the video at url, or null when it can't be read.
     */
    public Bitmap getVideoThumb(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
