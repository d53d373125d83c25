// Stand-in for Unity Ads' SdkProperties: whether UnityAds.initialize has run.
package com.unity3d.services.core.properties;

public class SdkProperties {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
