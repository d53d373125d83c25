package ads.manager;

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
import prefs.AdPreferences;

/**
 * The ad managers of the activity that created it (AdDisplay.adManager). An instance is either
 * that holder or, in the holder's field startApp, the StartApp manager. Holder: context the
 * activity, startApp the StartApp manager, maxManagerOrNativeAds the MaxAdsManager,
 * preferencesOrNativeAds the AdPreferences. StartApp manager: context its Context, startApp the
 * loaded StartAppAd, startAppCallback that ad's AdCallback, maxManagerOrNativeAds and
 * preferencesOrNativeAds the native ads of the two native requests.
 */
public final class AdManagerHolder {
    public Object context;
    public Object startApp;
    public Object startAppCallback;
    public Object maxManagerOrNativeAds;
    public Object preferencesOrNativeAds;
    public AdManager adMobManager;
    public UnityAdsManager unityManager;

    private AdManagerHolder() {
    }

    /**
     * Creates the managers of every network, initialises Unity (whose UnityInitListener loads the
     * Unity interstitial) and loads the interstitial of the first network of AdConfig.networkOrder.
     */
    public AdManagerHolder(Activity activity) {
        context = activity;
        adMobManager = new AdManager(activity);
        AdManagerHolder startAppManager = new AdManagerHolder();
        startAppManager.context = activity;
        startApp = startAppManager;
        MaxAdsManager maxAdsManager = new MaxAdsManager(activity);
        maxAdsManager.interstitialAd = new MaxInterstitialAd(AdConfig.appLovinSdkKey, activity);
        maxAdsManager.interstitialAd.setListener(new MaxInterstitialListener(new AdCallback(1), maxAdsManager));
        maxManagerOrNativeAds = maxAdsManager;
        preferencesOrNativeAds = new AdPreferences(activity);
        unityManager = new UnityAdsManager(activity);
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
    public final AdManager getAdMobManager() {
        return adMobManager;
    }

    /** The Unity manager. */
    public final UnityAdsManager getUnityManager() {
        return unityManager;
    }

    /**
     * StartApp manager: shows the loaded StartApp interstitial, else invokes the action. Once the ad
     * is hidden, its AdCallback runs the waiting action and a new interstitial loads.
     */
    public final void showStartAppInterstitial(AdAction action) {
        StartAppAd startAppAd = (StartAppAd) startApp;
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
                ((AdCallback) startAppCallback).onDismissed();
                AdDisplay.loadStartAppInterstitial();
            }
        });
    }
}
