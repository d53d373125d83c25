package clickable;

import fullscreen.FullScreenAdListener;

/**
 * The events of a full-screen ad, clicks included.
 */
public interface ClickableAdListener extends FullScreenAdListener {
    void onAdClicked();
}
