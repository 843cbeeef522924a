// Stand-in for the Kaijia banner (an ad service that is not rebuilt): every load ends in onFailed.
package com.kaijia.adsdk.Tools;

import android.app.Activity;

import com.kaijia.adsdk.Interface.BannerListener;

public class Banner {
    private final BannerListener listener;

    public Banner(Activity activity, String adId, BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onFailed("no ad");
    }

    public void destroy() {
    }
}
