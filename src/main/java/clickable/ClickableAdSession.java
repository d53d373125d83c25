package clickable;

/**
 * A full-screen ad whose events, clicks included, FullScreenCallbackWrapper kind 4 hands to listener.
 */
public final class ClickableAdSession {
    public final ClickableAdListener listener;

    public ClickableAdSession(ClickableAdListener listener) {
        this.listener = listener;
    }
}
