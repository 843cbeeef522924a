package app.welcome

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorvato.renviro.R
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls

/**
 * A 《隐私政策》 link in the privacy dialogs' texts: opens the privacy policy page, drawn
 * like the links of the first text.
 */
class PrivacyPolicySpan(private val dialog: Dialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityWebView.start(dialog.context, "隐私政策", AppUrls.PRIVACY_AGREEMENT)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.resources.getColor(R.color.app_green)
        ds.isFakeBoldText = true
    }
}
