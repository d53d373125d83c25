/*
 * Receives the result of loading an app open ad for an AppOpenManager. A successful load stores
 * the ad and its load time in the manager, then either asks the application listener for a delayed
 * show or calls the manager's own showAdIfAvailable.
 */
package app.ads.callback;

import android.app.Activity;

import com.aibangdev.myadslibrary.adsmanager.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.soltevik.glitter.App;

import timber.log.Timber;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;
    /**
     * When true, a loaded ad leads to the listener's delayed show for the current activity. When
     * false, the manager's showAdIfAvailable(false) is called instead.
     */
    public final boolean showOnLoad;

    public AppOpenLoadCallback(AppOpenManager manager, boolean showOnLoad) {
        super();
        this.appOpenManager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = "app open failed : " + loadAdError.getMessage();
        Object[] args = new Object[0];
        Timber.w(message, args);

        AppOpenManager mgr = this.appOpenManager;
        // A failed load still requests a delayed show, but only while the manager holds a current
        // activity. With none, the failure is only logged.
        Activity activity = mgr.currentActivity;
        if (activity != null) {
            ((App) mgr.listener).showAdDelayed(activity);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenManager mgr = this.appOpenManager;
        mgr.appOpenAd = ad;
        // Stored as epoch milliseconds from Date.getTime(), next to the ad it belongs to.
        mgr.loadTime = new Date().getTime();
        Object[] args = new Object[0];
        Timber.i("app open loaded", args);

        if (this.showOnLoad) {
            Activity activity = mgr.currentActivity;
            if (activity != null) {
                ((App) mgr.listener).showAdDelayed(activity);
            }
        } else {
            mgr.showAdIfAvailable(false);
        }
    }
}
