/*
 * Holds the AppLovin MAX banner view and interstitial for one activity. showInterstitial either
 * shows the interstitial when it is ready or runs a fallback action instead.
 */
package ads.manager;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdAction;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Holds the AppLovin MAX banner view and interstitial for one activity. */
public final class MaxAdsManager {
    public final Activity activity;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerView;

    public MaxAdsManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /** Shows the MAX interstitial if ready, else logs and invokes [adAction]. */
    public final void showInterstitial(AdAction adAction) {
        MaxInterstitialAd ad = this.interstitialAd;
        // interstitialAd must be set before this is called; when it is null, the Kotlin runtime
        // throws UninitializedPropertyAccessException.
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        if (ad.isReady()) {
            MaxInterstitialAd readyAd = this.interstitialAd;
            if (readyAd != null) {
                readyAd.showAd();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            }
        }
        if (Timber.treeCount() > 0) {
            Timber.d("applovin inter not ready");
        }
        // When the ad is not ready, the caller's action runs at once instead, so the flow
        // continues without an ad.
        adAction.invoke();
    }
}
