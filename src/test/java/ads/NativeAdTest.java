/*
 * Checks AdMob native ads and consent handling. Each loadAdMobNative keeps one native ad and
 * destroys the one it replaces. When AdMob loads fail, StartApp native ads fill the holder's two
 * lists and the AdMob list ends up empty. Consent update and form load failures each still run the
 * consent callback.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.manager.AdManagerHolder;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.FormError;
import com.soltevik.glitter.presentation.main.FavoriteActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import ads.manager.AdManager;
import ads.manager.NativeAdListener;
import testsupport.AdTestCase;

public class NativeAdTest extends AdTestCase {
    @Test
    public void admobNativeAdsReplaceTheOldOnesAndAFailureFallsBackToStartApp() {
        AdConfig.networkOrder = Arrays.asList("ADMOB", "UNITY", "STARTAPP");
        Robolectric.buildActivity(FavoriteActivity.class).setup();
        // The list is read once, and the waits below rely on the manager changing this same list.
        List<NativeAd> nativeAds = AdDisplay.adManager.getAdMobManager().nativeAds;
        AdDisplay.loadAdMobNative();
        waitFor(() -> nativeAds.size() == 1);
        NativeAd first = nativeAds.get(0);
        AdDisplay.loadAdMobNative();
        waitFor(() -> nativeAds.size() == 1 && nativeAds.get(0) != first);
        // The replaced ad is destroyed, not only removed from the list.
        assertTrue(first.destroyed);

        MobileAds.failLoads = true;
        AdManagerHolder startApp = (AdManagerHolder) AdDisplay.adManager.startApp;
        AdDisplay.loadAdMobNative();
        waitFor(() -> startApp.maxManagerOrNativeAds != null && startApp.preferencesOrNativeAds != null);
        // Each of the two StartApp lists holds one ad.
        assertEquals(1, ((List<?>) startApp.maxManagerOrNativeAds).size());
        assertEquals(1, ((List<?>) startApp.preferencesOrNativeAds).size());
        assertTrue(nativeAds.isEmpty());
    }

    @Test
    public void aFailedConsentUpdateOrFormLoadStillRunsTheConsentCallback() {
        Robolectric.buildActivity(FavoriteActivity.class).setup();
        AdManager admob = AdDisplay.adManager.getAdMobManager();
        int[] ran = {0};
        admob.consentCallback = () -> ran[0]++;
        NativeAdListener listener = new NativeAdListener(admob);
        listener.onConsentInfoUpdateFailure(new FormError("offline"));
        listener.onConsentFormLoadFailure(new FormError("offline"));
        // Each of the two failures ran the callback once.
        assertEquals(2, ran[0]);
    }
}
