package ads.manager;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.AdAction;
import ads.AdConfig;
import timber.log.Timber;

/** Holds the Unity interstitial state for one activity. */
public final class UnityAdsManager {
    public final Activity activity;
    /** The show listener of the loaded interstitial; set together with each load. */
    public IUnityAdsShowListener listener;
    /** Set by UnityRewardedCallback when the interstitial has loaded; cleared when it is shown. */
    public boolean interstitialLoaded;

    public UnityAdsManager(Activity activity) {
        this.activity = activity;
    }

    /** Shows the loaded Unity interstitial, else invokes [adAction]. */
    public final void showInterstitialAd(AdAction adAction) {
        if (interstitialLoaded && listener != null) {
            interstitialLoaded = false;
            UnityAds.show(activity, AdConfig.unityInterstitialPlacement, listener);
            return;
        }
        if (Timber.treeCount() > 0) {
            Timber.d("unity inter not ready");
        }
        adAction.invoke();
    }
}
