/*
 * Handles StartApp banner events: a received banner is only logged, and only when a Timber tree is
 * planted. A banner that was not received becomes a fixed message for the BannerCallback.
 */
package ads.manager;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

import ads.BannerCallback;
import timber.log.Timber;

/** Reports a StartApp banner that was not received to the callback. */
public final class StartAppBannerListener implements BannerListener {
    public final BannerCallback callback;

    public StartAppBannerListener(BannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveAd(View banner) {
        if (Timber.treeCount() > 0) {
            Timber.d("startapp banner received");
        }
    }

    @Override
    public final void onFailedToReceiveAd(View banner) {
        callback.onBannerError("startapp banner not received");
    }
}
