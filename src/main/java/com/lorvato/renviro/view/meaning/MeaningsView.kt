/*
 * Shows a word's meanings as a vertical stack of rows, each inflated from
 * DetailsViewTrsItemBinding with a type label and a text. Plain text becomes a single row with the
 * label hidden. A list of WordDetailsInfo.Data becomes one row per entry, with its trs strings
 * joined by "；" and highlighted strings in bold and the highlight color. setData runs the build at
 * once when the view already has a measured width, and otherwise posts it so it runs later. Each
 * build clears all existing rows first, and inflateItem applies the itemSpacing and textSize read
 * in init.
 */
package com.lorvato.renviro.view.meaning

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DetailsViewTrsItemBinding
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.module.main.data.DelayedAction
import kotlin.math.roundToInt
import display.DensityUtils
import app.log2.Logger
import app.view.layoutInflater

class MeaningsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Pixel value used both as each row's bottom margin and as extra line spacing inside the row's
     * text.
     */
    private var itemSpacing: Int = 0
    /**
     * Pixel size applied to both TextViews of every row.
     */
    private var textSize: Int = DensityUtils.dpToPx(14)


    init {
        orientation = VERTICAL

        if (attrs != null) {
            val attrs =
                context.obtainStyledAttributes(attrs, R.styleable.MeaningsView)
            // Index 1 is the row spacing and index 0 the text size, with the text size falling
            // back to 14dp. These are read only when attributes are given; without them the
            // spacing stays 0 and the text size 14dp.
            itemSpacing = attrs.getDimensionPixelSize(1, 0)
            textSize = attrs.getDimensionPixelSize(
                0,
                DensityUtils.dpToPx(14)
            )
            attrs.recycle()
        }
    }

    fun setData(meanings: CharSequence) {
        // A measuredWidth of 0 means no measure pass has run yet, so the build is posted to the
        // view's queue as a DelayedAction instead of running inline.
        if (measuredWidth == 0) {
            post(DelayedAction(1, this, meanings))
        } else {
            set(meanings)
        }
    }

    /**
     * Builds "含义：" followed by the trimmed fullMeaning. start1 and start2 are both taken after the
     * prefix, so the bold and color spans cover only the meaning. For example, with the
     * three-character prefix both spans run from 3 to the end. The text then takes the same
     * deferred or immediate path as any other CharSequence.
     */
    fun setData(wordTable: Details.PhraseData) {

        val sb = SpannableStringBuilder()
        sb.append("含义：")
        val boldStyleSpan1 = StyleSpan(Typeface.BOLD)
        val start1 = sb.length
        val foregroundColorSpan1 = ForegroundColorSpan(context.getColor(R.color.meaning_highlight))
        val start2 = sb.length
        sb.append(wordTable.data.fullMeaning.trim())
        sb.setSpan(foregroundColorSpan1, start2, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(boldStyleSpan1, start1, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        setData(SpannedString(sb))
    }

    fun setData(meanings: List<WordDetailsInfo.Data>) {
        // Unmeasured views get the list build posted through applyMeanings, because the lambda
        // cannot call the private set directly.
        if (measuredWidth == 0) {
            post { applyMeanings(this, meanings) }
        } else {
            set(meanings)
        }
    }

    /**
     * Replaces all rows with one row whose label is GONE, so the text gets the whole row.
     */
    private fun set(meanings: CharSequence) {
        Logger.logDebug("set meanings: $meanings")

        val itemSpacing = itemSpacing
        removeAllViews()

        val itemBinding = inflateItem(itemSpacing, this)
        val primaryText = itemBinding.primaryText
        val secondaryText = itemBinding.secondaryText
        primaryText.visibility = View.GONE

        secondaryText.text = meanings
    }

    /**
     * Rebuilds one row per entry, in list order. Each label is measured with its own paint, which
     * inflateItem has already sized to textSize. The widest label then sets the width of all
     * labels. The running maximum starts at 10dp, so labels are never narrower than that. For
     * example, labels of 18px and 25px at 3x density both become 30px wide. An empty list leaves
     * the view with no rows.
     */
    private fun set(meanings: List<WordDetailsInfo.Data>) {
        Logger.logDebug("set meanings: $meanings")

        val itemSpacing = itemSpacing
        removeAllViews()

        val textViews = ArrayList<TextView>()
        var primaryTextWidthMax = DensityUtils.dpToPx(10f)
        val secondaryTextViews = ArrayList<TextView>()

        for (meaning in meanings) {

            val primaryTextContent = meaning.type
            val itemBinding = inflateItem(itemSpacing, this)
            val primaryText = itemBinding.primaryText
            val secondaryText = itemBinding.secondaryText

            val secondaryTextContent = meaning.trs

            val primaryTextWidth = primaryText.paint?.measureText(primaryTextContent)

            if (primaryTextWidth!! > primaryTextWidthMax) {
                primaryTextWidthMax = primaryTextWidth
            }

            primaryText.text = primaryTextContent

            val sb = SpannableStringBuilder()
            // Each trs string is trimmed and followed by "；". For a highlighted string, both spans
            // cover exactly that appended text, semicolon included. The highlight check uses the
            // untrimmed string.
            for (s in secondaryTextContent) {
                val ss = s.trim()

                val highlight = meaning.highlight

                if (highlight != null && highlight.contains(s)) {

                    val boldStyleSpan = StyleSpan(Typeface.BOLD)
                    val start = sb.length
                    val foregroundColorSpan = ForegroundColorSpan(context.getColor(R.color.meaning_highlight))
                    val start2 = sb.length

                    sb.append("$ss；")
                    sb.setSpan(
                        foregroundColorSpan,
                        start2,
                        sb.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(boldStyleSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    sb.append("$ss；")
                }

            }

            val ssb = SpannedString(sb)

            Logger.logDebug("measuredWidth: $measuredWidth")
            Logger.logDebug("measuredWidth2: ${width - primaryTextWidthMax}")

            secondaryText.text = ssb

            textViews.add(primaryText)
            secondaryTextViews.add(secondaryText)
        }

        // All type labels share the width of the widest one
        for (primaryText in textViews) {
            val layoutParams = primaryText.layoutParams

            layoutParams.width = primaryTextWidthMax.roundToInt()
            primaryText.layoutParams = layoutParams
        }
    }

    /**
     * Inflates a row with viewGroup as its parent, so the callers never add it themselves. The row
     * root's params are cast to MarginLayoutParams, so the row layout must give it margin-capable
     * params. bottomMargin becomes both the gap below the row and the extra line spacing of its
     * text.
     */
    fun inflateItem(bottomMargin: Int, viewGroup: MeaningsView): DetailsViewTrsItemBinding {
        val itemBinding = DetailsViewTrsItemBinding.inflate(context.layoutInflater, viewGroup)

        val rootView = itemBinding.root
        val lp = rootView.layoutParams as MarginLayoutParams
        lp.bottomMargin = bottomMargin
        rootView.layoutParams = lp

        val primaryText = itemBinding.primaryText
        val secondaryText = itemBinding.secondaryText

        secondaryText.setLineSpacing(bottomMargin.toFloat(), 1.0f)

        val primaryTextColor = context.getColor(R.color.primaryTextColor)

        primaryText.setTextColor(primaryTextColor)
        secondaryText.setTextColor(primaryTextColor)


        val textviews = arrayOf(
            primaryText,
            secondaryText
        )

        for (index in 0..1) {

            // COMPLEX_UNIT_PX keeps the size exactly as textSize pixels, with no further density
            // or font scaling.
            textviews[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        }

        // Labels are start-aligned within the shared width set later in set.
        primaryText.gravity = Gravity.START

        return itemBinding
    }

    companion object {
        /**
         * Static entry points that reach the private set methods, for the lambda posted by setData
         * and for callers outside this class.
         */
        @JvmStatic
        fun applyMeanings(view: MeaningsView, meanings: List<WordDetailsInfo.Data>) {
            view.set(meanings)
        }

        @JvmStatic
        fun applyText(view: MeaningsView, text: CharSequence) {
            view.set(text)
        }
    }
}
