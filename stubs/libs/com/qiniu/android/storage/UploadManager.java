// Stand-in for Qiniu's UploadManager (form upload). The real SDK posts the file with its token
// ("access key:signature:put policy") to Qiniu's upload host, which keeps the file and calls the
// backend back at the policy's callbackUrl; the callback's reply is the upload's reply. The app gives
// the uploader no host, so this one posts the form (token, key when given, file) to the root of the
// callbackUrl's host, where the backend stand-in plays the upload service, and answers through
// UpCompletionHandler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {

    private final OkHttpClient client = new OkHttpClient();

    public void put(final File file, final String key, final String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    String policy = new String(Base64.decode(token.substring(token.lastIndexOf(':') + 1),
                            Base64.URL_SAFE), "UTF-8");
                    URL host = new URL(new URL(new JSONObject(policy).getString("callbackUrl")), "/");
                    MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", token);
                    if (key != null) {
                        form.addFormDataPart("key", key);
                    }
                    form.addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    Response reply = client.newCall(new Request.Builder().url(host).post(form.build()).build()).execute();
                    response = new JSONObject(reply.body().string());
                    info = new ResponseInfo(reply.code(), reply.isSuccessful() ? null : response.optString("error"));
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo answerInfo = info;
                final JSONObject answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, answerInfo, answer);
                    }
                });
            }
        }).start();
    }
}
