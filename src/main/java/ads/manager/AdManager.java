/*
 * Shared per-activity state for AdMob ads and consent, written by the listeners in this package:
 * InterstitialLoadCallback stores interstitialAd, InterstitialCallback clears it once shown or on
 * a show failure, and NativeAdListener appends to nativeAds and runs consentCallback.
 */
package ads.manager;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the AdMob interstitial, the loaded native ads and the consent state for one activity.
 */
public final class AdManager {

    public final Activity activity;
    public ConsentInformation consentInfo;
    public ConsentForm consentForm;
    /**
     * Only grows here: each delivered native ad is appended, with no removal or limit.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public Function0 consentCallback;
    /**
     * Null whenever no loaded interstitial is waiting, including after a show, a failed show or a
     * failed load.
     */
    public InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
