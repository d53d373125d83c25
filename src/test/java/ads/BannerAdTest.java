/*
 * Checks banner placement in FavoriteActivity's adLayout, which openAdLayout waits to see visible
 * and holding a child. With APPLOVIN first, a MaxAdView fills the layout alone. If that load
 * fails, an AdView takes its place, and if AdMob fails too, a Unity BannerView ends up as the last
 * child.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.FavoriteActivity;
import com.unity3d.services.banners.BannerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AdTestCase;

public class BannerAdTest extends AdTestCase {
    private LinearLayoutCompat openAdLayout() {
        // Each call starts a new activity, so each check sees a new layout.
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        LinearLayoutCompat adLayout = activity.findViewById(R.id.adLayout);
        waitFor(() -> adLayout.getVisibility() == View.VISIBLE && adLayout.getChildCount() > 0);
        return adLayout;
    }

    @Test
    public void theFirstNetworksBannerFillsAdLayout() {
        AdConfig.networkOrder = Arrays.asList("APPLOVIN", "ADMOB", "UNITY", "STARTAPP");
        LinearLayoutCompat adLayout = openAdLayout();
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void aBannerThatFailsToLoadGivesWayToTheNextNetwork() {
        AdConfig.networkOrder = Arrays.asList("APPLOVIN", "ADMOB", "UNITY", "STARTAPP");
        AppLovinSdk.failLoads = true;
        LinearLayoutCompat adLayout = openAdLayout();
        waitFor(() -> adLayout.getChildAt(0) instanceof AdView);
        // Exactly one child remains, so the failed network's view is not left next to the new one.
        assertEquals(1, adLayout.getChildCount());

        // Dropping the shared manager lets the next activity start from a new one.
        AdDisplay.adManager = null;
        MobileAds.failLoads = true;
        LinearLayoutCompat unityLayout = openAdLayout();
        // Only the last child is checked, so earlier views may still be in this layout.
        waitFor(() -> unityLayout.getChildAt(unityLayout.getChildCount() - 1) instanceof BannerView);
    }
}
