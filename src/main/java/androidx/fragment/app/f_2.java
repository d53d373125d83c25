package androidx.fragment.app;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.UnityAds;

import ads.AdAction;
import ads.AdConfig;
import ads.AdDisplay;
import ads.UnityInitListener;
import ads.callback.AdCallback;
import ads.manager.AdManager;
import ads.manager.MaxAdsManager;
import ads.manager.MaxInterstitialListener;
import ads.manager.UnityAdsManager;
import prefs.AdPreferences;

/**
 * The ad managers of the activity that created it (AdDisplay.adManager). Two classes were merged
 * into this one, so an instance is either that holder or, in the holder's field c, the StartApp
 * manager. Holder: b the activity, c the StartApp manager, f the MaxAdsManager, g the
 * AdPreferences. StartApp manager: b its Context, c the loaded StartAppAd, d that ad's AdCallback,
 * f and g the native ads of the two native requests.
 */
public final class f_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public AdManager a;
    public UnityAdsManager e;

    private f_2() {
    }

    /**
     * Creates the managers of every network, initialises Unity (whose UnityInitListener loads the
     * Unity interstitial) and loads the interstitial of the first network of AdConfig.networkOrder.
     */
    public f_2(Activity activity) {
        b = activity;
        a = new AdManager(activity);
        f_2 startAppManager = new f_2();
        startAppManager.b = activity;
        c = startAppManager;
        MaxAdsManager maxAdsManager = new MaxAdsManager(activity);
        maxAdsManager.interstitialAd = new MaxInterstitialAd(AdConfig.appLovinSdkKey, activity);
        maxAdsManager.interstitialAd.setListener(new MaxInterstitialListener(new AdCallback(1), maxAdsManager));
        f = maxAdsManager;
        g = new AdPreferences(activity);
        e = new UnityAdsManager(activity);
        // The loads below and the Unity listener read the managers through AdDisplay.
        AdDisplay.adManager = this;
        UnityAds.initialize(activity, AdConfig.unitySdkKey, false, new UnityInitListener());
        switch (AdConfig.networkOrder.get(0)) {
            case "ADMOB":
                AdDisplay.loadAdMobInterstitial();
                break;
            case "APPLOVIN":
                maxAdsManager.interstitialAd.loadAd();
                break;
            case "STARTAPP":
                AdDisplay.loadStartAppInterstitial();
                break;
            // UNITY: UnityInitListener loads it once the SDK reports that it is initialised.
        }
    }

    /** The AdMob manager. */
    public final AdManager h() {
        return a;
    }

    /** The Unity manager. */
    public final UnityAdsManager i() {
        return e;
    }

    /**
     * StartApp manager: shows the loaded StartApp interstitial, else invokes the action. Once the ad
     * is hidden, its AdCallback runs the waiting action and a new interstitial loads.
     */
    public final void l(AdAction action) {
        StartAppAd startAppAd = (StartAppAd) c;
        if (startAppAd == null || !startAppAd.isReady()) {
            action.invoke();
            return;
        }
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adHidden(Ad ad) {
                ((AdCallback) d).onDismissed();
                AdDisplay.loadStartAppInterstitial();
            }
        });
    }
}
