package s1

import android.view.View
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView

/**
 * A banner that has no ad is hidden, the content keeps no room for it, and the app's own loader
 * (loadAd) is asked instead.
 */
class BannerAdListener(
    val loadAd: () -> Unit,
    val banner: ATBannerView,
    val containerView: View
) : ATBannerListener {
    override fun onBannerFailed(error: String) {
        banner.visibility = View.GONE
        containerView.setPadding(0, 0, 0, 0)
        loadAd()
    }
}
