// Stand-in for StartApp's Banner: a plain placeholder view showing "Ad" that loads itself when created.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

public class Banner extends TextView {
    /** Reports received (or, when StartAppAd.failLoads is set, not received) later on the main thread. */
    public Banner(Context context, BannerListener listener) {
        super(context);
        setText("Ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppAd.failLoads) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }
}
