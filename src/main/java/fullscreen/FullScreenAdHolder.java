package fullscreen;

/**
 * A full-screen ad whose events FullScreenCallbackWrapper kind 1 hands to listener.
 */
public final class FullScreenAdHolder {
    public final FullScreenAdListener listener;

    public FullScreenAdHolder(FullScreenAdListener listener) {
        this.listener = listener;
    }
}
