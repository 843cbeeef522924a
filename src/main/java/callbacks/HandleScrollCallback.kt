package callbacks

import android.view.View
import com.quasalor.subtitle.view.SubtitleView

/**
 * The user dragged the subtitle list: stop centring the current line and show the recover button.
 */
class HandleScrollCallback(@JvmField val view: SubtitleView, @JvmField val mode: Int) : () -> Unit {
    override fun invoke() {
        view.canScroll = false
        view.recoverView.visibility = View.VISIBLE
    }
}
