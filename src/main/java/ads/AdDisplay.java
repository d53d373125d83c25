/*
 * Routes ad requests across AdMob, StartApp, Unity and AppLovin in the sequence given by
 * AdConfig.networkOrder, always acting on the network that follows the one passed in, so a caller
 * can hand off to the next network. showAd picks a loader by ad type for that next network, while
 * showInterstitial shows an already loaded interstitial and recurses past AdMob when it has none.
 * Loaders read IDs and keywords from AdConfig and per-network managers from the static adManager.
 * Unity loaders first check that the Unity SDK is initialized, and report an error or fall back
 * when it is not.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import ads.manager.AdManagerHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ads.manager.StartAppBannerListener;
import ads.manager.StartAppInterstitialListener;
import ads.manager.StartAppNativeListener;
import ads.manager.UnityAdsManager;
import ads.manager.UnityBannerListener;
import ads.manager.UnityInterstitialCallback;
import ads.manager.UnityRewardedCallback;
import ads.manager.UnityRewardedLoadListener;
import ads.manager.AdManager;
import ads.manager.MaxAdsManager;
import ads.manager.InterstitialLoadCallback;
import ads.manager.ForwardingAdListener;
import ads.manager.NativeAdListener;

import ads.callback.AdCallback;

public final class AdDisplay {
    /**
     * Typed as ads.AdCallback, a different class from the imported ads.callback.AdCallback that
     * the loaders construct.
     */
    public static ads.AdCallback listener;
    /**
     * Most methods dereference this holder without a null check, so it must be set before they
     * run.
     */
    public static AdManagerHolder adManager;

    /**
     * Shows an interstitial from the entry after `ignore` in the order. With the default order,
     * ignore "APPLOVIN" dispatches to ADMOB. If no usable successor exists, the action proceeds
     * instead, and if `ignore` is not in the list, nothing happens.
     */
    public static void showInterstitial(AdAction action, String ignore) {
        int index = 0;
        for (String name : AdConfig.networkOrder) {
            // Incrementing before the comparison leaves index at the successor's position.
            index++;
            if (Objects.equals(name, ignore)) {
                // The successor must exist and be non-empty; an empty entry counts as the end of
                // the chain.
                if (index < AdConfig.networkOrder.size()
                        && AdConfig.networkOrder.get(index).length() > 0) {
                    switch (AdConfig.networkOrder.get(index)) {
                        case "APPLOVIN":
                            // The AppLovin manager is held in maxManagerOrNativeAds and cast;
                            // requireNonNull throws NullPointerException at once if it is absent.
                            // Each branch wraps the same action in a new AdAction with its own
                            // code.
                            MaxAdsManager maxAdsManager = (MaxAdsManager) adManager.maxManagerOrNativeAds;
                            Objects.requireNonNull(maxAdsManager);
                            maxAdsManager.showInterstitial(new AdAction(action.action, 7));
                            break;
                        case "ADMOB":
                            AdManager admobAdManager = adManager.getAdMobManager();
                            InterstitialAd mAdmobInterstitialAd = admobAdManager.interstitialAd;
                            // With no loaded AdMob interstitial, the recursive call skips ADMOB
                            // and tries its successor, UNITY in the default order.
                            if (mAdmobInterstitialAd != null) {
                                mAdmobInterstitialAd.show(admobAdManager.activity);
                            }
                            else AdDisplay.showInterstitial(action, "ADMOB");
                            break;

                        case "UNITY":
                            adManager.getUnityManager().showInterstitialAd(new AdAction(action.action, 6));
                            break;

                        case "STARTAPP":
                            AdManagerHolder startAppManager = (AdManagerHolder) adManager.startApp;
                            Objects.requireNonNull(startAppManager);
                            startAppManager.showStartAppInterstitial(new AdAction(action.action, 5));
                            break;
                    }
                    // Returning after a dispatch means the proceed call below runs only when there
                    // is no successor.
                    return;
                }
                // no further network to fall back to
                action.proceed();
            }
        }
    }

    /**
     * Unity banner, skipped when the placement is empty. When the SDK is not initialized, the
     * error goes straight to the BannerAdListener and the view is neither loaded nor added to the
     * container.
     */
    public static void loadUnityBanner(LinearLayoutCompat banner) {
        if (AdConfig.unityBannerPlacement.length() > 0) {
            UnityAdsManager unityAdsManager = adManager.getUnityManager();
            final BannerAdListener listener = new BannerAdListener(banner, 3);
            String placementId = AdConfig.unityBannerPlacement;
            // The Unity SDK derives the size from the activity, not from the container width.
            UnityBannerSize size = UnityBannerSize.Companion.getDynamicSize(unityAdsManager.activity);

            BannerView bannerView = new BannerView(unityAdsManager.activity, placementId, size);
            bannerView.setListener(new UnityBannerListener(banner, listener));


            if (!SdkProperties.isInitialized()) {
                listener.onBannerError("unity sdk not initialized");

            } else {
                bannerView.load();
                banner.addView(bannerView);
            }
        }
    }

    /**
     * StartApp banner, skipped when startAppBannerId is empty. requireNonNull throws if no
     * StartApp manager is registered, even though the banner itself uses only the container's
     * context.
     */
    public static void loadStartAppBanner(LinearLayoutCompat banner) {
        if (AdConfig.startAppBannerId.length() > 0) {
            Objects.requireNonNull(adManager.startApp);
            final BannerAdListener listener = new BannerAdListener(banner, 2);
            Banner startAppBanner = new Banner(banner.getContext(),
                    new StartAppBannerListener(listener));
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams banarParameters =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // Clearing first keeps a single banner in the container when this runs again; the
            // banner fills the container in both directions.
            banner.removeAllViews();
            banner.addView(startAppBanner, banarParameters);
        }
    }

    /**
     * AdMob adaptive banner sized to the container width after converting pixels to dp.
     */
    public static void loadAdMobBanner(LinearLayoutCompat banner) {
        if (AdConfig.admobBannerId.length() > 0) {
            AdManager admobAdManager = adManager.getAdMobManager();
            final BannerAdListener listener = new BannerAdListener(banner, 0);

            final AdListener[] adListener = new AdListener[1];
            final AdView mAdView = new AdView(banner.getContext());


            Display display = admobAdManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = banner.getWidth();

            // A container that has not been laid out yet reports width 0, so the full screen width
            // is used instead.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Example: 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(admobAdManager.activity, adWidth);
            // Uses the fixed BANNER size if no adaptive size comes back.
            adSize = (adSize!=null)?adSize:AdSize.BANNER;
            mAdView.setAdSize(adSize);

            mAdView.setAdUnitId(AdConfig.admobBannerId);
            // The same five AdConfig keywords go on every AdMob banner and interstitial request;
            // the native request below carries none.
            AdRequest adRequest = new AdRequest.Builder()
                    .addKeyword(AdConfig.keywordCar)
                    .addKeyword(AdConfig.keywordFashion)
                    .addKeyword(AdConfig.keywordInsurance)
                    .addKeyword(AdConfig.keywordSport)
                    .addKeyword(AdConfig.keywordHealth)
                    .build();
            // The listener is attached before loadAd so that it receives the result of this load.
            adListener[0] = new ads.manager.BannerAdListener(banner, mAdView, listener);
            mAdView.setAdListener(adListener[0]);
            mAdView.loadAd(adRequest);
        }

    }

    /**
     * Loads an AdMob interstitial without showing it. The result goes to InterstitialLoadCallback,
     * which also gets the manager and the request.
     */
    public static void loadAdMobInterstitial() {

        AdManager admobAdManager = adManager.getAdMobManager();
        final AdCallback listener = new AdCallback(0);

        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword(AdConfig.keywordCar)
                .addKeyword(AdConfig.keywordFashion)
                .addKeyword(AdConfig.keywordInsurance)
                .addKeyword(AdConfig.keywordSport)
                .addKeyword(AdConfig.keywordHealth)
                .build();

        InterstitialAd.load(
                admobAdManager.activity, AdConfig.admobInterstitialId
                , adRequest, new InterstitialLoadCallback(listener,admobAdManager,adRequest));


    }


    /**
     * Destroys and clears the native ads the AdMob manager holds before loading, so earlier ads
     * are released and the list starts empty for this load.
     */
    public static void loadAdMobNative() {
        AdManager admobAdManager = adManager.getAdMobManager();
        // A new AdDisplay instance is created only to pass to ForwardingAdListener.
        AdDisplay adDisplay = new AdDisplay();
        for (NativeAd nativeAd : admobAdManager.nativeAds
        ) {
            nativeAd.destroy();
        }
        admobAdManager.nativeAds.clear();

        AdLoader adLoader = new AdLoader.Builder(admobAdManager.activity, AdConfig.admobNativeId)
                .forNativeAd(new NativeAdListener(admobAdManager))
                .withAdListener(
                        new ForwardingAdListener(adDisplay, 0)
                )
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The native request is a plain AdRequest without the AdConfig keywords.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates a fresh StartAppAd from the holder's context on every call and stores it and its
     * callback on the holder, replacing earlier ones. The callback is stored after loadAd has been
     * started.
     */
    public static void loadStartAppInterstitial() {
        AdManagerHolder startAppAdManager = (AdManagerHolder) adManager.startApp;
        Objects.requireNonNull(startAppAdManager);

        AdCallback listener = new AdCallback(2);

        StartAppAd startAppAd = new StartAppAd((Context) startAppAdManager.context);
        startAppAdManager.startApp = startAppAd;
        startAppAd.loadAd(new StartAppInterstitialListener(listener));
        startAppAdManager.startAppCallback = listener;
    }

    /**
     * Starts two independent single-ad StartApp native loads that share one AppSetupFunction
     * listener. The trailing 0 and 1 tell the two StartAppNativeListener instances apart, and
     * automatic bitmap download is off for both.
     */
    public static void loadStartAppNative() {
            AdManagerHolder startAppAdManager = (AdManagerHolder) adManager.startApp;
            Objects.requireNonNull(startAppAdManager);
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
            final AppSetupFunction listener = new AppSetupFunction(0);

            nativeAdPreferences
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(false)
                    .setPrimaryImageSize(3);

            StartAppNativeAd startAppNativeAd = new StartAppNativeAd((Context) startAppAdManager.context);
            startAppNativeAd.loadAd(nativeAdPreferences,
                    new StartAppNativeListener( startAppAdManager,
                            startAppNativeAd, listener, 0)
            );

            // A new preferences object, so the second request is built from defaults rather than
            // on top of the first one's settings.
            nativeAdPreferences = new NativeAdPreferences();
            nativeAdPreferences
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(false)
                    .setPrimaryImageSize(4)
                    .setSecondaryImageSize(1);

            startAppNativeAd =
                    new StartAppNativeAd((Context) startAppAdManager.context);
            startAppNativeAd
                    .loadAd(nativeAdPreferences,
                            new StartAppNativeListener( startAppAdManager,
                                    startAppNativeAd, listener, 1)
                    );
    }

    /**
     * Loads an ad of the given type from the network that follows `network` in
     * AdConfig.networkOrder. With the default order, "APPLOVIN" loads from ADMOB and "UNITY" from
     * STARTAPP. Nothing happens if `network` is not in the list, is last, or is followed by an
     * empty entry.
     */
    public static void showAd(AdType type,String network, LinearLayoutCompat banner,int flags) {
        // bit 4 marks the banner argument as left out
        if ((flags & 4) != 0) {
            // The recursive calls below pass 12, which includes this bit. They request only NATIVE
            // or REWARDED, which never read the banner.
            banner = null;
        }

        int index =0;
        for (String name : AdConfig.networkOrder) {

            // Incrementing before the match test makes index the successor's position.
            index++;
            if (Objects.equals(name, network) && index < AdConfig.networkOrder.size()
                    && AdConfig.networkOrder.get(index).length() > 0) {

                switch (AdConfig.networkOrder.get(index)) {

                    case "ADMOB":
                        switch (type) {
                            case BANNER:
                                // Banner loads need a container; requireNonNull throws
                                // NullPointerException when it was dropped by the flag or passed
                                // as null.
                                Objects.requireNonNull(banner);
                                AdDisplay.loadAdMobBanner(banner);
                                break;
                            case INTERSTITIAL:
                                AdDisplay.loadAdMobInterstitial();
                                break;
                            case NATIVE:
                                AdDisplay.loadAdMobNative();
                                break;
                            case REWARDED:
                                // AdMob has no rewarded path here, so the request ends.
                                break;
                        }
                        break;

                    case "STARTAPP":
                        switch (type) {
                            case BANNER:
                                Objects.requireNonNull(banner);
                                AdDisplay.loadStartAppBanner(banner);
                                break;
                            case INTERSTITIAL:
                                AdDisplay.loadStartAppInterstitial();
                                break;
                            case NATIVE:
                                AdDisplay.loadStartAppNative();
                                break;
                            case REWARDED:
                                // Hands the rewarded request to the successor of STARTAPP. In the
                                // default order STARTAPP is last, so that call finds no successor
                                // and returns.
                                AdDisplay.showAd(AdType.REWARDED,"STARTAPP",null, 12);
                                break;
                        }
                        break;

                    case "UNITY":
                        switch (type) {
                            case BANNER:
                                Objects.requireNonNull(banner);
                                AdDisplay.loadUnityBanner(banner);
                                break;
                            case INTERSTITIAL:
                                AdDisplay.loadUnityInterstitial();
                                break;

                            case NATIVE:
                                // Unity has no native loader here, so the request passes to the
                                // successor of UNITY, which is STARTAPP in the default order, and
                                // its native loader runs.
                                AdDisplay.showAd(AdType.NATIVE,"UNITY",null, 12);
                                break;

                            case REWARDED:
                                AdDisplay.loadUnityRewarded();
                                break;

                            default:
                                // Reached only by a type value outside the four handled above.
                                throw new NoWhenBranchMatchedException();
                        }
                        break;

                }
                // Stops after the first match, so a repeated network name cannot trigger a second
                // load.
                break;
            }
        }
    }

    /**
     * Loads a Unity interstitial only once the SDK reports initialization; otherwise the error
     * goes straight to the callback. UnityRewardedCallback receives the load result, while a
     * UnityInterstitialCallback over the same listener is stored on the manager after the load
     * starts.
     */
    private static void loadUnityInterstitial() {

        final AdCallback listener = new AdCallback(3);

        UnityAdsManager unityAdsManager = adManager.getUnityManager();

        if(!SdkProperties.isInitialized())
            listener.onError("unity sdk not initialized");
        else {
            UnityAds.load(AdConfig.unityInterstitialPlacement,
                    new UnityRewardedCallback(listener, unityAdsManager));
            unityAdsManager.listener = new UnityInterstitialCallback(listener, unityAdsManager);
        }


    }

    /**
     * Passes a rewarded request to the network after UNITY, which is STARTAPP in the default order
     * and which then finds no successor.
     */
    public static void fallbackToRewarded(String err) {
        showAd(AdType.REWARDED,"UNITY",null, 12);
    }

    /**
     * Loads the Unity rewarded placement, or falls back through fallbackToRewarded when the SDK is
     * not initialized.
     */
    private static void loadUnityRewarded() {

        UnityAdsManager unityAdsManager = adManager.getUnityManager();

        if(!SdkProperties.isInitialized())
            fallbackToRewarded("unity sdk not initialized");
        else UnityAds.load(
                AdConfig.unityRewardedPlacement,
                new UnityRewardedLoadListener(unityAdsManager,new AdDisplay()));

    }


}
