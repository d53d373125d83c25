/*
 * Checks interstitial pacing and fallback through FavoriteActivity.showAd. With an interval of 2,
 * one call shows an ad and runs its action afterwards, the next runs its action at once, and the
 * one after waits for an ad again. When every network fails, the action runs at once; when
 * StartApp has a ready ad, that ad is shown and reloaded. Show failures and a missing manager
 * still run the action.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ads.manager.AdManagerHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.FavoriteActivity;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import ads.callback.AdCallback;
import ads.manager.AdManager;
import ads.manager.InterstitialCallback;
import ads.manager.MaxAdsManager;
import ads.manager.MaxInterstitialListener;
import app.photo.PhotoActionRunnable;
import testsupport.AdTestCase;

public class InterstitialAdTest extends AdTestCase {
    /**
     * A one-element array, so lambdas can raise the count.
     */
    private final int[] ran = {0};

    @Before
    public void admobFirst() {
        // Each test starts with AdMob first in the order.
        AdConfig.networkOrder = Arrays.asList("ADMOB", "APPLOVIN", "UNITY", "STARTAPP");
    }

    @Test
    public void anInterstitialEveryIntervalClicksThenTheActionRunsAndTheAdReloads() {
        AdConfig.interstitialInterval = 2;
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        waitFor(() -> AdDisplay.adManager.getAdMobManager().interstitialAd != null);
        InterstitialAd first = AdDisplay.adManager.getAdMobManager().interstitialAd;
        Photo photo = new Photo("p1", "Nature", "2024", "http://x/1200x/p1.jpg", "http://x/474x/p1.jpg", false);

        activity.showAd(new PhotoActionRunnable(activity, photo, 0), false);
        // No activity has started yet, because the photo action waits for the ad to close.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        waitFor(() -> AdDisplay.adManager.getAdMobManager().interstitialAd != null);
        // A new interstitial replaced the first, so the ad was shown and reloaded before the
        // viewer started.
        assertNotSame(first, AdDisplay.adManager.getAdMobManager().interstitialAd);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the photo's album as an extra.
        assertEquals("Nature", viewer.getStringExtra("album"));

        // With interval 2 this call runs its action at once (count 1), and the next call waits for
        // an ad before bringing the count to 2.
        activity.showAd(() -> ran[0]++, false);
        assertEquals(1, ran[0]);
        activity.showAd(() -> ran[0]++, false);
        assertEquals(1, ran[0]);
        waitFor(() -> ran[0] == 2);
    }

    @Test
    public void withoutLoadedAdsTheNextNetworksAreAskedInTurnAndAfterTheLastTheActionRunsAtOnce() {
        MobileAds.failLoads = true;
        AppLovinSdk.failLoads = true;
        UnityAds.failLoads = true;
        StartAppAd.failLoads = true;
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Waits until StartApp, last in the order, holds an ad object.
        waitFor(() -> ((AdManagerHolder) AdDisplay.adManager.startApp).startApp != null);
        // The action runs before showAd returns because no network has a loaded ad.
        activity.showAd(() -> ran[0]++, true);
        assertEquals(1, ran[0]);

        StartAppAd.failLoads = false;
        AdDisplay.adManager = null;
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        AdManagerHolder startApp = (AdManagerHolder) AdDisplay.adManager.startApp;
        // This time the StartApp ad must be ready before showAd is called.
        waitFor(() -> startApp.startApp != null && ((StartAppAd) startApp.startApp).isReady());
        Object shown = startApp.startApp;
        activity.showAd(() -> ran[0]++, true);
        // The count stays 1 from the first half because the action now waits for the StartApp ad
        // to close.
        assertEquals(1, ran[0]);
        // After the ad closes, the action runs and a new, ready StartApp ad replaces the shown
        // one.
        waitFor(() -> ran[0] == 2 && startApp.startApp != shown && ((StartAppAd) startApp.startApp).isReady());
    }

    @Test
    public void anAdThatFailsToShowOrAShowWithoutManagersStillRunsTheAction() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        AdManager admob = AdDisplay.adManager.getAdMobManager();
        waitFor(() -> admob.interstitialAd != null);
        InterstitialAd failed = admob.interstitialAd;
        // Failure paths run the action pending in AdDisplay.listener.
        AdDisplay.listener = () -> ran[0]++;
        new InterstitialCallback(new AdCallback(0), admob, new AdRequest.Builder().build())
                .onAdFailedToShowFullScreenContent(new AdError(1, "busy"));
        assertEquals(1, ran[0]);
        waitFor(() -> admob.interstitialAd != null && admob.interstitialAd != failed);

        MaxAdsManager max = (MaxAdsManager) AdDisplay.adManager.maxManagerOrNativeAds;
        // The Max display failure also runs the pending action, which brings the count to 2.
        new MaxInterstitialListener(new AdCallback(1), max).onAdDisplayFailed(new MaxAd("unit"), new MaxError(-1, "busy"));
        assertEquals(2, ran[0]);

        AdDisplay.adManager = null;
        // With no manager, showAd still runs the action at once and leaves a new manager in
        // AdDisplay.
        activity.showAd(() -> ran[0]++, true);
        assertEquals(3, ran[0]);
        assertNotNull(AdDisplay.adManager);
    }
}
