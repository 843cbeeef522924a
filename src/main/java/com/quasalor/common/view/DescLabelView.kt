/*
 * A compound label view that inflates a name text, a description text and an icon into itself,
 * then exposes each through a property whose setter writes straight to the child view. The
 * view-finding init block must stay above the attribute-reading one, because Kotlin runs init
 * blocks in declaration order and every setter touches a child view. XML attributes go through
 * those same setters, so layout and code behave alike.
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

class DescLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, R.style.RightArrowIconLabelDef) {


    val nameText: TextView
    val descText: TextView
    val iconView: ImageView

    /**
     * Only the icon setter applies this tint, so it must be read before icon is assigned; changing
     * it later does not retint the current image.
     */
    private var iconTint: ColorStateList? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_desc_view, this, true)
        nameText = findViewById(R.id.tv_name)
        descText = findViewById(R.id.tv_desc)
        iconView = findViewById(R.id.iv_icon)

    }

    /**
     * -1 hides the icon view, and any other value is loaded as a drawable resource and tinted with
     * iconTint. The initializer writes the backing field without calling the setter, so icon reads
     * 0 until assigned.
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
     * getter returns the size in pixels, rounded.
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
     * Writes one pixel value to both width and height, keeping the icon square. The getter returns
     * the raw layout width, which can be a negative constant such as wrap_content if no fixed size
     * was set.
     */
    var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            val params = iconView.layoutParams
            params.width = value
            params.height = value
            iconView.requestLayout()
        }

    init {
        // With no attributes, as for a view created in code, nothing below runs and the children
        // keep the layout's text, sizes and visibility.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DescLabelView)
            if (ta.hasValue(R.styleable.DescLabelView_android_textColor)) textColor =
                ta.getColorStateList(R.styleable.DescLabelView_android_textColor)
            if (ta.hasValue(R.styleable.DescLabelView_desc_textColor)) descTextColor =
                ta.getColorStateList(R.styleable.DescLabelView_desc_textColor)

            if (ta.hasValue(R.styleable.DescLabelView_android_iconTint)) iconTint =
                ta.getColorStateList(R.styleable.DescLabelView_android_iconTint)

            // A missing android:icon yields -1, which the setter turns into a hidden icon.
            icon = ta.getResourceId(R.styleable.DescLabelView_android_icon, -1)
            text = ta.getString(R.styleable.DescLabelView_android_text) ?: ""
            desc = ta.getString(R.styleable.DescLabelView_desc) ?: ""
            textSize = ta.getDimensionPixelSize(R.styleable.DescLabelView_android_textSize, 0)
            descTextSize = ta.getDimensionPixelSize(R.styleable.DescLabelView_desc_textSize,0)

            // Defaults to DensityUtils.dpToPx(24) when iconSize is absent.
            iconSize = ta.getDimensionPixelSize(R.styleable.DescLabelView_iconSize,DensityUtils.dpToPx(24))
            ta.recycle()
        }
    }


}
