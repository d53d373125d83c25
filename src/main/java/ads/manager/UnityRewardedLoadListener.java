package ads.manager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.AdDisplay;
import logging.AppLogger;

/** Load listener of the Unity rewarded ad: a failure asks the next network for a rewarded ad. */
public final class UnityRewardedLoadListener implements IUnityAdsLoadListener {
    public final UnityAdsManager manager;
    public final AdDisplay display;

    public UnityRewardedLoadListener(UnityAdsManager manager, AdDisplay display) {
        this.manager = manager;
        this.display = display;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        if (AppLogger.level() > 0) {
            AppLogger.log("unity rewarded loaded");
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdDisplay.fallbackToRewarded(message);
    }
}
