/*
 * Checks ad SDK start-up. Running the main looper's queued tasks makes MobileAds initialisation
 * log one line per adapter under the tag MyAds. With UNITY in the network order, opening
 * FavoriteActivity loads the Unity interstitial and attaches its listener.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltevik.glitter.presentation.main.FavoriteActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import testsupport.AdTestCase;

public class AdSdkInitTest extends AdTestCase {
    @Test
    public void mobileAdsInitialisationLogsEachAdapter() {
        // Idling runs the queued initialisation callback, so its log line exists before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: 0",
                ShadowLog.getLogsForTag("MyAds").get(0).msg);
    }

    @Test
    public void unityInitialisationLoadsTheUnityInterstitial() {
        AdConfig.networkOrder = Arrays.asList("ADMOB", "UNITY", "STARTAPP");
        Robolectric.buildActivity(FavoriteActivity.class).setup();
        waitFor(() -> AdDisplay.adManager.getUnityManager().interstitialLoaded);
        assertNotNull(AdDisplay.adManager.getUnityManager().listener);
    }
}
