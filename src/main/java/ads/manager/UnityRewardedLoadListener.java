package ads.manager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.AdDisplay;
import timber.log.Timber;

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
        if (Timber.treeCount() > 0) {
            Timber.d("unity rewarded loaded");
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdDisplay.fallbackToRewarded(message);
    }
}
