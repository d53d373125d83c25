// Stand-in for Unity Ads' BannerView: a plain placeholder view showing "Ad".
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends TextView {
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setText("Ad");
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Reports loaded (or, when UnityAds.failLoads is set, no fill) later on the main thread. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UnityAds.failLoads) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            else listener.onBannerLoaded(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);
    }
}
