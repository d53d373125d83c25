/*
 * Adds JSON Content-Type and Accept headers and a bearer Authorization header to each request
 * passing through the OkHttp chain, using the token held here, which setAccessToken can replace
 * between requests.
 */
package com.soltevik.glitter.data.remote;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements Interceptor {
    private String accessToken;

    public AuthInterceptor(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        final Request.Builder builder = chain.request().newBuilder();

        // Tambahkan Authorization Bearer
        String bearerToken = "Bearer " + accessToken;
        // header replaces existing values while addHeader appends, so a request that already
        // carries Authorization is sent with two of them.
        builder.header("Content-Type", "application/json");
        builder.header("Accept", "application/json");
        Intrinsics.checkNotNullParameter(bearerToken, "value");
        builder.addHeader("Authorization", bearerToken);

        // Build new request with header
        final Response response = chain.proceed(builder.build());

        return response;
    }

    /**
     * Set access token from luar.
     */
    public final void setAccessToken(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    /**
     * Get current access token.
     */
    public final String getAccessToken() {
        return accessToken;
    }
}
