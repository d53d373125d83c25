package ads.listener;

/**
 * Optional extra listener of a holder, told when its ad has loaded.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
