package testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import ads.AdConfig;
import ads.AdDisplay;

/**
 * An AppTestCase for the ads: the AdConfig settings a test changes, the ad stand-ins' failLoads
 * switches and AdDisplay's static state are put back after each test.
 */
public abstract class AdTestCase extends AppTestCase {
    private final Map<Field, Object> savedConfig = new HashMap<>();

    @Before
    public void saveAdConfig() throws IllegalAccessException {
        for (Field field : AdConfig.class.getDeclaredFields()) {
            if (!Modifier.isFinal(field.getModifiers())) savedConfig.put(field, field.get(null));
        }
    }

    @After
    public void resetAdState() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) entry.getKey().set(null, entry.getValue());
        MobileAds.failLoads = false;
        AppLovinSdk.failLoads = false;
        UnityAds.failLoads = false;
        StartAppAd.failLoads = false;
        AdDisplay.adManager = null;
        AdDisplay.listener = null;
    }
}
