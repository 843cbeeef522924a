// Stand-in for AnyThink's banner listener (com.anythink.banner.api.ATBannerListener), an ad service that is
// not rebuilt: the stand-in banner only ever reports that it has no ad.
package com.anythink.banner.api;

public interface ATBannerListener {
    void onBannerFailed(String error);
}
