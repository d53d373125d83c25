/*
 * Central settings that AdDisplay reads each time it loads an ad: unit IDs, SDK keys, placements,
 * request keywords and the network fallback order; most fields are non-final statics, so a changed
 * value applies to the next load.
 */
package ads;

import java.util.Arrays;
import java.util.List;

public abstract class AdConfig {

    public static final String emptyKey="";

    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String admobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String admobAppOpenId = "ca-app-pub-3940256099942544/3419835294";

    public static final String appLovinSdkKey = "YOUR_APPLOVIN_SDK_KEY";
    public static String startAppId = "1234567";
    /**
     * Empty by default, so loadStartAppBanner does nothing until an ID is set.
     */
    public static String startAppBannerId = "";

    public static String unitySdkKey = "YOUR_UNITY_SDK_KEY";
    public static String unityInterstitialPlacement = "Android_Interstitial";
    public static final String unityRewardedPlacement = "Android_Rewarded";
    public static String unityBannerPlacement = "Android_Banner";

    public static int interstitialInterval = 5;
    public static String keywordCar = "car";
    public static String keywordFashion = "fashion";
    public static String keywordInsurance = "insurance";
    public static String keywordSport = "sport";
    public static String keywordHealth = "health";

    /**
     * Fixed-size list from Arrays.asList: entries can be replaced but not added or removed, and an
     * empty entry ends the fallback chain.
     */
    public static List<String> networkOrder = Arrays.asList("APPLOVIN", "ADMOB"
            , "UNITY", "STARTAPP");
}
