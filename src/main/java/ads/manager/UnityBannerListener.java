/*
 * Handles Unity banner load results for one container. A loaded banner makes the container
 * visible. A failed banner is taken out of the container, and its error text goes to the
 * BannerCallback.
 */
package ads.manager;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import ads.BannerCallback;
import timber.log.Timber;

/** Reveals the container when the Unity banner loads; a failed banner is removed and reported. */
public final class UnityBannerListener implements BannerView.IListener {
    public final LinearLayoutCompat container;
    public final BannerCallback callback;

    public UnityBannerListener(LinearLayoutCompat container, BannerCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void onBannerLoaded(BannerView banner) {
        if (Timber.treeCount() > 0) {
            Timber.d("unity banner loaded");
        }
        // Visibility changes only here, so after a failure the container keeps whatever visibility
        // it had before.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
        container.removeView(banner);
        callback.onBannerError("unity banner failed to load: " + errorInfo.errorMessage);
    }
}
