// Stand-in for StartApp's NativeAdDetails: one plain native ad.
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
    public final String title = "Ad";
}
