package com.galvator.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API service for a host. The system property api.base.url, when set, names the host
 * instead (it points the app at a server on this machine).
 */
public class ApiServiceFactory {
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The host the app talks to: api.base.url when set, else baseUrl.
     */
    public static String host(String baseUrl) {
        return System.getProperty("api.base.url", baseUrl);
    }
}
