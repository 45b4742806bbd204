/*
 * Builds the Retrofit client for the medicine-search API, using Gson for JSON and an OkHttp client
 * that logs full request and response bodies.
 */
package com.cyvitix.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    /**
     * Every call makes a new logging interceptor, OkHttp client and Retrofit instance and
     * overwrites the static field, so two calls return different instances.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.vendor.example/medicinesearch/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
