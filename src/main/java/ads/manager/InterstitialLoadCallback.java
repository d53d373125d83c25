/*
 * Receives the result of one interstitial load in one of two modes, chosen by the constructor. In
 * kind 0 it serves an AdManager: a failure clears the manager's ad and passes the message to the
 * caller's onError, and a success stores the ad and attaches an InterstitialCallback that reloads
 * after dismissal. In kind 1 it passes the outcome to an InterstitialResultHolder together with
 * the two strings given at construction.
 */
package ads.manager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.InterstitialResultHolder;

import ads.InterstitialAdCallback;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Forwards load success/failure to the caller and auto-reloads after dismissal. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object host;
    public final Object callback;
    public final Object request;
    /**
     * kind 0 holds an AdManager in host, an InterstitialAdCallback in callback and an AdRequest in
     * request. kind 1 holds an InterstitialResultHolder in request and strings in host and callback.
     * The casts in each method rely on this pairing.
     */
    public final int kind;

    /**
     * Builds a kind 1 instance: the second argument goes to host and the third to callback, which
     * is the order onAdLoaded hands them back in.
     */
    public InterstitialLoadCallback(InterstitialResultHolder resultHolder, String adUnitId, String requestId) {
        this.kind = 1;
        this.request = resultHolder;
        this.host = adUnitId;
        this.callback = requestId;
    }

    @Override  // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                if (Timber.treeCount() > 0) {
                    Timber.e("interstitial ad failed to load : " + loadAdError.getMessage());
                }
                ((AdManager)this.host).interstitialAd = null;
                InterstitialAdCallback interstitialAdCallback = (InterstitialAdCallback)this.callback;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                interstitialAdCallback.onError(message);
                return;
            }
            default: {
                ((InterstitialResultHolder)this.request).onFailedToLoad(InterstitialResultHolder.toAdError(loadAdError), (String)this.callback);
            }
        }
    }

    @Override  // InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(interstitialAd, "p0");
                if (Timber.treeCount() > 0) {
                    Timber.d("interstitial ad loaded");
                }
                AdManager adManager = (AdManager)this.host;
                adManager.interstitialAd = interstitialAd;
                // Without this callback the ad would not clear itself on show or reload after
                // dismissal; it carries the same caller and request for the next round.
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback((InterstitialAdCallback)this.callback, adManager, (AdRequest)this.request));
                return;
            }
            default: {
                ((InterstitialResultHolder)this.request).onLoaded(interstitialAd, (String)this.host, (String)this.callback);
            }
        }
    }

    /**
     * Builds a kind 0 instance, the form used both for first loads and for reloads from
     * InterstitialCallback.
     */
    public InterstitialLoadCallback(InterstitialAdCallback interstitialAdCallback, AdManager adManager, AdRequest adRequest) {
        this.kind = 0;
        this.host = adManager;
        this.callback = interstitialAdCallback;
        this.request = adRequest;
    }
}
