package s1

import com.anythink.banner.api.ATBannerView

/** The banner of each bannered screen, keyed by the screen's hashCode. */
object BannerCache {
    val banners = HashMap<Int, ATBannerView>()
}
