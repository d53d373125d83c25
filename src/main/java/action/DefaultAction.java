package action;

import ads.AdCallback;

/**
 * An action for showAd when nothing is to follow the ad.
 */
public final class DefaultAction implements AdCallback {
    @Override
    public final void run() {
    }
}
