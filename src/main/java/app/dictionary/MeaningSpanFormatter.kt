/*
 * Turns a dictionary meaning string into styled text for a TextView. Each of the first two
 * non-empty lines is split at its first full-width semicolon "；" into a title (the text before it,
 * plus the semicolon) and the rest. The three builders share this flow and differ only in output.
 * buildMeaningSpanned shows the title in blue_00 and the rest in text_gray_11.
 * buildMeaningTruncated shows titles only. buildMeaningSpannedSameColor shows both parts in
 * blue_00. Every piece is ellipsized against the view's measuredWidth, so the result depends on
 * the view having been measured first.
 */
package app.dictionary

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.log2.Logger

object MeaningSpanFormatter {
    fun buildMeaningSpanned(textView: TextView, meaning: String): SpannedString {
        val meaningStr = SpannableStringBuilder()
        val context = textView.context

        Logger.logDebug(meaning)

        // The index is needed only to look ahead for a later non-blank line when deciding on the
        // newline.
        splitMeaningLines(meaning).forEachIndexed { index, line ->
            if (line.trim().isNotEmpty()) {
                // substringBefore returns the whole line when it has no "；", so such a line
                // becomes a title with no rest.
                val mainPart = line.substringBefore("；")
                Logger.logDebug("s: $mainPart")

                // A line that starts with "；" has an empty main part and adds no text, but it can
                // still get a trailing newline.
                if (mainPart.isNotEmpty()) {
                    // The semicolon is always added back, so a line without one is shown with a
                    // "；" appended.
                    val title = "$mainPart；"

                    meaningStr.apply {
                        val colorSpan1 = ForegroundColorSpan(
                            context.getColor(com.lorvato.renviro.R.color.blue_00)
                        )
                        // The builder length is captured before the append, so the span covers
                        // only the newly added title.
                        val start1 = length
                        append(
                            run {
                                // Copying the view's paint lets ellipsize measure with the view's
                                // font and size without changing the view's own paint.
                                val textPaint = TextPaint(textView.paint)
                                TextUtils.ellipsize(
                                    title,
                                    textPaint,
                                    textView.measuredWidth.toFloat(),
                                    TextUtils.TruncateAt.END
                                )
                            }.toString()
                        )
                        setSpan(colorSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        // The title is the prefix up to the first "；", so this index is 0 when the
                        // line contains "；" and -1 otherwise. Only lines that have a semicolon get
                        // a rest part.
                        val exampleStartIndex = line.indexOf(title, 0)
                        if (exampleStartIndex != -1) {
                            val colorSpan2 = ForegroundColorSpan(
                                context.getColor(com.lorvato.renviro.R.color.text_gray_11)
                            )
                            val start2 = length
                            append(
                                run {
                                    val textPaint = TextPaint(textView.paint)
                                    // The rest may use only the width the title leaves. Example:
                                    // if measuredWidth is 600 and the full title measures 150, the
                                    // rest is ellipsized to 450.
                                    TextUtils.ellipsize(
                                        line.substring(exampleStartIndex + title.length),
                                        textPaint,
                                        (textView.measuredWidth - textView.paint.measureText(title)).toFloat(),
                                        TextUtils.TruncateAt.END
                                    )
                                }.toString()
                            )
                            setSpan(colorSpan2, start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                // A newline is added only when a later line from splitMeaningLines is kept, so no
                // newline follows the last line kept.
                if (splitMeaningLines(meaning).drop(index + 1).any { it.trim().isNotEmpty() }) {
                    meaningStr.append("\n")
                }
            }
        }

        // Wraps the builder in an immutable SpannedString, so later edits to the builder cannot
        // change what the caller holds.
        return SpannedString(meaningStr)
    }

    /**
     * Follows the same line handling as buildMeaningSpanned but appends only the blue titles and
     * drops the text after each semicolon.
     */
    fun buildMeaningTruncated(view: TextView, meaning: String): SpannedString {
        val meaningStr = SpannableStringBuilder()
        val context = view.context

        splitMeaningLines(meaning).forEachIndexed { index, line ->
            if (line.trim().isNotEmpty()) {
                val mainPart = line.substringBefore("；")
                if (mainPart.isNotEmpty()) {
                    val title = "$mainPart；"
                    meaningStr.apply {
                        val colorSpan1 = ForegroundColorSpan(
                            context.getColor(com.lorvato.renviro.R.color.blue_00)
                        )
                        val start1 = length
                        append(
                            run {
                                val textPaint = TextPaint(view.paint)
                                TextUtils.ellipsize(
                                    title,
                                    textPaint,
                                    view.measuredWidth.toFloat(),
                                    TextUtils.TruncateAt.END
                                )
                            }.toString()
                        )
                        setSpan(colorSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                if (splitMeaningLines(meaning).drop(index + 1).any { it.trim().isNotEmpty() }) {
                    meaningStr.append("\n")
                }
            }
        }

        return SpannedString(meaningStr)
    }

    /**
     * Works the same as buildMeaningSpanned, except the rest of each line also uses blue_00, so
     * the whole line is one color.
     */
    fun buildMeaningSpannedSameColor(view: TextView, meaning: String): SpannedString {
        val meaningStr = SpannableStringBuilder()
        val context = view.context

        splitMeaningLines(meaning).forEachIndexed { index, line ->
            if (line.trim().isNotEmpty()) {
                val mainPart = line.substringBefore("；")
                if (mainPart.isNotEmpty()) {
                    val title = "$mainPart；"

                    meaningStr.apply {
                        val colorSpan1 = ForegroundColorSpan(
                            context.getColor(com.lorvato.renviro.R.color.blue_00)
                        )
                        val start1 = length
                        append(
                            run {
                                val textPaint = TextPaint(view.paint)
                                TextUtils.ellipsize(
                                    title,
                                    textPaint,
                                    view.measuredWidth.toFloat(),
                                    TextUtils.TruncateAt.END
                                )
                            }.toString()
                        )
                        setSpan(colorSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        val exampleStartIndex = line.indexOf(title, 0)
                        if (exampleStartIndex != -1) {
                            val colorSpan2 = ForegroundColorSpan(
                                context.getColor(com.lorvato.renviro.R.color.blue_00)
                            )
                            val start2 = length
                            append(
                                run {
                                    val textPaint = TextPaint(view.paint)
                                    TextUtils.ellipsize(
                                        line.substring(exampleStartIndex + title.length),
                                        textPaint,
                                        (view.measuredWidth - view.paint.measureText(title)).toFloat(),
                                        TextUtils.TruncateAt.END
                                    )
                                }.toString()
                            )
                            setSpan(colorSpan2, start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                if (splitMeaningLines(meaning).drop(index + 1).any { it.trim().isNotEmpty() }) {
                    meaningStr.append("\n")
                }
            }
        }

        return SpannedString(meaningStr)
    }

    // Keeps at most the first two non-empty lines.
    fun splitMeaningLines(meaning: String): List<String> {
        // Only empty strings are filtered out, so whitespace-only lines count toward the two.
        // Example: "a\n \nb" gives ["a", " "], and "b" is lost; the builders then skip the blank
        // line.
        val splitMeaningArr = meaning.split("\n").filter { it.isNotEmpty() }
        return if (splitMeaningArr.size > 2) splitMeaningArr.subList(0, 2) else splitMeaningArr
    }
}
