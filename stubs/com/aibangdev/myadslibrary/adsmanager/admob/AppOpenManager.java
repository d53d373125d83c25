// Stand-in for the ads library's AppOpenManager helper: loads an AdMob app-open ad and shows it on the current activity.
package com.aibangdev.myadslibrary.adsmanager.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdConfig;
import ads.AdsHost;
import app.ads.callback.AppOpenLoadCallback;
import app.ads.callback.FullScreenCallbackWrapper;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;

    public final Application application;
    public final AdsHost listener;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public long loadTime;
    /** Showing is enabled once the config JSON has been loaded. */
    public boolean showEnabled;
    /** One ad per visit: set when an ad is shown, cleared when the app goes to the background. */
    private boolean shownThisVisit;
    private int startedActivities;

    public AppOpenManager(Application application, AdsHost listener) {
        this.application = application;
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd(boolean showOnLoad) {
        AppOpenAd.load(application, AdConfig.admobAppOpenId, new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this, showOnLoad));
    }

    /**
     * Shows the loaded ad only when asked to (show), enabled (showEnabled), none is showing and none was shown
     * in this visit, so the reload after a dismissal does not show again at once.
     */
    public void showAdIfAvailable(boolean show) {
        if (!show || !showEnabled || isShowingAd || shownThisVisit || appOpenAd == null || currentActivity == null) return;
        shownThisVisit = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenCallbackWrapper(this, 0));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) shownThisVisit = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
