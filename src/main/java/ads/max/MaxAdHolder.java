package ads.max;

import ads.listener.AdLoadedListener;

/**
 * An ad whose AdMob events ForwardingAdListener kind 2 hands to listener (and a load also to
 * loadedListener, when set).
 */
public final class MaxAdHolder {
    public final Listener listener;
    public AdLoadedListener loadedListener;

    public MaxAdHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdClicked();

        void onAdClosed();

        void onAdFailedToLoad(int code, String error);

        void onAdLoaded();

        void onAdOpened();
    }
}
