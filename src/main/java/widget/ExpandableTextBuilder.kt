package widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Shows [text] in [textView] collapsed to [maxLine] lines that end with [suffixText] (part of which
 * can carry a coloured click span); [perform] switches between collapsed and the full text.
 */
class ExpandableTextBuilder(val textView: TextView) {
    var text: CharSequence = ""
    var maxLine = 1
    var suffixText = ""
    val transitionSet: TransitionSet? = AutoTransition()

    private var spanStart = 0
    private var spanEnd = 0
    @ColorRes
    private var spanColor = 0
    private var spanClick: View.OnClickListener? = null
    private var expanded = false

    fun setSuffixClickSpan(start: Int, end: Int, @ColorRes color: Int, listener: View.OnClickListener) {
        spanStart = start
        spanEnd = end
        spanColor = color
        spanClick = listener
    }

    fun build() {
        expanded = false
        render()
    }

    fun perform() {
        expanded = !expanded
        (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }
        render()
    }

    private fun render() {
        if (expanded) {
            textView.maxLines = Int.MAX_VALUE
            textView.text = text
        } else {
            textView.text = text
            textView.maxLines = maxLine
            textView.post { collapse() }
        }
    }

    private fun collapse() {
        if (expanded) return
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width <= 0) return
        val paint = textView.paint
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        if (layout.lineCount <= maxLine) return
        val suffixWidth = paint.measureText(suffixText)
        val lineStart = layout.getLineStart(maxLine - 1)
        var end = layout.getLineEnd(maxLine - 1)
        while (end > lineStart && paint.measureText(text, lineStart, end) + suffixWidth > width) end--
        val collapsed = SpannableStringBuilder(text.subSequence(0, end)).append(suffixText)
        val base = collapsed.length - suffixText.length
        if (spanEnd > spanStart && spanEnd <= suffixText.length) {
            collapsed.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    spanClick?.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = textView.context.getColor(spanColor)
                }
            }, base + spanStart, base + spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = collapsed
    }
}
