package ads.banner;

import ads.listener.AdLoadedListener;

/**
 * A banner ad whose AdMob events ForwardingAdListener kind 1 hands to listener (and a load also to
 * loadedListener, when set).
 */
public final class BannerHolder {
    public final Listener listener;
    public AdLoadedListener loadedListener;

    public BannerHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdClicked();

        void onAdClosed();

        void onAdLoaded();

        void onAdOpened();
    }
}
