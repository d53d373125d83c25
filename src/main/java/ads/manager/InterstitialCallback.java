/*
 * Drives the show cycle of one AdMob interstitial for an AdManager. Showing clears the stored ad.
 * Dismissal, or a failed show, tells the loader callback and starts a new load with the same
 * activity, unit id and request. That load's InterstitialLoadCallback stores the next ad and
 * attaches a fresh instance of this class, so each loaded ad gets its own callback.
 */
package ads.manager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdConfig;
import ads.InterstitialAdCallback;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Auto-reloads a fresh interstitial for the same request after each dismissal. */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager host;
    public final InterstitialAdCallback loaderCallback;
    public final AdRequest request;

    public InterstitialCallback(InterstitialAdCallback interstitialAdCallback, AdManager adManager, AdRequest adRequest) {
        super();
        this.host = adManager;
        this.loaderCallback = interstitialAdCallback;
        this.request = adRequest;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (Timber.treeCount() > 0) {
            Timber.d("interstitial ad onAdDismissedFullScreenContent");
        }
        // The caller hears about the dismissal before the next load starts.
        this.loaderCallback.onDismissed();
        // Reuses the stored AdRequest and the same loader callback, so the next ad reports to the
        // same caller.
        InterstitialAd.load(this.host.activity, AdConfig.admobInterstitialId, this.request,
                new InterstitialLoadCallback(this.loaderCallback, this.host, this.request));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show drops the stored ad and ends as a dismissal does: the caller is told
        // and a new ad loads.
        Intrinsics.checkNotNullParameter(adError, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("interstitial ad onAdFailedToShowFullScreenContent");
        }
        this.host.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (Timber.treeCount() > 0) {
            Timber.d("interstitial ad onAdShowedFullScreenContent");
        }
        // From here until the reload stores a new ad, host.interstitialAd is null.
        this.host.interstitialAd = null;
    }
}
