package ads;

/**
 * Told when a network's interstitial was dismissed or failed to load.
 */
public interface InterstitialAdCallback {
    void onDismissed();

    void onError(String message);
}
