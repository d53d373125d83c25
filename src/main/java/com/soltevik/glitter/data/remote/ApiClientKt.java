package com.soltevik.glitter.data.remote;

import com.google.android.gms.internal.ads.oe0;

import converter.JsonConverterFactory;

import http.HttpClient;
import http.HttpClientBuilder;

import httputil.Durations;

import java.util.List;
import java.util.concurrent.TimeUnit;

import json.JsonMapper;

import runtime.Intrinsics;

import shared.CallAdapterFactory;

public final class ApiClientKt {

    public static final HttpClient provideOkHttpClient() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");

        // Connect, read and write each allow 60 seconds.
        builder.connectTimeout = Durations.toMillis(60, unit);
        builder.readTimeout = Durations.toMillis(60, unit);
        builder.writeTimeout = Durations.toMillis(60, unit);

        return new HttpClient(builder);
    }

    /**
     * Never returns normally: after configuring the builder it always throws.
     */
    public static final <T> T createWebService(HttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        oe0 builder = new oe0();
        
        builder.a();
        
        builder.d = okHttpClient;
        JsonMapper gson = new JsonMapper();
        JsonConverterFactory factory = new JsonConverterFactory(gson);
        ((List) builder.g).add(factory);
        CallAdapterFactory adapterFactory = new CallAdapterFactory();
        ((List) builder.h).add(adapterFactory);
        builder.b();
        // T bersifat reified, versi non-inline ini selalu melempar
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
