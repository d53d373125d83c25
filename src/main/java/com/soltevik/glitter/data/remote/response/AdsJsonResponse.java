/*
 * Holds the values of the configuration JSON: the pins account, the albums, and the ad networks'
 * settings. Each field has a getter and there are no setters. Fields keep Java defaults until
 * something sets them, so strings and lists start as null, ints as 0 and the boolean as false.
 */
package com.soltevik.glitter.data.remote.response;

import java.util.List;

/**
 * The configuration JSON: the pins account and albums, and the ad networks' ids and order.
 */
public final class AdsJsonResponse {
    private boolean sectionMode;
    private String username;
    private String newUsername;
    private List<String> album;
    private String admobBannerId;
    private String admobInterstitialId;
    private String admobNativeId;
    private String admobRewardedId;
    private String admobRewardedInterstitialId;
    private String admobOpenAppId;
    private String admobHpk1;
    private String admobHpk2;
    private String admobHpk3;
    private String admobHpk4;
    private String admobHpk5;
    private String startappAppId;
    private int interstitialInverval;
    private List<String> listAds;
    private String unityId;
    private String unityBanner;
    private String unityInterstitial;
    private int initJumlahPhoto;

    /**
     * False unless sectionMode has been set, since a boolean field starts as false.
     */
    public boolean getSectionMode() {
        return sectionMode;
    }

    public String getUsername() {
        return username;
    }

    public String getNewUsername() {
        return newUsername;
    }

    /**
     * Returns the list object held in the field rather than a copy, so changes made through it
     * show here. It is null if the field was never set.
     */
    public List<String> getAlbum() {
        return album;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public String getAdmobRewardedId() {
        return admobRewardedId;
    }

    public String getAdmobRewardedInterstitialId() {
        return admobRewardedInterstitialId;
    }

    public String getAdmobOpenAppId() {
        return admobOpenAppId;
    }

    public String getAdmobHpk1() {
        return admobHpk1;
    }

    public String getAdmobHpk2() {
        return admobHpk2;
    }

    public String getAdmobHpk3() {
        return admobHpk3;
    }

    public String getAdmobHpk4() {
        return admobHpk4;
    }

    public String getAdmobHpk5() {
        return admobHpk5;
    }

    public String getStartappAppId() {
        return startappAppId;
    }

    /**
     * An int field starts as 0, so a value that was never set reads as 0 here rather than null.
     */
    public int getInterstitialInverval() {
        return interstitialInverval;
    }

    public List<String> getListAds() {
        return listAds;
    }

    public String getUnityId() {
        return unityId;
    }

    public String getUnityBanner() {
        return unityBanner;
    }

    public String getUnityInterstitial() {
        return unityInterstitial;
    }

    public int getInitJumlahPhoto() {
        return initJumlahPhoto;
    }
}
