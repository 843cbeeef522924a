/*
 * A settings-style row that inflates a name, a description, a leading icon and a trailing arrow
 * into itself, and drives each through a property whose setter writes to the child view. The
 * view-finding init block must stay above the attribute-reading one, since Kotlin runs them in
 * declaration order and every setter needs the children. XML attributes are applied through those
 * same setters, so tints are read before the images they tint.
 */
package com.quasalor.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quasalor.common.R
import kotlin.math.roundToInt
import display.DensityUtils

/**
 * 自定义View，右箭头+标签名称+右侧描述+左Icon
 */
class RightArrowIconLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, R.style.RightArrowIconLabelDef) {
    val nameText: TextView
    val descText: TextView
    val arrowView: ImageView
    val iconView: ImageView

    private var iconTint: ColorStateList? = null
    /**
     * Only the arrowIcon setter applies this tint, so it must be set before arrowIcon; the
     * attribute block reads it first for that reason.
     */
    private var arrowIconTint: ColorStateList? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_right_arrow, this, true)
        nameText = findViewById(R.id.tv_name)
        descText = findViewById(R.id.tv_desc)
        arrowView = findViewById(R.id.iv_arrow)
        iconView = findViewById(R.id.iv_icon)

    }

    /**
     * 箭头Icon
     */
    var arrowIcon = 0
        set(value) {
            // -1 hides the arrow, and any other id is loaded and tinted with arrowIconTint. The
            // attribute block later overrides this visibility through arrowIconIsVisible.
            if (value == -1) {
                arrowView.visibility = GONE
            } else {
                arrowView.visibility = VISIBLE; arrowView.setImageResource(value)
                arrowView.imageTintList = arrowIconTint
            }
            field = value
        }

    /**
     * -1 hides the leading icon, and any other id shows it with iconTint. The initializer bypasses
     * the setter, so the property reads 0 until assigned.
     */
    var icon = 0
        set(value) {
            if (value == -1) {
                iconView.visibility = GONE
            } else {
                iconView.visibility = VISIBLE; iconView.setImageResource(value)
                iconView.imageTintList = iconTint
            }
            field = value
        }

    /**
     * Touches only the arrow's visibility and leaves its image and tint unchanged, so making it
     * visible after arrowIcon = -1 shows whatever image the arrow view already holds.
     */
    var arrowIconIsVisible: Boolean
        get() = arrowView.visibility == VISIBLE
        set(value) {
            arrowView.visibility = if (value) VISIBLE else GONE
        }

    var text: String
        get() = nameText.text.toString()
        set(value) {
            nameText.text = value
        }

    var textColor: ColorStateList?
        get() = nameText.textColors
        set(value) {
            nameText.setTextColor(value)
        }

    /**
     * The setter takes pixels and applies only positive values, so 0 keeps the layout's size. The
     * getter returns the current size in pixels, rounded.
     */
    var textSize: Int
        get() = nameText.textSize.roundToInt()
        set(value) {
            if (value > 0) nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var desc: String
        get() = descText.text.toString()
        set(value) {
            descText.text = value
        }
    var descTextColor: ColorStateList?
        get() = descText.textColors
        set(value) {
            descText.setTextColor(value)
        }

    var descTextSize: Int
        get() = descText.textSize.roundToInt()
        set(value) {
            if (value > 0) descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    /**
     * icon大小
     */
    var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            val params = iconView.layoutParams
            params.width = value
            params.height = value
            iconView.requestLayout()
        }
    /**
     * right arrow icon size
     */
    var rightIconSize: Int
        get()= arrowView.layoutParams.width
        set(value) {
            // Keeps the arrow square. The getter returns the raw layout width, which can be a
            // negative layout constant if no fixed size was set.
            val params = arrowView.layoutParams
            params.width = value
            params.height = value
            arrowView.requestLayout()
        }

    init {
        // With no attributes nothing below runs, so the arrow and icon keep the layout's image and
        // visibility, while arrowIcon and icon read 0.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RightArrowIconLabel)
            if (ta.hasValue(R.styleable.RightArrowIconLabel_android_textColor)) textColor =
                ta.getColorStateList(R.styleable.RightArrowIconLabel_android_textColor)
            if (ta.hasValue(R.styleable.RightArrowIconLabel_desc_textColor)) descTextColor =
                ta.getColorStateList(R.styleable.RightArrowIconLabel_desc_textColor)

            if (ta.hasValue(R.styleable.RightArrowIconLabel_android_iconTint)) iconTint =
                ta.getColorStateList(R.styleable.RightArrowIconLabel_android_iconTint)
            if (ta.hasValue(R.styleable.RightArrowIconLabel_arrow_iconTint)) arrowIconTint =
                ta.getColorStateList(R.styleable.RightArrowIconLabel_arrow_iconTint)
            // Without arrow_icon the arrow falls back to R.drawable.ic_arrow_right, so a row shows
            // an arrow by default.
            arrowIcon = ta.getResourceId(
                R.styleable.RightArrowIconLabel_arrow_icon, R.drawable.ic_arrow_right
            )

            icon = ta.getResourceId(R.styleable.RightArrowIconLabel_android_icon, -1)
            text = ta.getString(R.styleable.RightArrowIconLabel_android_text) ?: ""
            desc = ta.getString(R.styleable.RightArrowIconLabel_desc) ?: ""
            // Runs after arrowIcon, so rail_hide_arrow_icon set to true hides the arrow even when
            // arrow_icon was given. When the flag is absent, getBoolean returns false and the
            // arrow stays visible.
            arrowIconIsVisible = !ta.getBoolean(R.styleable.RightArrowIconLabel_rail_hide_arrow_icon, false)
            textSize = ta.getDimensionPixelSize(R.styleable.RightArrowIconLabel_android_textSize, 0)
            descTextSize =
                ta.getDimensionPixelSize(R.styleable.RightArrowIconLabel_desc_textSize, 0)
            // The defaults are DensityUtils.dpToPx(24) for the leading icon and
            // DensityUtils.dpToPx(9) for the arrow.
            iconSize = ta.getDimensionPixelSize(R.styleable.RightArrowIconLabel_iconSize,DensityUtils.dpToPx(24))
            rightIconSize = ta.getDimensionPixelSize(R.styleable.RightArrowIconLabel_rightIconSize,DensityUtils.dpToPx(9))
            ta.recycle()
        }
    }
}
