/*
 * Checks the app-open ad cycle held by the application's AppOpenManager. Starting SplashActivity
 * fetches an ad and enables showing. Within 200 ms of main-looper time, a different ad takes its
 * place and no ad is left marked as showing.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aibangdev.myadslibrary.adsmanager.admob.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.soltevik.glitter.App;
import com.soltevik.glitter.presentation.main.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AdTestCase;

public class AppOpenAdTest extends AdTestCase {
    @Test
    public void theLoadedConfigFetchesAnAppOpenAdThatIsShownThenFetchedAgain() {
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> manager.appOpenAd != null);
        assertTrue(manager.showEnabled);
        AppOpenAd first = manager.appOpenAd;

        // The assertions below require the first ad to be replaced within these 200 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> manager.appOpenAd != null);
        assertNotSame(first, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
