package com.dornetor.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend's address and the Retrofit instance that ApiService is created on.
 */
public class Api {
    /**
     * Base address of the backend, ending in "/". Set it (or the system property
     * dornetor.baseurl) to talk to another server; getInstance() follows the change.
     */
    public static String BASEURL = System.getProperty("dornetor.baseurl", "http://api.flight-app.example/");
    /** Base address of QQ's web service (user info after a QQ sign-in); property dornetor.qqurl. */
    public static String QQ_BASEURL = System.getProperty("dornetor.qqurl", "https://graph.qq.com/");
    /** Base address of WeChat's web service (token and user info after a WeChat sign-in); property dornetor.weixinurl. */
    public static String WEIXIN_BASEURL = System.getProperty("dornetor.weixinurl", "https://api.weixin.qq.com/");

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null || !BASEURL.equals(retrofitUrl)) {
            retrofitUrl = BASEURL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASEURL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
