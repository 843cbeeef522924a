/*
 * Wraps a title line, an optional description line and a Switch in one ConstraintLayout row,
 * inflated from view_switch_item into itself. XML attributes are read once in the constructor and
 * pushed through the same public properties that callers use later, and each property forwards to
 * its child view. The checked-change listener is attached only after those attributes are applied.
 * Disabling the row also disables the switch.
 */
package com.quasalor.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quasalor.common.R
import kotlin.math.roundToInt
import app.view.layoutInflater
import app.selection.SwitchCheckedListener
import app.selection.SwitchStateCallback

class SwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val titleView: TextView
    private val descView: TextView
    private val switchView: Switch

    var switchChangeListener: (Boolean) -> Unit =
        SwitchStateCallback()

    init {
        // The three child lookups must come before the attribute block, because every setter it
        // calls writes straight to these views.
        val view = context.layoutInflater.inflate(R.layout.view_switch_item, this)
        titleView = view.findViewById(R.id.text)
        descView = view.findViewById(R.id.desc_text)
        switchView = view.findViewById(R.id.switch_view);
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchItem)
            if (typedArray.hasValue(R.styleable.SwitchItem_android_textColor)) {
                textColor = typedArray.getColorStateList(R.styleable.SwitchItem_android_textColor)
            }

            if (typedArray.hasValue(R.styleable.SwitchItem_descTextColor)) {
                descTextColor = typedArray.getColorStateList(R.styleable.SwitchItem_descTextColor)
            }

            // A missing attribute becomes an empty string, which for the description hides its
            // view through the descText setter.
            text = typedArray.getString(R.styleable.SwitchItem_android_text) ?: ""
            descText = typedArray.getString(R.styleable.SwitchItem_descText) ?: ""
            // Setting the XML checked state here, before the listener is attached at the end of
            // init, keeps the initial value from being reported as a change.
            setChecked(
                typedArray.getBoolean(R.styleable.SwitchItem_android_checked, false)
            )

            // An absent attribute yields DEFAULT_VALUE, 0, which the size setters ignore, so the
            // layout's own size stays.
            textSize = typedArray.getDimensionPixelSize(R.styleable.SwitchItem_android_textSize, DEFAULT_VALUE)
            descTextSize = typedArray.getDimensionPixelSize(R.styleable.SwitchItem_descTextSize, DEFAULT_VALUE)

            typedArray.recycle()
        }

        switchView.setOnCheckedChangeListener(SwitchCheckedListener(this))
    }

    fun setChecked(checked: Boolean) {
        switchView.setChecked(checked)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun setEnabled(enabled: Boolean) {
        // A ViewGroup's enabled state does not pass to its children, so the switch is disabled
        // separately to stop it toggling.
        super.setEnabled(enabled)
        switchView.setEnabled(enabled)
    }

    var text: String
        get() = titleView.getText().toString()
        set(text) {
            titleView.setText(text)
        }

    var descText: String
        get() = descView.getText().toString()
        set(text) {
            descView.setText(text)
            // GONE rather than INVISIBLE lets the row collapse to the title alone when there is no
            // description.
            descView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

    var descTextSize: Int
        get() = descView.getTextSize().roundToInt()
        set(size) {
            if (size > 0) {
                descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }

    var descTextColor: ColorStateList?
        get() = descView.getTextColors()
        set(color) {
            descView.setTextColor(color)
        }

    var textColor: ColorStateList?
        get() = titleView.getTextColors()
        set(color) {
            titleView.setTextColor(color)
        }

    var textSize: Int
        get() = titleView.getTextSize().roundToInt()
        set(size) {
            if (size > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }
}
