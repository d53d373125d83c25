/*
 * Listens to one AppLovin MAX interstitial owned by a MaxAdsManager. A hide and a display failure
 * are handled the same way: the callback's onDismissed runs, then the manager's same
 * MaxInterstitialAd starts loading again. A load failure passes the error message to onError and
 * does not reload. A successful load is only logged; readiness is read later through isReady in
 * MaxAdsManager.showInterstitial.
 */
package ads.manager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.InterstitialAdCallback;
import ads.callback.AdCallback;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards AppLovin MAX interstitial lifecycle to the loader callback, with a reload after a
 * display failure and after dismissal.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final InterstitialAdCallback callback;
    public final MaxAdsManager holder;

    /**
     * The AdCallback is stored as an InterstitialAdCallback, so this class only calls its
     * onDismissed and onError.
     */
    public MaxInterstitialListener(AdCallback adCallback, MaxAdsManager maxAdsManager) {
        this.callback = adCallback;
        this.holder = maxAdsManager;
    }

    @Override  // MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin interstitial ad clicked");
        }
    }

    @Override  // MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin interstitial failed to display");
        }
        // A failed display ends the ad as a dismissal does: the callback is told, then the same ad
        // object loads again.
        this.callback.onDismissed();
        MaxInterstitialAd interstitialAd = this.holder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    @Override  // MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin interstitial on displayed");
        }
    }

    @Override  // MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin interstitial ad hidden");
        }
        // The reload uses the ad object held by the manager; if that field was never set, the
        // Kotlin runtime throws UninitializedPropertyAccessException after onDismissed has already
        // run.
        this.callback.onDismissed();
        MaxInterstitialAd interstitialAd = this.holder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    @Override  // MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        if (Timber.treeCount() > 0) {
            Timber.e("applovin interstitial failed to loaded " + error.getMessage());
        }
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        // The caller is told only; any retry is up to the caller, since nothing reloads here.
        this.callback.onError(message);
    }

    @Override  // MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin interstitial ad loaded");
        }
    }
}
