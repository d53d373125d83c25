/*
 * Turns a StartApp interstitial load failure into an onError call with a fixed message; a received
 * ad is only logged.
 */
package ads.manager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.InterstitialAdCallback;
import ads.callback.AdCallback;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** StartApp listener that surfaces interstitial load failure to the loader callback. */
public final class StartAppInterstitialListener implements AdEventListener {
    public final InterstitialAdCallback callback;

    /**
     * The AdCallback is stored as an InterstitialAdCallback.
     */
    public StartAppInterstitialListener(AdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        if (Timber.treeCount() > 0) {
            Timber.d("startapp inter not received");
        }
        this.callback.onError("startapp inter not received");
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("startapp inter received");
        }
    }
}
