/*
 * Shows a text label beside a Switch from layout_switch_item, configured in init from
 * R.styleable.SwitchItem by raw index. Checked changes are forwarded to switchChangeListener, and
 * setEnabled is mirrored onto the switch.
 */
package com.lorvato.renviro.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvato.renviro.R
import kotlin.math.roundToInt

class SwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    companion object {
        const val defaultFlag = 0
    }

    private val textView: TextView
    private val switchView: Switch
    var switchChangeListener: (checked: Boolean) -> Unit = {}


    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    var textColor: ColorStateList?
        get() = textView.textColors
        set(value) {
            textView.setTextColor(value)
        }

    var textSize: Int
        get() = textView.textSize.roundToInt()
        set(value) {
            if (value > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }

    fun setChecked(value: Boolean){
        switchView.isChecked = value
    }

    init {
        // With a non-null root, inflate attaches the layout to this view and returns it, so the
        // children are looked up from there.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_switch_item, this)
        textView = view.findViewById(R.id.text)
        switchView = view.findViewById(R.id.switch_view)
        attrs?.let {
            // attribute indices within R.styleable.SwitchItem
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SwitchItem)
            if (typedArray.hasValue(1)) {
                textColor = typedArray.getColorStateList(1)
            }
            text = typedArray.getString(3) ?: ""
            setChecked(typedArray.getBoolean(2, false))
            // 0 when absent, and the textSize setter ignores it.
            textSize = typedArray.getDimensionPixelSize(0, 0)
            typedArray.recycle()
        }
        // Registered after the XML state is applied, so setChecked during init doesn't reach
        // switchChangeListener; later checked changes, from the user or setChecked, do.
        switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            switchChangeListener(isChecked)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the switch in step, since disabling the container alone doesn't disable its
        // children.
        this.switchView.isEnabled = enabled
    }
}
