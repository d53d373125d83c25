package com.soltevik.glitter.data.remote.service;

import com.soltevik.glitter.data.remote.response.AdsJsonResponse;
import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;

import httpapi.Get;
import httpapi.PathParam;
import httpapi.UrlParam;

import reactive.EventStream;
import reactive.SingleValue;

public interface ApiService {
    /**
     * Paths are relative; username and album replace the {username} and {album} segments.
     */
    @Get("pidgets/boards/{username}/{album}/pins/")
    EventStream<ListPhotoPinterestResponse> getPhoto(
            @PathParam("username") String username,
            @PathParam("album") String album
    );

    @Get("pidgets/sections/{username}/{album}/pins/")
    EventStream<ListPhotoPinterestResponse> getPhotoSection(
            @PathParam("username") String username,
            @PathParam("album") String album
    );

    // mengambil json iklan
    @Get
    SingleValue<AdsJsonResponse> getAdsJson(
            @UrlParam String url
    );
}
