/*
 * Builds the HTTP stack: an OkHttpClient with 60-second connect, read and write timeouts, and a
 * Retrofit builder that uses this client with a Gson converter and an RxJava 3 call adapter, so
 * service methods can return Observable or Single.
 */
package com.soltevik.glitter.data.remote;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class ApiClientKt {

    public static final OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");

        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);

        return builder.build();
    }

    public static final <T> T createWebService(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Retrofit.Builder builder = new Retrofit.Builder();
        
        // Endpoints with relative paths resolve against this base URL, while a full @Url argument
        // replaces it.
        builder.baseUrl("http://localhost/");
        
        builder.client(okHttpClient);
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        RxJava3CallAdapterFactory adapterFactory = RxJava3CallAdapterFactory.create();
        builder.addCallAdapterFactory(adapterFactory);
        builder.build();
        // T bersifat reified, versi non-inline ini selalu melempar
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
