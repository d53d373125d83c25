/*
 * Routes AdMob AdListener events by kind. Kind 0 only reacts to load failures, by reporting a
 * native-ad failure to AdDisplay. Kinds 1 and 2 cast target to a BannerHolder or a MaxAdHolder and
 * forward each event to that holder's listener. On a load, the holder's optional loadedListener is
 * also told. Events a kind does not handle fall through to the base AdListener.
 */
package ads.manager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AdDisplay;
import ads.AdType;
import ads.banner.BannerHolder;
import ads.listener.AdLoadedListener;
import ads.max.MaxAdHolder;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles AdMob {@link AdListener} events by {@code kind}: reports native-ad load failures,
 * or forwards each event to the listener of a banner or MAX holder.
 */
public final class ForwardingAdListener extends AdListener {
    /**
     * 0 for native-ad failure reporting, where target is not read; 1 needs a BannerHolder target
     * and 2 a MaxAdHolder target, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ForwardingAdListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 1:
                ((BannerHolder) target).listener.onAdClicked();
                return;
            case 2:
                ((MaxAdHolder) target).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 1:
                ((BannerHolder) target).listener.onAdClosed();
                return;
            case 2:
                ((MaxAdHolder) target).listener.onAdClosed();
                return;
            default:
                super.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                if (Timber.treeCount() > 0) {
                    Timber.d("native ad failed to load: " + loadAdError.getMessage());
                }
                Intrinsics.checkNotNullExpressionValue(loadAdError.getMessage(), "getMessage(...)");
                // The message is checked for null but not passed on; the report carries only the
                // native type, the network string, a null argument and the constant.
                AdDisplay.showAd(AdType.NATIVE, "ADMOB", null, 12);
                return;
            case 2:
                ((MaxAdHolder) target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                // Kind 1 has no case here, so for a banner holder a load failure reaches only the
                // base class.
                super.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 1:
                BannerHolder bannerHolder = (BannerHolder) target;
                bannerHolder.listener.onAdLoaded();
                // The holder's own listener is always told first; loadedListener is optional and
                // is skipped when null.
                AdLoadedListener adLoadedListener = bannerHolder.loadedListener;
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                    return;
                }
                return;
            case 2:
                MaxAdHolder maxAdHolder = (MaxAdHolder) target;
                maxAdHolder.listener.onAdLoaded();
                AdLoadedListener adLoadedListener2 = maxAdHolder.loadedListener;
                if (adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                    return;
                }
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 1:
                ((BannerHolder) target).listener.onAdOpened();
                return;
            case 2:
                ((MaxAdHolder) target).listener.onAdOpened();
                return;
            default:
                super.onAdOpened();
        }
    }
}
