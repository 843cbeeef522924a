/*
 * Builds a top bar from common_view_topbar with a back icon, a title and a subtitle, and
 * configures it from XML attributes when the view is inflated from a layout. Each attribute falls
 * back to what is already there: the current text colour, the layout's text size, and a visible
 * back icon showing common_icon_back. The back icon gets a default click handler at the end of
 * construction, and setOnBackClick replaces it.
 */
package com.quasalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quasalor.common.R
import com.lorvato.renviro.module.book.dialog.BookOperateClickListener
import kotlin.math.roundToInt
import app.view.layoutInflater

class TopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val backIconView: ImageView
    private val titleView: TextView
    private val subTitleView: TextView

    var textSize: Int
        get() = titleView.getTextSize().roundToInt()
        set(size) {
            if (size > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }

    init {
        val view = context.layoutInflater.inflate(R.layout.common_view_topbar, this)
        backIconView = view.findViewById(R.id.action_bar_iv_back)
        titleView = view.findViewById(R.id.action_bar_tv_title)
        subTitleView = view.findViewById(R.id.action_bar_tv_sub_title)
        // When the view is built from code with no attributes, none of this runs and the subtitle
        // keeps whatever visibility the layout gives it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarView)
            setTitle(typedArray.getString(R.styleable.TopBarView_title) ?: "")
            setSubTitle(typedArray.getString(R.styleable.TopBarView_subTitle) ?: "")
            // The fallback is the layout's default colour, so an absent attribute keeps that
            // colour, but any state-dependent colours collapse into that single value.
            titleView.setTextColor(
                typedArray.getColor(
                    R.styleable.TopBarView_titleTextColor, titleView.getTextColors()
                        .getDefaultColor()
                )
            )
            subTitleView.setTextColor(
                typedArray.getColor(
                    R.styleable.TopBarView_subTitleTextColor, subTitleView.getTextColors()
                        .getDefaultColor()
                )
            )

            textSize = typedArray.getDimensionPixelSize(R.styleable.TopBarView_titleTextSize, DEFAULT_VALUE)

            backIconView.visibility = if (typedArray.getBoolean(
                    R.styleable.TopBarView_hideBackIcon, false
                )
            ) View.GONE else View.VISIBLE
            backIconView.setImageResource(
                typedArray.getResourceId(
                    R.styleable.TopBarView_icon,
                    R.drawable.common_icon_back
                )
            )
            typedArray.recycle()
        }

        // This is set after the attribute block, so it applies whether or not attrs was given, and
        // a later setOnBackClick call overrides it.
        backIconView.setOnClickListener(BookOperateClickListener(context, 2))
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setSubTitle(subTitle: String) {
        // An empty subtitle is removed from layout, so setSubTitle("") hides the line rather than
        // leaving a blank gap.
        subTitleView.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        subTitleView.text = subTitle
    }

    fun setIcon(@DrawableRes icon: Int) {
        backIconView.setImageResource(icon)
    }

    fun setOnBackClick(onClickListener: View.OnClickListener) {
        backIconView.setOnClickListener(onClickListener)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
