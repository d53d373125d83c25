// Stand-in for StartApp's Ad: the base of its interstitial and native ads.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
