// Stand-in for OkGo's PostRequest (not served): a POST of a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T> {
    /**
     * Without upJson this posts empty JSON; OkGo would post its form params instead.
     */
    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
