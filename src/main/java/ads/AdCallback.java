package ads;

/**
 * The action that runs after an interstitial: when it is dismissed, when none could be shown, or
 * when the page-click interval skips the ad.
 */
public interface AdCallback {
    void run();
}
