/*
 * Builds and caches a single Retrofit instance with a lenient Gson converter and an OkHttp client
 * whose connect and read timeouts are five minutes each. ApiUtils calls getClient to create its
 * APIService.
 */
package com.eldarel.bestfriends.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;


    public static Retrofit getClient(String baseUrl) {
        // Only the first successful call builds the instance. Later calls return it and ignore
        // their baseUrl argument. If building throws, the error is printed and null is returned,
        // so the next call tries again.
        if (retrofit==null) {
            try {
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(getClientOk())
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retrofit;
    }

    private static OkHttpClient getClientOk() {
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build();

    }

}
