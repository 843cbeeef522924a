// Stand-in for AnyThink's banner view (com.anythink.banner.api.ATBannerView), an ad service that is not
// rebuilt: an empty view that shows nothing; loadAd reports no ad to its listener.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onBannerFailed("no ad");
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
