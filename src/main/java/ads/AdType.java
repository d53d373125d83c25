package ads;

/**
 * The ad formats AdDisplay.showAd can load from the next network.
 */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED
}
