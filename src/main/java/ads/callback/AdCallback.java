package ads.callback;

import ads.AdDisplay;
import ads.AdType;
import ads.InterstitialAdCallback;
import timber.log.Timber;

/**
 * The interstitial callback of one network. kind is the network: 0 ADMOB, 1 APPLOVIN, 2 STARTAPP,
 * any other value UNITY.
 */
public final class AdCallback implements InterstitialAdCallback {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    /** The network reloads by itself; this only runs the action stored by BaseAdActivity.showAd. */
    @Override
    public final void onDismissed() {
        if (AdDisplay.listener != null) {
            AdDisplay.listener.run();
        }
    }

    /** A failed load falls back to loading the next network's interstitial. */
    @Override
    public final void onError(String message) {
        if (Timber.treeCount() > 0) {
            Timber.e(network() + " interstitial failed: " + message);
        }
        AdDisplay.showAd(AdType.INTERSTITIAL, network(), null, 12);
    }

    private String network() {
        switch (kind) {
            case 0:
                return "ADMOB";
            case 1:
                return "APPLOVIN";
            case 2:
                return "STARTAPP";
            default:
                return "UNITY";
        }
    }
}
