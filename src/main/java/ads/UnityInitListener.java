/*
 * Handles Unity Ads initialization callbacks. On success it starts loading the interstitial and
 * rewarded placements named in AdConfig, each only when its placement string is non-empty; on
 * failure it only logs. Both loads use the Unity manager from AdDisplay.adManager, which must be
 * set before this callback fires.
 */
package ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import ads.manager.AdManagerHolder;
import ads.manager.UnityAdsManager;
import ads.manager.UnityInterstitialCallback;
import ads.manager.UnityRewardedCallback;
import ads.manager.UnityRewardedLoadListener;
import ads.callback.AdCallback;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public final void onInitializationComplete() {
        if (Timber.treeCount() > 0) {
            Timber.i("unity onInitializationComplete");
        }
        if (AdConfig.unityInterstitialPlacement.length() > 0) {
            AdManagerHolder adManager = AdDisplay.adManager;
            if (adManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdManager");
                // throwUninitializedPropertyAccessException always throws, so this statement is
                // never reached.
                throw null;
            }
            UnityAdsManager unityManager = adManager.getUnityManager();
            AdCallback adCallback = new AdCallback(3);
            // The SDK flag is checked again, and when it reads false the AdCallback's onError gets
            // the message instead of a load starting.
            if (!SdkProperties.isInitialized()) {
                adCallback.onError("unity sdk not initialized");
            } else {
                UnityAds.load(AdConfig.unityInterstitialPlacement, new UnityRewardedCallback(adCallback, unityManager));
                // The load listener and the manager's stored listener both wrap the same
                // AdCallback.
                unityManager.listener = new UnityInterstitialCallback(adCallback, unityManager);
            }
        }
        if (AdConfig.unityRewardedPlacement.length() > 0) {
            AdManagerHolder adManager = AdDisplay.adManager;
            if (adManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdManager");
                throw null;
            }
            UnityAdsManager unityManager = adManager.getUnityManager();
            // A new AdDisplay is created only to hand to the rewarded load listener, while the
            // not-initialized path calls the static fallbackToRewarded instead.
            AdDisplay display = new AdDisplay();
            if (!SdkProperties.isInitialized()) {
                AdDisplay.fallbackToRewarded("unity sdk not initialized");
            } else {
                UnityAds.load(AdConfig.unityRewardedPlacement, new UnityRewardedLoadListener(unityManager, display));
            }
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Failure is only logged: neither placement is loaded and no fallback runs.
        if (Timber.treeCount() > 0) {
            Timber.i("unity onInitializationFailed " + message + " - " + error);
        }
    }
}
