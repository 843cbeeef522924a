package callbacks

import android.view.View
import com.quasalor.subtitle.view.SubtitleView

/**
 * The recover button: follow playback again, hide the button and centre the current line.
 */
class RecoverClickCallback(@JvmField val view: SubtitleView, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.canScroll = true
        view.recoverView.visibility = View.GONE
        if (view.getCurrentPosition() >= 0) {
            view.scrollToCenter(view.getCurrentPosition())
        }
    }
}
