package com.lorvato.renviro.base

import android.view.View
import c2.AdLoaderHolder

/** With no ad from the loader, the banner container of the screen is hidden. */
class BannerRefreshCallback(val activity: BaseActivity) : AdLoaderHolder.AdLoadCallback {
    override fun onNoAd() {
        activity.bannerContainer.visibility = View.GONE
    }
}
