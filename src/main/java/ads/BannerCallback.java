package ads;

/**
 * Told when a network's banner failed to load.
 */
public interface BannerCallback {
    void onBannerError(String msg);
}
