/*
 * Checks the adapters that turn ad SDK callbacks into calls on the app's own listeners.
 * ForwardingAdListener serves the banner and Max holders, FullScreenCallbackWrapper serves four
 * full-screen target kinds, and InterstitialLoadCallback handles load results. Each test triggers
 * some callbacks through SDK calls and the rest by hand. It then compares the ordered event list
 * that the Recorders built.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.InterstitialResultHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ads.banner.BannerHolder;
import ads.manager.ForwardingAdListener;
import ads.manager.InterstitialLoadCallback;
import ads.max.MaxAdHolder;
import app.ads.callback.FullScreenCallbackWrapper;
import clickable.ClickableAdHolder;
import clickable.ClickableAdListener;
import clickable.ClickableAdSession;
import fullscreen.FullScreenAdHolder;
import fullscreen.FullScreenAdSession;
import testsupport.AdTestCase;

public class AdCallbackAdaptersTest extends AdTestCase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every Recorder in a test shares this list, so the order across holders is checked as one
     * sequence.
     */
    private final List<String> events = new ArrayList<>();

    /** Records every event it is told, for the holders of all kinds. */
    private final class Recorder implements BannerHolder.Listener, MaxAdHolder.Listener, ClickableAdListener {
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdImpression() { events.add("impression"); }
        /**
         * Code and message are joined with spaces so a failure compares as one string.
         */
        public void onAdFailedToLoad(int code, String error) { events.add("failed " + code + " " + error); }
        public void onAdFailedToShow(int code, String error) { events.add("not shown " + code + " " + error); }
    }

    @Test
    public void forwardingAdListenerHandsAdMobEventsToBannerAndMaxHolders() {
        BannerHolder banner = new BannerHolder(new Recorder());
        // Adds a second load listener to the banner holder, and the expected list shows it runs
        // right after the holder's own onAdLoaded.
        banner.loadedListener = () -> events.add("loaded listener");
        ForwardingAdListener bannerListener = new ForwardingAdListener(banner, 1);
        ForwardingAdListener maxListener = new ForwardingAdListener(new MaxAdHolder(new Recorder()), 2);
        AdView adView = new AdView(context);
        adView.setAdListener(bannerListener);
        adView.loadAd(new AdRequest.Builder().build());
        // The first banner load gives two events: "loaded" and "loaded listener".
        waitFor(() -> events.size() == 2);

        // From here loads fail, and the two failing loads together add one failure entry, raising
        // the count to three.
        MobileAds.failLoads = true;
        adView.loadAd(new AdRequest.Builder().build());
        new AdLoader.Builder(context, "unit").withAdListener(maxListener).build().loadAd(new AdRequest.Builder().build());
        waitFor(() -> events.size() == 3);
        // Open, click and close are called directly, and the expected list shows each holder
        // receives all three in this order.
        for (ForwardingAdListener listener : List.of(bannerListener, maxListener)) {
            listener.onAdOpened();
            listener.onAdClicked();
            listener.onAdClosed();
        }
        // The failure text is built from the SDK error as "Code: 3 Message: No fill.".
        assertEquals(List.of("loaded", "loaded listener", "failed 3 Code: 3 Message: No fill.",
                "opened", "clicked", "closed", "opened", "clicked", "closed"), events);
    }

    @Test
    public void fullScreenCallbackWrapperHandsEventsToTheAdObjectOfItsKind() {
        // Index kind - 1 picks the target: kind 1 is FullScreenAdHolder, 2 FullScreenAdSession, 3
        // ClickableAdHolder and 4 ClickableAdSession.
        Object[] targets = {new FullScreenAdHolder(new Recorder()), new FullScreenAdSession(new Recorder()),
                new ClickableAdHolder(new Recorder()), new ClickableAdSession(new Recorder())};
        for (int kind = 1; kind <= 4; kind++) {
            FullScreenCallbackWrapper callback = new FullScreenCallbackWrapper(targets[kind - 1], kind);
            InterstitialAd ad = new InterstitialAd();
            ad.setFullScreenContentCallback(callback);
            // Showing the ad makes the SDK report opened and then closed through the wrapper.
            ad.show(null);
            waitFor(() -> events.contains("closed"));
            callback.onAdImpression();
            callback.onAdClicked();
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "busy"));
            List<String> expected = new ArrayList<>(List.of("opened", "closed", "impression"));
            // Only kinds 3 and 4 record the click, so onAdClicked adds nothing for kinds 1 and 2.
            if (kind >= 3) expected.add("clicked");
            expected.add("not shown 1 Code: 1 Message: busy");
            assertEquals("kind " + kind, expected, events);
            // Clearing keeps each kind's check separate, and the wait on "closed" above depends on
            // it.
            events.clear();
        }
    }

    @Test
    public void interstitialLoadCallbackKind1HandsTheResultToItsHolder() {
        InterstitialResultHolder holder = new InterstitialResultHolder();
        InterstitialAd.load(context, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(holder, "unit", "request 1"));
        // Success fills holder.ad along with the unit id and request id given to the callback.
        waitFor(() -> holder.ad != null);
        assertEquals("unit", holder.adUnitId);
        assertEquals("request 1", holder.requestId);

        MobileAds.failLoads = true;
        InterstitialAd.load(context, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(holder, "unit", "request 2"));
        // The failure stores the error with code 3 and takes the second callback's request id.
        waitFor(() -> holder.error != null);
        assertEquals(3, holder.error.getCode());
        assertEquals("request 2", holder.requestId);
    }
}
