package fullscreen;

/**
 * The events FullScreenCallbackWrapper hands on from a full-screen ad.
 */
public interface FullScreenAdListener {
    void onAdClosed();

    void onAdFailedToShow(int code, String error);

    void onAdImpression();

    void onAdOpened();
}
