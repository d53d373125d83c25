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

/**
 * One callback class serves five targets, chosen by callbackType. The target is cast to the class
 * for its code, so a mismatched code and target throws ClassCastException on the first event.
 */
public final class FullScreenCallbackWrapper extends FullScreenContentCallback {
    // 0: AppOpenManager, 1-4: ad objects whose listener receives the forwarded events
    public final int callbackType;
    public final Object target;

    public FullScreenCallbackWrapper(Object ref, int i) {
        super();
        this.callbackType = i;
        this.target = ref;
    }

    @Override
    public final void onAdClicked() {
        int type = this.callbackType;
        Object obj = this.target;
        // Types 0 to 2 only reach the superclass on a click. No listener hears about it.
        switch (type) {
            case 3:
                super.onAdClicked();
                ((ClickableAdHolder) obj).listener.onAdClicked();
                return;
            case 4:
                super.onAdClicked();
                ((ClickableAdSession) obj).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.callbackType;
        Object obj = this.target;
        switch (type) {
            // The app open path skips the superclass. It clears the stored ad and the showing flag
            // before fetching again. isShowingAd is static, so every manager shares it.
            case 0:
                AppOpenManager manager = (AppOpenManager) obj;
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd(false);
                Activity activity = manager.currentActivity;
                if (activity != null) {
                    ((App) manager.listener).showAdDelayed(activity);
                    return;
                }
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((FullScreenAdHolder) obj).listener.onAdClosed();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((FullScreenAdSession) obj).listener.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((ClickableAdHolder) obj).listener.onAdClosed();
                return;
            // Default catches 4 and any unknown code, and casts the target to ClickableAdSession.
            default:
                super.onAdDismissedFullScreenContent();
                ((ClickableAdSession) obj).listener.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.callbackType;
        Object obj = this.target;
        switch (type) {
            // The app open path drops the ad that failed to show and fetches another, without a
            // delayed show.
            case 0:
                AppOpenManager manager = (AppOpenManager) obj;
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd(false);
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenAdHolder) obj).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenAdSession) obj).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ClickableAdHolder) obj).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ClickableAdSession) obj).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int type = this.callbackType;
        Object obj = this.target;
        switch (type) {
            case 1:
                super.onAdImpression();
                ((FullScreenAdHolder) obj).listener.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                ((FullScreenAdSession) obj).listener.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((ClickableAdHolder) obj).listener.onAdImpression();
                return;
            case 4:
                super.onAdImpression();
                ((ClickableAdSession) obj).listener.onAdImpression();
                return;
            // Type 0 and unknown codes only reach the superclass, so no listener sees the
            // impression.
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.callbackType;
        Object obj = this.target;
        switch (type) {
            // This is the only place that sets the shared flag to true. Only the type 0 dismissal
            // and show-failure paths clear it again.
            case 0:
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                ((FullScreenAdHolder) obj).listener.onAdOpened();
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((FullScreenAdSession) obj).listener.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((ClickableAdHolder) obj).listener.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((ClickableAdSession) obj).listener.onAdOpened();
                return;
        }
    }
}
