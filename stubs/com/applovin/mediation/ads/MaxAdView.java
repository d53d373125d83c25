// Stand-in for AppLovin MAX's banner MaxAdView: a plain placeholder view showing "Ad".
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A placeholder banner that requests nothing over the network and simulates loads by posting a
 * result back to its listener.
 */
public class MaxAdView extends TextView {
    public final Map<String, Object> extraParameters = new HashMap<>();
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setText("Ad");
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        extraParameters.put(key, value);
    }

    public MaxAdFormat getAdFormat() {
        return MaxAdFormat.BANNER;
    }

    /** Reports loaded (or, when AppLovinSdk.failLoads is set, a no-fill error) later on the main thread. */
    public void loadAd() {
        // Unlike the real MAX banner, no request is made: success, or a 204 no-fill error, is
        // simply posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.failLoads) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }
}
