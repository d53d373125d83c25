package com.soltevik.glitter.domain.repository;

import com.soltevik.glitter.data.remote.response.AdsJsonResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The app's configuration and ad settings, read from a JSON url.
 */
public interface AdsJsonRepository {
    Single<AdsJsonResponse> getAdsJson(String url);
}
