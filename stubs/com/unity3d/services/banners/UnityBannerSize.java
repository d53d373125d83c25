// Stand-in for Unity Ads' UnityBannerSize (a banner's size in dp; Companion.getDynamicSize as Kotlin exposes it).
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    public static final Companion Companion = new Companion();

    public final int width;
    public final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final class Companion {
        public UnityBannerSize getDynamicSize(Context context) {
            return new UnityBannerSize(320, 50);
        }
    }
}
