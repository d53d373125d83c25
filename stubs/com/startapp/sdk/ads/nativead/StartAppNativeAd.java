// Stand-in for StartApp's StartAppNativeAd: loads the asked number of plain native ads.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /** Reports received (or, when StartAppAd.failLoads is set, not received) later on the main thread. */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppAd.failLoads) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            nativeAds.clear();
            for (int i = 0; i < preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
