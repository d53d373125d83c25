/*
 * Handles a banner load error by logging the message and asking AdDisplay to show a banner into
 * the same container, under the network label that adNetwork picks.
 */
package ads;

import androidx.appcompat.widget.LinearLayoutCompat;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements BannerCallback {

    public final LinearLayoutCompat container;

    /**
     * Set at construction: 0, 1 and 2 each select their own label, and any other value selects the
     * default branch.
     */
    public final int adNetwork;

    public BannerAdListener(LinearLayoutCompat container, int adNetwork) {
        this.adNetwork = adNetwork;
        this.container = container;
    }

    @Override
    public final void onBannerError(String msg) {
        switch (adNetwork) {
            case 0:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (Timber.treeCount() > 0) {
                    Timber.d(msg);
                }
                // The stored container is passed so the replacement banner goes into the same
                // layout, and every branch passes the same trailing 8.
                AdDisplay.showAd(AdType.BANNER, "ADMOB", container, 8);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (Timber.treeCount() > 0) {
                    // Only this branch adds a fixed prefix to the logged message, and each branch
                    // logs only when a Timber tree is planted.
                    Timber.d("Applovin" + msg);
                }
                AdDisplay.showAd(AdType.BANNER, "APPLOVIN", container, 8);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (Timber.treeCount() > 0) {
                    Timber.d(msg);
                }
                AdDisplay.showAd(AdType.BANNER, "STARTAPP", container, 8);
                return;
            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (Timber.treeCount() > 0) {
                    Timber.d(msg);
                }
                AdDisplay.showAd(AdType.BANNER, "UNITY", container, 8);
                return;
        }
    }
}
