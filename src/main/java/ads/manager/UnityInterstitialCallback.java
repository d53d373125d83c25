/*
 * Handles the end of a Unity interstitial show. A completed show and a failed show both go through
 * reload. reload first runs AdCallback.onDismissed, which runs the action stored in
 * AdDisplay.listener, and then starts a new load of the same placement. UnityRewardedCallback
 * records that load's result in the manager.
 */
package ads.manager;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.AdConfig;
import ads.callback.AdCallback;
import timber.log.Timber;

/**
 * Show listener of the Unity interstitial. When the ad completes, or cannot be shown, the callback
 * runs the waiting action and the interstitial loads again.
 */
public final class UnityInterstitialCallback implements IUnityAdsShowListener {
    public final AdCallback callback;
    public final UnityAdsManager manager;

    public UnityInterstitialCallback(AdCallback callback, UnityAdsManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        if (Timber.treeCount() > 0) {
            Timber.d("unity interstitial failed to show: " + message);
        }
        reload();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        if (Timber.treeCount() > 0) {
            Timber.d("unity interstitial shown");
        }
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        reload();
    }

    /**
     * onDismissed is called before the new load starts, so the waiting action runs whatever that
     * load later reports.
     */
    private void reload() {
        callback.onDismissed();
        UnityAds.load(AdConfig.unityInterstitialPlacement, new UnityRewardedCallback(callback, manager));
    }
}
