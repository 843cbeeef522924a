/*
 * A click span that passes clicks to listener and draws in linkColor, or in the paint's default
 * link color when linkColor is null.
 */
package app.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val listener: (View) -> Unit,
    val linkColor: Int?,
    val underlined: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor ?: ds.linkColor;
        ds.isUnderlineText = underlined
    }
}
