package com.dornetor.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's address and the Retrofit instance that ApiService is created on.
 */
public class Api {
    /**
     * Base address of the backend, ending in "/". Set it (or the system property
     * dornetor.baseurl) to talk to another server; getInstance() follows the change.
     */
    public static String BASEURL = System.getProperty("dornetor.baseurl", "http://api.flight-app.example/");

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null || !BASEURL.equals(retrofitUrl)) {
            retrofitUrl = BASEURL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASEURL)
                    .addConverterFactory(new TextPartConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Sends String multipart fields as plain text; without it Gson would send them as JSON
     * strings, quotes included.
     */
    private static class TextPartConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value);
                }
            };
        }
    }
}
