/*
 * Adapts the ad SDK's full-screen content callback to five kinds of target, chosen by the integer
 * given at construction. Type 0 drives an AppOpenManager directly: a show sets the static
 * isShowingAd flag, while a dismissal or a failed show clears the manager's ad, resets the flag
 * and starts a new fetch. Types 1 to 4 cast the target to a holder or session class, call the
 * superclass method, then forward the event to that object's listener. The type must match the
 * target's runtime class, because every cast is unchecked and a mismatch throws
 * ClassCastException.
 */
package app.ads.callback;

import android.app.Activity;

import com.aibangdev.myadslibrary.adsmanager.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soltevik.glitter.App;

import fullscreen.FullScreenAdHolder;
import fullscreen.FullScreenAdSession;

import clickable.ClickableAdHolder;
import clickable.ClickableAdSession;

public final class FullScreenCallbackWrapper extends FullScreenContentCallback {
    // 0: AppOpenManager, 1-4: ad objects whose listener receives the forwarded events
    public final int callbackType;
    /**
     * Whichever object receives the forwarded events. Its class must agree with callbackType,
     * since the branches cast it without checking.
     */
    public final Object target;

    public FullScreenCallbackWrapper(Object target, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Only the two clickable types forward clicks. Types 0, 1, 2 and any other value reach
        // only the superclass method.
        switch (this.callbackType) {
            case 3:
                super.onAdClicked();
                ((ClickableAdHolder) target).listener.onAdClicked();
                return;
            case 4:
                super.onAdClicked();
                ((ClickableAdSession) target).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.callbackType) {
            // Type 0 never calls the superclass method here, or on a failed show or a show.
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                // The used ad is dropped and the flag reset before fetchAd(false) runs, so the
                // fetch starts with no ad held and no show marked in progress.
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd(false);
                // After the refetch, the listener gets a delayed show request for the current
                // activity if there is one. Without an activity, the dismissal ends after the
                // fetch.
                Activity activity = manager.currentActivity;
                if (activity != null) {
                    ((App) manager.listener).showAdDelayed(activity);
                    return;
                }
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((FullScreenAdHolder) target).listener.onAdClosed();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((FullScreenAdSession) target).listener.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((ClickableAdHolder) target).listener.onAdClosed();
                return;
            // The default case covers type 4 and any unknown value, so an out-of-range type still
            // casts the target to ClickableAdSession and may fail there.
            default:
                super.onAdDismissedFullScreenContent();
                ((ClickableAdSession) target).listener.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.callbackType) {
            // The app open path drops the ad that failed to show and fetches another, without a
            // delayed show.
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd(false);
                return;
            case 1:
                // Listeners receive the numeric error code together with the full string form of
                // the AdError.
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenAdHolder) target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenAdSession) target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ClickableAdHolder) target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ClickableAdSession) target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // For type 0 and unknown values, the impression stops at the superclass call and no
        // listener is told.
        switch (this.callbackType) {
            case 1:
                super.onAdImpression();
                ((FullScreenAdHolder) target).listener.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                ((FullScreenAdSession) target).listener.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((ClickableAdHolder) target).listener.onAdImpression();
                return;
            case 4:
                super.onAdImpression();
                ((ClickableAdSession) target).listener.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.callbackType) {
            // This is the only place that sets the shared flag to true. Only the type 0 dismissal
            // and show-failure paths clear it again.
            case 0:
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                // For the holder and session types, the SDK's showed event becomes onAdOpened on
                // their listener.
                super.onAdShowedFullScreenContent();
                ((FullScreenAdHolder) target).listener.onAdOpened();
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((FullScreenAdSession) target).listener.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((ClickableAdHolder) target).listener.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((ClickableAdSession) target).listener.onAdOpened();
                return;
        }
    }
}
