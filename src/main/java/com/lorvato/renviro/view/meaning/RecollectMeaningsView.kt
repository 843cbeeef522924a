/*
 * Shows a word's meanings in a FrameLayout inflated from view_recollect_meanings, with the rows
 * placed in trs_layout and line_layout only cleared or faded here. Both setData overloads always
 * post the build and never run it inline, so it happens on a later turn of the main queue. The
 * list build wraps each row's trs strings by hand with "\n", using trsLayout's measured width less
 * the label width, so its result depends on trsLayout having been measured by then. Once the rows
 * are in place, each build posts a RecollectPostRunnable with the secondary TextViews, this view
 * and itemSpacing. setLineAlpha and setTrsAlpha fade the two layouts independently.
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
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DetailsViewTrsItemBinding
import com.lorvato.renviro.module.learningnew.fragment.TextOrListUpdater
import kotlin.math.roundToInt
import display.DensityUtils
import app.log2.Logger
import recollect.RecollectPostRunnable
import app.view.layoutInflater

class RecollectMeaningsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Cleared on every build and faded by setLineAlpha. No code here adds children to it.
     */
    private val lineLayout: LinearLayout
    /**
     * Container that receives every inflated row.
     */
    private val trsLayout: LinearLayout
    private var itemSpacing: Int = 0
    private var textSize: Int = DensityUtils.dpToPx(14)

    init {
        inflate(context, R.layout.view_recollect_meanings, this)

        lineLayout = findViewById(R.id.line_layout)
        trsLayout = findViewById(R.id.trs_layout)


        if (attrs != null) {

            val array = context.obtainStyledAttributes(attrs, R.styleable.RecollectMeaningsView)

            // Index 1 is the row spacing and index 0 the text size, with the text size falling
            // back to 14dp. These are read only when attributes are given; without them the
            // spacing stays 0 and the text size 14dp.
            itemSpacing = array.getDimensionPixelSize(1, 0)
            textSize = array.getDimensionPixelSize(
                0,
                DensityUtils.dpToPx(14)
            )
            array.recycle()
        }
    }

    fun setData(meanings: String) {
        // Always posted, even when the view is already measured.
        post { applyText(this, meanings) }
    }

    fun setData(meanings: List<WordDetailsInfo.Data>) {
        // Posted as a TextOrListUpdater carrying this view, the value 1 and the list.
        post(TextOrListUpdater(this, 1, meanings))
    }


    /**
     * Replaces all rows with a single row whose label is GONE. The one secondary TextView is then
     * handed to the posted RecollectPostRunnable.
     */
    private fun set(meanings: String) {
        DensityUtils.dpToPx(30f)
        val textViews2 = ArrayList<TextView>()

        lineLayout.removeAllViews()
        trsLayout.removeAllViews()

        val itemSpacing = itemSpacing

        val itemBinding = inflateItem(itemSpacing, trsLayout)

        val secondaryText = itemBinding.secondaryText
        secondaryText.text = meanings

        itemBinding.primaryText.visibility = GONE

        textViews2.add(secondaryText)


        if (textViews2.isEmpty()) {
            return
        }

        trsLayout.post(RecollectPostRunnable(textViews2, this, itemSpacing))
    }

    /**
     * Rebuilds one row per entry inside trsLayout. The label width starts at 30dp and grows to fit
     * the widest measured label.
     */
    private fun set(meanings: List<WordDetailsInfo.Data>) {

        val itemSpacing = itemSpacing

        var primaryTextWidthMax = DensityUtils.dpToPx(30f).toFloat()
        val textViews2 = ArrayList<TextView>()
        val primaryTextViews = ArrayList<TextView>()

        lineLayout.removeAllViews()
        trsLayout.removeAllViews()

        for (meaning in meanings) {

            val primaryTextContent = meaning.type
            val itemBinding = inflateItem(itemSpacing, trsLayout)
            val primaryText = itemBinding.primaryText
            val secondaryText = itemBinding.secondaryText


            val primaryTextWidth = primaryText.paint?.measureText(primaryTextContent)

            if (primaryTextWidth!! > primaryTextWidthMax) {
                primaryTextWidthMax = primaryTextWidth
            }

            primaryText.text = primaryTextContent

            val secondaryTextContent = meaning.trs

            // Text of the current line, used to break before it overflows the space beside the type label
            var text = ""

            val sb = SpannableStringBuilder()
            for (s in secondaryTextContent) {
                val ss = s.trim()


                // text holds the entries on the current line. When adding the next entry makes it
                // wider than trsLayout's measured width minus the widest label so far and 4dp, a
                // "\n" goes in before that entry and the line restarts with it alone. For example,
                // at 3x density with 600px available and a 90px label, the limit is 498px. A first
                // entry wider than the limit still gets a leading newline. An unmeasured trsLayout
                // gives a negative limit, so every entry starts on a new line.
                text += "$ss；"
                Logger.logDebug("measureText: $text")
                Logger.logDebug("measureText: ${secondaryText.paint.measureText(text)}")
                if (secondaryText.paint.measureText(text) > trsLayout.measuredWidth - (primaryTextWidthMax + DensityUtils.dpToPx(
                        4f
                    ))
                ) {
                    sb.append("\n")
                    text = "$ss；"
                }

                val highlight = meaning.highlight

                // Both spans cover exactly the appended entry and its semicolon, and not any
                // newline inserted before it.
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

            Logger.logDebug("measuredWidth: ${trsLayout.measuredWidth}")
            Logger.logDebug("measuredWidth2: ${trsLayout.width - primaryTextWidthMax}")

            secondaryText.text = ssb

            primaryTextViews.add(primaryText)

            textViews2.add(secondaryText)

        }

        // Type labels get the widest label's width plus 30%
        for (primaryText in primaryTextViews) {
            val layoutParams = primaryText.layoutParams

            // The widest label is rounded before the 30% is added. For example, 50.4 rounds to 50,
            // and 50 × 0.3 + 50 = 65px.
            val widthMax = primaryTextWidthMax.roundToInt().toFloat()
            layoutParams.width =
                (primaryTextWidthMax.roundToInt() * 0.3f + widthMax).roundToInt()
            primaryText.layoutParams = layoutParams
        }

        if (textViews2.isEmpty()) {
            return
        }

        // Posted only after every row exists, so the runnable gets the full list of secondary
        // TextViews.
        trsLayout.post(RecollectPostRunnable(textViews2, this, itemSpacing))
    }

    /**
     * Takes any ViewGroup because rows are inflated into trsLayout, not into this FrameLayout. The
     * shared margin and line-spacing use of bottomMargin matches MeaningsView, but labels here are
     * centered.
     */
    fun inflateItem(bottomMargin: Int, viewGroup: ViewGroup): DetailsViewTrsItemBinding {
        val itemBinding = DetailsViewTrsItemBinding.inflate(context.layoutInflater, viewGroup)

        val rootView = itemBinding.root
        val lp = rootView.layoutParams as MarginLayoutParams
        lp.bottomMargin = bottomMargin
        rootView.layoutParams = lp


        val primaryText = itemBinding.primaryText
        primaryText.gravity = Gravity.CENTER
        val secondaryText = itemBinding.secondaryText

        secondaryText.setLineSpacing(bottomMargin.toFloat(), 1.0f)

        val primaryTextColor = context.getColor(R.color.primaryTextColor)

        val textViews = arrayOf(
            primaryText,
            secondaryText
        )

        for (index in 0..1) {
            textViews[index].setTextColor(primaryTextColor)
            textViews[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        return itemBinding
    }

    /**
     * Fades only lineLayout, leaving the meaning rows untouched.
     */
    fun setLineAlpha(alpha: Float) {
        lineLayout.alpha = alpha
    }

    /**
     * Fades only trsLayout, which holds all the meaning rows.
     */
    fun setTrsAlpha(alpha: Float) {
        trsLayout.alpha = alpha
    }

    companion object {
        @JvmStatic
        fun applyText(view: RecollectMeaningsView, text: String) {
            view.set(text)
        }

        @JvmStatic
        fun applyMeanings(view: RecollectMeaningsView, meanings: List<WordDetailsInfo.Data>) {
            view.set(meanings)
        }
    }
}
