/*
 * Handles events for one AdMob AdView. On load it makes the container visible and places the
 * AdView inside it. On a load failure it passes a code-and-message string to the error callback.
 * Clicks, closes and opens are only logged, and only when a Timber tree is planted.
 */
package ads.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.BannerCallback;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Shows the loaded AdMob banner in its container and reports load errors to the callback. */
public final class BannerAdListener extends AdListener {
    public final BannerCallback callback;
    public final LinearLayoutCompat container;
    public final AdView adView;

    /**
     * The ads.BannerAdListener argument is stored as a BannerCallback, so it only needs
     * onBannerError for this class.
     */
    public BannerAdListener(LinearLayoutCompat container, AdView adView, ads.BannerAdListener bannerErrorListener) {
        super();
        this.container = container;
        this.adView = adView;
        this.callback = bannerErrorListener;
    }

    @Override
    public final void onAdClicked() {
        if (Timber.treeCount() > 0) {
            Timber.d("banner ad clicked");
        }
    }

    @Override
    public final void onAdClosed() {
        if (Timber.treeCount() > 0) {
            Timber.d("banner ad closed");
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        if (Timber.treeCount() > 0) {
            Timber.e("banner ad failed to load: " + loadAdError.getMessage());
        }
        // The code and message are joined with one space; for example, code 2 with message
        // "Network error" gives "2 Network error".
        this.callback.onBannerError(loadAdError.getCode() + " " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded() {
        if (Timber.treeCount() > 0) {
            Timber.d("banner ad loaded");
        }
        Intrinsics.checkNotNullParameter(this.container, "<this>");
        // The container is revealed before the banner is attached.
        this.container.setVisibility(View.VISIBLE);
        // Clears earlier children, including this adView after an earlier load, because addView
        // throws when the view already has a parent.
        this.container.removeAllViews();
        // MATCH_PARENT both ways, so the banner fills the container in both directions.
        this.container.addView(this.adView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onAdOpened() {
        if (Timber.treeCount() > 0) {
            Timber.d("banner ad opened");
        }
    }
}
