/*
 * Base activity that inflates a view binding through a supplied function, creates a progress
 * dialog, and fills an optional banner container from the first network in AdConfig.networkOrder.
 * Interstitials go through showAd, which reads and bumps a page-click counter kept in
 * AdPreferences and passes the callback to the matching network manager in the shared static
 * AdDisplay.adManager. Either onCreate or showAd creates that shared manager when it is still
 * null.
 */
package app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import ads.manager.AdManagerHolder;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soltevik.glitter.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdAction;
import ads.AdCallback;
import ads.AdConfig;
import ads.AdDisplay;
import ads.BannerAdListener;
import ads.manager.AdManager;
import ads.manager.MaxAdsManager;
import ads.manager.MaxBannerListener;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import prefs.AdPreferences;

public abstract class BaseAdActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Index into AdConfig.networkOrder; banner and interstitial code both use only the network at
     * this position, so the list must not be empty.
     */
    public static final int DEFAULT_AD_INDEX = 0;

    public ProgressDialog progressLoadingDialog;
    public T binding;
    /**
     * Called in onCreate with the activity's LayoutInflater; its result is cast to T and becomes
     * the content view.
     */
    public final Function1 bindingInflater;

    public BaseAdActivity(final Function1 bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    public final void dismissProgressDialog() {
        // Needs onCreate to have run first, because progressLoadingDialog is null until then.
        if (progressLoadingDialog.isShowing()) progressLoadingDialog.dismiss();
    }

    /**
     * The listener is stored before anything else. With no adManager, this call creates one and
     * runs the listener without an ad.
     */
    public final void showAd(AdCallback listener, boolean forceShow) {
        AdDisplay.listener = listener;
        // With interstitialInterval 3 and a fresh counter, unforced calls read 0, 1, 2, 3 and so
        // take the ad path on the first and fourth call. Every call here adds one to the counter,
        // forced calls included, which shifts that schedule. Without forceShow the modulo is
        // evaluated, so the interval must be nonzero.
        if (AdDisplay.adManager != null) {
            // Unless forced, an interstitial is only shown every interstitialInterval page clicks.
            if (forceShow || (((AdPreferences) AdDisplay.adManager.preferencesOrNativeAds).preferences.getInt("page_clicked_counted", 0) % AdConfig.interstitialInterval == 0)) {
                ((AdPreferences) AdDisplay.adManager.preferencesOrNativeAds).savePageClickCount(((AdPreferences) AdDisplay.adManager.preferencesOrNativeAds).preferences.getInt("page_clicked_counted", 0) + 1);
                // A name matching no case falls through the switch: the counter has already been
                // bumped, yet no ad is shown and the listener is not run here.
                String adNetwork = AdConfig.networkOrder.get(DEFAULT_AD_INDEX);
                switch (adNetwork) {
                    case "ADMOB": {
                        AdManager adMobManager = AdDisplay.adManager.getAdMobManager();
                        InterstitialAd interstitialAd = adMobManager.interstitialAd;
                        // A preloaded AdMob interstitial is shown on the manager's own activity;
                        // otherwise AdDisplay.showInterstitial gets the callback wrapped in an
                        // AdAction.
                        if (interstitialAd != null) {
                            interstitialAd.show(adMobManager.activity);
                            break;
                        }
                        AdDisplay.showInterstitial(new AdAction(listener, 0), "ADMOB");
                        break;
                    }
                    case "UNITY":
                        AdDisplay.adManager.getUnityManager().showInterstitialAd(new AdAction(listener, 2));
                        break;
                    case "APPLOVIN":
                        ((MaxAdsManager) AdDisplay.adManager.maxManagerOrNativeAds).showInterstitial(new AdAction(listener, 3));
                        break;
                    case "STARTAPP":
                        ((AdManagerHolder) AdDisplay.adManager.startApp).showStartAppInterstitial(new AdAction(listener, 1));
                        break;
                }


            } else {
                // The callback runs before the counter is saved, so code inside it that reads the
                // counter still sees the old value.
                listener.run();
                ((AdPreferences) AdDisplay.adManager.preferencesOrNativeAds).savePageClickCount(((AdPreferences) AdDisplay.adManager.preferencesOrNativeAds).preferences.getInt("page_clicked_counted", 0) + 1);
            }
        } else {
            // With no manager yet, this call only creates it and runs the callback; the counter is
            // left unchanged and no ad is shown.
            AdDisplay.adManager = new AdManagerHolder(this);
            listener.run();
        }
    }

    public final void showProgressDialog(String msg) {
        // While the dialog is showing, a new message is ignored rather than replacing the current
        // one.
        if (progressLoadingDialog.isShowing()) return;
        progressLoadingDialog.setMessage(msg);
        progressLoadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Unchecked cast: the inflater must return an instance of T.
        binding = (T) bindingInflater.invoke(layoutInflater);
        setContentView(binding != null ? binding.getRoot() : null);
        progressLoadingDialog = new ProgressDialog(this);

        // Only layouts with a view of id adLayout get a banner; others skip ad setup here,
        // including creation of the manager.
        LinearLayoutCompat adViewContainer = findViewById(R.id.adLayout);
        if (adViewContainer != null) {
            if (AdDisplay.adManager == null) AdDisplay.adManager = new AdManagerHolder(this);
            if (AdDisplay.adManager != null) {
                String adNetwork = AdConfig.networkOrder.get(DEFAULT_AD_INDEX);
                switch (adNetwork) {
                    case "ADMOB":
                        AdDisplay.loadAdMobBanner(adViewContainer);
                        break;
                    case "UNITY":
                        AdDisplay.loadUnityBanner(adViewContainer);
                        break;
                    case "APPLOVIN":
                        // An empty appLovinSdkKey skips the AppLovin banner.
                        if (AdConfig.appLovinSdkKey.length() > 0) {
                            MaxAdsManager maxAdsManager = (MaxAdsManager) AdDisplay.adManager.maxManagerOrNativeAds;
                            BannerAdListener bannerAdListener = new BannerAdListener(adViewContainer, 1);
                            Activity activity = maxAdsManager.activity;
                            maxAdsManager.bannerView = new MaxAdView(AdConfig.appLovinSdkKey, activity);
                            maxAdsManager.bannerView.setListener(new MaxBannerListener(adViewContainer, bannerAdListener));
                            // The adaptive banner height comes back in dp and is converted to
                            // pixels, e.g. 50 dp at density 2 gives 100 px; the view then spans
                            // the full width at that height.
                            int bannerHeightPx = AppLovinSdkUtils.dpToPx(activity,
                                    MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
                            if (maxAdsManager.bannerView != null) {
                                maxAdsManager.bannerView.setLayoutParams(
                                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeightPx));
                            }
                            if (maxAdsManager.bannerView != null) {
                                maxAdsManager.bannerView.setExtraParameter("adaptive_banner", "true");
                            }
                            if (maxAdsManager.bannerView != null) {
                                maxAdsManager.bannerView.setLocalExtraParameter("adaptive_banner_width", 400);
                            }
                            if (maxAdsManager.bannerView != null) {
                                MaxAdFormat adFormat = maxAdsManager.bannerView.getAdFormat();
                                if (adFormat != null) {
                                    AppLovinSdkUtils.Size adaptiveSize = adFormat.getAdaptiveSize(400, activity);
                                    if (adaptiveSize != null) {
                                        adaptiveSize.getHeight();
                                    }
                                }
                            }
                            // The view is attached to the container before loadAd is called.
                            adViewContainer.addView(maxAdsManager.bannerView);
                            if (maxAdsManager.bannerView != null) {
                                maxAdsManager.bannerView.loadAd();
                            }
                        }
                        break;
                    case "STARTAPP":
                        AdDisplay.loadStartAppBanner(adViewContainer);
                        break;
                }
            } else {
                AdDisplay.adManager = new AdManagerHolder(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the destroyed activity's views are not held through binding; binding is null
        // from here on.
        binding = null;
    }
}
