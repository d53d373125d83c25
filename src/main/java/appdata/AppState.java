package appdata;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings that the configuration JSON fills in (see AdsResponseHandler).
 */
public final class AppState {
    /** The configuration JSON urls, tried in order; SplashActivity reads them from the resources. */
    public static List<String> adsJsonUrls = new ArrayList<>();
    /** Pins account whose boards (or sections, with sectionMode) hold the albums. */
    public static String username = "";
    public static boolean sectionMode;
    /** Album titles, one page of the home pager each. */
    public static List<String> albumNames = new ArrayList<>();
    /** Below this many cached photos an album fetches more. */
    public static int initPhotoCount = 20;

    private AppState() {
    }
}
