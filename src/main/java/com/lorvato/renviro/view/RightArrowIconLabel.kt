/*
 * Shows a row made of an optional leading icon, name text, description text and a trailing arrow,
 * inflated from layout_right_arrow_icon_label. The init block reads
 * R.styleable.RightArrowIconLabel by raw index and pushes each value through the public
 * properties. Those properties write straight to the child views; the only state kept apart from
 * the views is two resource ids and two tints. An icon or arrow id of -1 hides that view, and
 * sizes and text size are in pixels.
 */
package com.lorvato.renviro.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorvato.renviro.R
import display.DensityUtils
import kotlin.math.roundToInt

class RightArrowIconLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, R.style.RightArrowIconLabel) {

    private val nameView: TextView
    private val descView: TextView
    private val arrowView: ImageView
    private val iconView: ImageView

    /**
     * These fields are declared above init so their initializers run first; placed below it, they
     * would reset the values that init assigns.
     */
    private var iconRes: Int = 0

    private var iconTint: ColorStateList? = null

    private var arrowIconRes: Int = 0

    private var arrowTint: ColorStateList? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_right_arrow_icon_label, this, true)
        nameView = view.findViewById(R.id.tv_name)
        descView = view.findViewById(R.id.tv_desc)
        arrowView = view.findViewById(R.id.iv_arrow)
        iconView = view.findViewById(R.id.iv_icon)
        // With null attrs, no setter runs: the children keep their layout defaults and icon
        // reports 0.
        attrs?.let {
            // attribute indices within R.styleable.RightArrowIconLabel
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RightArrowIconLabel)
            // Tints are read before arrowIcon and icon are assigned, because those setters apply
            // whichever tint is stored at that moment.
            if (typedArray.hasValue(2)) {
                textColor = typedArray.getColorStateList(2)
            }
            if (typedArray.hasValue(8)) {
                descTextColor =
                    typedArray.getColorStateList(8)
            }
            if (typedArray.hasValue(4)) {
                iconTint = typedArray.getColorStateList(4)
            }
            if (typedArray.hasValue(6)) {
                arrowTint = typedArray.getColorStateList(6)
            }
            arrowIcon = typedArray.getResourceId(
                5,
                R.drawable.icon_arrow_right
            )
            // -1 means no icon: the setter hides iconView instead of loading a drawable.
            icon = typedArray.getResourceId(0, -1)
            text = typedArray.getString(3) ?: ""
            desc = typedArray.getString(7) ?: ""
            // Runs after arrowIcon, whose setter makes the arrow visible, so a true value at index
            // 10 still ends up hiding it.
            arrowIconIsVisible =
                !typedArray.getBoolean(10, false)
            // 0 when absent; the textSize setter ignores values of 0 or less, which keeps the
            // layout's own size.
            textSize = typedArray.getDimensionPixelSize(1, 0)
            iconSize = typedArray.getDimensionPixelSize(
                9,
                DensityUtils.dpToPx(24)
            )
            rightIconSize = typedArray.getDimensionPixelSize(
                11,
                DensityUtils.dpToPx(9)
            )
            typedArray.recycle()
        }
    }

    var text: String
        get() = nameView.text.toString()
        set(value) {
            nameView.text = value
        }

    var desc: String
        get() = descView.text.toString()
        set(value) {
            descView.text = value
        }

    var arrowIconIsVisible: Boolean
        get() = arrowView.visibility == VISIBLE
        set(value) {
            arrowView.visibility = if (value) {
                VISIBLE
            } else {
                GONE
            }
        }

    var textColor: ColorStateList?
        get() = nameView.textColors
        set(value) {
            nameView.setTextColor(value)
        }

    var textSize: Int
        get() = nameView.textSize.roundToInt()
        set(value) {
            if (value > 0) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }

    var icon: Int
        get() = iconRes
        set(value) {
            iconView.apply {
                if (value == -1) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    setImageResource(value)
                    imageTintList = iconTint
                }
                // Recorded even for -1, so the getter returns the sentinel as well.
                iconRes = value
            }
        }

    var rightIconSize: Int
        get() = arrowView.layoutParams.width
        set(value) {
            arrowView.layoutParams.apply {
                width = value
                height = value
                // The params are edited in place, so requestLayout is needed for the new size to
                // take effect.
                arrowView.requestLayout()
            }
        }

    var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            iconView.layoutParams.apply {
                width = value
                height = value
                iconView.requestLayout()
            }
        }

    var arrowIcon: Int
        get() = arrowIconRes
        set(value) {
            arrowView.apply {
                if (value == -1) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    setImageResource(value)
                    imageTintList = arrowTint
                }
                arrowIconRes = value
            }
        }

    var descTextColor: ColorStateList?
        get() = descView.textColors
        set(value) {
            descView.setTextColor(value)
        }
}
