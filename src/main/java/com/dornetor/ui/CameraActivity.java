/*
 * Launches the system video capture with a 15-second limit and copies the returned video into the
 * cache directory. It then writes a JPEG from getVideoThumb beside the video and opens
 * PlayVideoActivity with both paths. The two request codes keep the steps in order: a saved
 * capture leads to REQUEST_PUBLISH, and any return from that closes this screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a short video with the device's camera app, saves it and its first frame as the cover,
 * and hands both to PlayVideoActivity ("videoPath", "picPath") for publishing. The screen closes
 * when the user comes back, so the feed that started it reloads.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a capture result from the publish screen
     * returning.
     */
    private static final int REQUEST_VIDEO = 1;
    private static final int REQUEST_PUBLISH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ((TextView) findViewById(R.id.title_text)).setText("拍摄视频");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.camera_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.camera_record:
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // The limit is in seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                // Starting an intent that no app handles would throw, so the user gets a toast
                // instead.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(intent, REQUEST_VIDEO);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the publish screen, a cancel included, closes this screen.
        if (requestCode == REQUEST_PUBLISH) {
            finish();
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // One timestamp names both files so they pair up, e.g. 42 gives video_42.mp4 and
            // cover_42.jpg.
            long time = System.currentTimeMillis();
            File video = new File(getCacheDir(), "video_" + time + ".mp4");
            File cover = new File(getCacheDir(), "cover_" + time + ".jpg");
            InputStream in = null;
            OutputStream out = null;
            try {
                in = getContentResolver().openInputStream(data.getData());
                out = new FileOutputStream(video);
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the copy; each pass writes only the
                // n bytes just read.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                Bitmap frame = getVideoThumb(video.getPath());
                // If no frame comes back, no cover is written, though its path is still passed on.
                if (frame != null) {
                    out = new FileOutputStream(cover);
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                }
            } catch (Exception e) {
                Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
                return;
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            Intent intent = new Intent(this, PlayVideoActivity.class);
            intent.putExtra("videoPath", video.getPath());
            intent.putExtra("picPath", cover.getPath());
            startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    /**
     * Ignores null and swallows IOException so closing in finally cannot throw over the original
     * outcome; calling it on a stream already closed above is allowed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
