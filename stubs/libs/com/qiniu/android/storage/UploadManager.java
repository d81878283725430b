// Stand-in for Qiniu's UploadManager: the real SDK only reaches Qiniu's cloud and the app builds it
// with no host setting, so this one stores the file in a local folder (java.io.tmpdir/qiniu) under
// its key (the content's SHA-1 when the key is null) and answers through UpCompletionHandler on
// the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UploadManager {

    public void put(File file, String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        String storedKey = key;
        try {
            File dir = new File(System.getProperty("java.io.tmpdir"), "qiniu");
            dir.mkdirs();
            File part = File.createTempFile("upload", ".part", dir);
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    sha1.update(buf, 0, n);
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            StringBuilder hash = new StringBuilder();
            for (byte b : sha1.digest()) {
                hash.append(String.format("%02x", b));
            }
            if (storedKey == null) {
                storedKey = hash.toString();
            }
            File target = new File(dir, storedKey.replace('/', '_'));
            target.delete();
            if (!part.renameTo(target)) {
                part.delete();
                throw new IOException("can't store " + target);
            }
            response = new JSONObject().put("key", storedKey).put("hash", hash.toString());
            info = new ResponseInfo(200, null);
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            info = new ResponseInfo(-1, e.toString());
        }
        final String answerKey = storedKey;
        final ResponseInfo answerInfo = info;
        final JSONObject answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(answerKey, answerInfo, answer);
            }
        });
    }
}
