package fullscreen;

/**
 * A full-screen ad whose events FullScreenCallbackWrapper kind 2 hands to listener.
 */
public final class FullScreenAdSession {
    public final FullScreenAdListener listener;

    public FullScreenAdSession(FullScreenAdListener listener) {
        this.listener = listener;
    }
}
