/*
 * Listens to one AppLovin MAX banner. A successful load makes the container visible. A failed load
 * sends one message string, built from the ad unit id, error code and error message, to the stored
 * callback. Clicks, expands, collapses, displays, display failures and hides are only logged, when
 * a Timber tree is planted. No event here hides the container again, so once it is shown it stays
 * visible as far as this listener is concerned.
 */
package ads.manager;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import ads.BannerCallback;
import ads.BannerAdListener;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Reveals the banner container on AppLovin MAX load; load errors are forwarded. */
public final class MaxBannerListener implements MaxAdViewAdListener {
    public final LinearLayoutCompat container;
    public final BannerCallback callback;

    /**
     * The listener is stored as a BannerCallback and told through it when a load fails.
     */
    public MaxBannerListener(LinearLayoutCompat container, BannerAdListener bannerErrorListener) {
        this.container = container;
        this.callback = bannerErrorListener;
    }

    @Override  // MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner clicked");
        }
    }

    @Override  // MaxAdViewAdListener
    public final void onAdCollapsed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner collapsed");
        }
    }

    @Override  // MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner failed to display");
        }
    }

    @Override  // MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner displayed");
        }
    }

    @Override  // MaxAdViewAdListener
    public final void onAdExpanded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner expanded");
        }
    }

    @Override  // MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner hidded");
        }
    }

    @Override  // MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        // Three parts joined by single spaces, in the order id, code, message; for example, unit
        // "u1" with code 3 and message "No fill" gives "u1 3 No fill". Unlike the other events, a
        // failure is not logged.
        this.callback.onBannerError((adUnitId + ' ' + error.getCode()) + ' ' + error.getMessage());
    }

    @Override  // MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        if (Timber.treeCount() > 0) {
            Timber.d("applovin banner loaded");
        }
        Intrinsics.checkNotNullParameter(this.container, "<this>");
        // The container is only revealed here; no view is added to it.
        this.container.setVisibility(View.VISIBLE);
    }
}
