/*
 * Records the result of loading the Unity interstitial in UnityAdsManager.interstitialLoaded,
 * which showInterstitialAd checks before it shows anything.
 */
package ads.manager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.callback.AdCallback;
import timber.log.Timber;

/** Load listener of the Unity interstitial: marks it loaded, or hands the failure to the callback. */
public final class UnityRewardedCallback implements IUnityAdsLoadListener {
    public final AdCallback callback;
    public final UnityAdsManager manager;

    public UnityRewardedCallback(AdCallback callback, UnityAdsManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        if (Timber.treeCount() > 0) {
            Timber.d("unity interstitial loaded");
        }
        manager.interstitialLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The flag is cleared first so showInterstitialAd will not show the ad. onError then logs
        // the message and asks AdDisplay.showAd for an interstitial.
        manager.interstitialLoaded = false;
        callback.onError(message);
    }
}
