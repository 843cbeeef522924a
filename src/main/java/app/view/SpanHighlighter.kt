/*
 * Turns text marked with [h]…[/h] into styled text in which each marked part is bold and in the
 * given color, with the tags removed.
 */
package app.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.setHighlightedText(content: String, @ColorInt color: Int) {
    text = applyHighlightTags(color, content)
}

/**
 * Returns content unchanged unless both tags appear somewhere in it. Example: "a[h]b[/h]c" becomes
 * "abc" with "b" bold and colored.
 */
fun applyHighlightTags(@ColorInt color: Int, content: String): CharSequence {
    return if (content.contains("[h]") && content.contains("[/h]")) {
        val highlightStart = "[h]"
        val highlightEnd = "[/h]"
        val spannableString = SpannableStringBuilder()

        var startIndex = 0
        while (true) {
            val tagStartIndex = content.indexOf(highlightStart, startIndex)
            if (tagStartIndex == -1) break
            val tagEndIndex = content.indexOf(highlightEnd, tagStartIndex + highlightStart.length)
            if (tagEndIndex == -1) break

            spannableString.append(content.substring(startIndex, tagStartIndex))
            val styleSpanStart = spannableString.length
            val colorSpanStart = spannableString.length
            spannableString.append(
                content.substring(
                    tagStartIndex + highlightStart.length,
                    tagEndIndex
                )
            )
            spannableString.setSpan(
                ForegroundColorSpan(color),
                colorSpanStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                styleSpanStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Scanning resumes after "[/h]", so several highlighted parts in one string are each
            // styled separately.
            startIndex = tagEndIndex + highlightEnd.length
        }
        spannableString.append(content.substring(startIndex))

        SpannedString(spannableString)
    } else {
        content
    }
}
