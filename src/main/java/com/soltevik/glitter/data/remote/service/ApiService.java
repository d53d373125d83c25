/*
 * Declares the Retrofit endpoints: two return pin lists for a username and album, from a board
 * path or a section path, as Observables, and one fetches ad JSON as a Single from a full URL
 * given by the caller.
 */
package com.soltevik.glitter.data.remote.service;

import com.soltevik.glitter.data.remote.response.AdsJsonResponse;
import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface ApiService {
    @GET("pidgets/boards/{username}/{album}/pins/")
    Observable<ListPhotoPinterestResponse> getPhoto(
            @Path("username") String username,
            @Path("album") String album
    );

    @GET("pidgets/sections/{username}/{album}/pins/")
    Observable<ListPhotoPinterestResponse> getPhotoSection(
            @Path("username") String username,
            @Path("album") String album
    );

    // mengambil json iklan
    @GET
    Single<AdsJsonResponse> getAdsJson(
            @Url String url
    );
}
