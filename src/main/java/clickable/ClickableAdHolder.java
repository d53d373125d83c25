package clickable;

/**
 * A full-screen ad whose events, clicks included, FullScreenCallbackWrapper kind 3 hands to listener.
 */
public final class ClickableAdHolder {
    public final ClickableAdListener listener;

    public ClickableAdHolder(ClickableAdListener listener) {
        this.listener = listener;
    }
}
