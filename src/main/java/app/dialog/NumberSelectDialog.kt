/*
 * Wheel-picker dialog for a whole number from minValue to maxValue. onCreate builds the list of
 * values, labels each with the unit, and preselects initialValue when it is in the list. Confirm
 * reports the value at the wheel's position through onValueSelected, and cancel only dismisses.
 * binding and data are lateinit, so they can be used only after onCreate.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import display.dp
import app.view.clipToRoundedOutline
import app.view.layoutInflater
import com.quasalor.common.R
import com.quasalor.common.databinding.DialogNumSelectBinding

class NumberSelectDialog(
    context: Context,
    val title: String,
    val unit: String,
    val minValue: Int,
    val maxValue: Int,
    step: Int = 1,
    val initialValue: Int,
) : NumberPickerBase(context, R.style.RW_AlertDialog) {

    // The step argument is not used; the values always go up by one.
    val step: Int = 1
    val cancelText: String
    val confirmText: String
    var onValueSelected: (Int) -> Unit = {}
    lateinit var binding: DialogNumSelectBinding
    lateinit var data: List<Int>

    init {
        cancelText = context.getString(R.string.cancel)
        confirmText = context.getString(R.string.confirm)
    }

    val picker = PickerHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The range is inclusive, so 1..5 gives [1,2,3,4,5]. When minValue is greater than
        // maxValue, the list is empty.
        data = (minValue..maxValue).step(step).toList()
        binding = DialogNumSelectBinding.inflate(context.layoutInflater, null, false)
        setContentView(binding.root)
        binding.root.clipToRoundedOutline(8f.dp)

        binding.tvTitle.also { textView ->
            textView.text = title
            textView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.tvCancel.also { textView ->
            textView.text = cancelText
            textView.setOnClickListener {
                dismiss()
            }
        }
        binding.tvConfirm.also { textView ->
            textView.text = confirmText
            textView.setOnClickListener {
                // Falls back to 0 when the position is outside data, for example when the list is
                // empty.
                onValueSelected(data.getOrNull(binding.wheelViewNum.selectedPosition) ?: 0)
                dismiss()
            }
        }
        binding.wheelViewNum.apply {
            setSoundEffect(true)
            setSoundResource(R.raw.picker_click)
            // Each label is the value plus the unit, so 30 and "min" give "30min". The label
            // indexes match data.
            setData(this@NumberSelectDialog.data.map { "$it$unit" })
        }
        // indexOf returns -1 when initialValue is not in the list, and the wheel then keeps its
        // default position.
        data.indexOf(initialValue).takeIf { it > -1 }?.let {
            binding.wheelViewNum.setSelectedPosition(it, 250, false)
        }

    }


}
