// Stand-in for OkGo's base request (not served): sends the call and answers on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Runs the request on OkHttp's threads. A 2xx reply goes to onSuccess with the body text; a
 * failed call or any other status goes to onError. Both run on the main thread.
 */
public abstract class Request<T> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build();

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<String>(null));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = response.body() == null ? null : response.body().string();
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(new Response<String>(body));
                        } else {
                            callback.onError(new Response<String>(body));
                        }
                    }
                });
            }
        });
    }
}
