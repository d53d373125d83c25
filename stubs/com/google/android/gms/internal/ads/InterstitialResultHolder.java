// Stand-in for a Google Mobile Ads SDK internal: the holder an interstitial load result is handed to.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialResultHolder {
    public InterstitialAd ad;
    public AdError error;
    public String adUnitId;
    public String requestId;

    /** Turns a load error into the error the holder keeps. */
    public static AdError toAdError(LoadAdError error) {
        return new AdError(error.getCode(), error.getMessage());
    }

    /** Records a failed load for the request. */
    public void onFailedToLoad(AdError error, String requestId) {
        this.error = error;
        this.requestId = requestId;
    }

    /** Records a loaded ad for the ad unit and request. */
    public void onLoaded(InterstitialAd ad, String adUnitId, String requestId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
    }
}
