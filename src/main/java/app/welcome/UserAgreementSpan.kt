package app.welcome

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorvato.renviro.R
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls

/**
 * A 《用户使用协议》 link in the privacy dialogs' texts: opens the agreement page, drawn
 * like the links of the first text.
 */
class UserAgreementSpan(private val dialog: Dialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityWebView.start(dialog.context, "用户使用协议", AppUrls.USER_AGREEMENT)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.resources.getColor(R.color.app_green)
        ds.isFakeBoldText = true
    }
}
