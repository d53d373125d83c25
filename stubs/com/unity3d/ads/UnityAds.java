// Stand-in for Unity Ads' UnityAds: initialises at once, loads plain ads per placement, shows a loaded one.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.SdkProperties;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    /** Set by tests: every Unity load (banner, interstitial, rewarded) then fails. */
    public static boolean failLoads;

    private static final Set<String> loadedPlacements = new HashSet<>();

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    /** Marks the SDK initialised and reports completion later on the main thread. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        SdkProperties.setInitialized(true);
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    /** Reports loaded (or, when failLoads is set, no fill) later on the main thread. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            } else {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Shows a loaded placement (start, then complete) or reports it not ready, later on the main thread. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean loaded = loadedPlacements.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
