/*
 * Listens to one StartAppNativeAd load. On receipt it copies that object's native ads into one of
 * two fields of startAppManager, chosen by kind. The assignment replaces any earlier list rather
 * than adding to it. On failure it sends a fixed message to the callback, with the same result for
 * either kind. A receipt does not call the callback.
 */
package ads.manager;

import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.AppSetupFunction;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Stores received StartApp native ads in one of two lists of {@code startAppManager}, chosen by {@code kind}. */
public final class StartAppNativeListener implements AdEventListener {
    public final StartAppNativeAd nativeAd;
    public final AdManagerHolder startAppManager;
    public final Function1 callback;
    /**
     * kind 0 stores received ads in startAppManager.maxManagerOrNativeAds and any other value in
     * startAppManager.preferencesOrNativeAds. Failure handling is the same for both.
     */
    public final int kind;

    /**
     * The AppSetupFunction is stored as a Function1, so it is invoked with the one failure message
     * string.
     */
    public StartAppNativeListener(AdManagerHolder startAppManager, StartAppNativeAd nativeAd, AppSetupFunction callback, int kind) {
        this.kind = kind;
        this.startAppManager = startAppManager;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        switch (this.kind) {
            case 0: {
                if (Timber.treeCount() > 0) {
                    Timber.d("startapp native failed to received");
                }
                this.callback.invoke("startapp native failed to received");
                return;
            }
            default: {
                if (Timber.treeCount() > 0) {
                    Timber.d("startapp native failed to received");
                }
                this.callback.invoke("startapp native failed to received");
                return;
            }
        }
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(ad, "ad");
                if (Timber.treeCount() > 0) {
                    Timber.d("startapp native received");
                }
                // Reads the ads from the StartAppNativeAd given to the constructor, not from the
                // Ad passed to this method.
                this.startAppManager.maxManagerOrNativeAds = this.nativeAd.getNativeAds();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(ad, "ad");
                if (Timber.treeCount() > 0) {
                    Timber.d("startapp native received");
                }
                this.startAppManager.preferencesOrNativeAds = this.nativeAd.getNativeAds();
                return;
            }
        }
    }
}
