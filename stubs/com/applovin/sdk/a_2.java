// Stand-in for an AppLovin SDK internal (obfuscated a_2): a(key, context) starts the initialisation configuration builder.
package com.applovin.sdk;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static AppLovinSdkInitializationConfiguration.Builder a(String sdkKey, Context context) {
        return new AppLovinSdkInitializationConfiguration.Builder(sdkKey);
    }
}
