/*
 * One object serves as three listeners for an AdManager. Each delivered native ad is appended to
 * the manager's nativeAds list. A failure either to update consent information or to load the
 * consent form runs the manager's consentCallback, if one is set, so the caller continues as it
 * would after consent is done. The FormError itself is ignored.
 */
package ads.manager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Collects each delivered [NativeAd] into [AdManager.nativeAds]. */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final AdManager host;

    public NativeAdListener(AdManager adManager) {
        this.host = adManager;
    }

    @Override  // OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        Function0 consentCallback = this.host.consentCallback;
        if (consentCallback != null) consentCallback.invoke();
    }

    @Override  // OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Function0 consentCallback = this.host.consentCallback;
        if (consentCallback != null) consentCallback.invoke();
    }

    @Override  // OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "ad");
        if (Timber.treeCount() > 0) {
            Timber.d("native ad loaded");
        }
        // Appends without checking for duplicates; the list keeps every ad delivered.
        this.host.nativeAds.add(nativeAd);
    }
}
