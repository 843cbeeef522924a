// Stand-in for the Kaijia banner listener (an ad service that is not rebuilt).
package com.kaijia.adsdk.Interface;

import android.view.View;

public interface BannerListener {
    void onAdReady(View bannerView);

    void onFailed(String message);
}
