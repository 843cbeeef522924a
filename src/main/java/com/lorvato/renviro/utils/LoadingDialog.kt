/*
 * A loading dialog with an optional message and a progress bar that neither the back key nor an
 * outside touch can dismiss. The view binding is created only in onCreate. A message set before
 * then is kept in a field and applied there, while progress updates sent before then are dropped.
 */
package com.lorvato.renviro.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.view.isVisible
import com.lorvato.renviro.databinding.DialogLoadingBinding
import app.dialog.NumberPickerBase
import display.DensityUtils
import app.view.clipToRoundedOutline
import app.view.layoutInflater

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    private var message: CharSequence = "",
) : NumberPickerBase(context, 0) {

    private lateinit var binding: DialogLoadingBinding

    fun setMessage(content: String) {
        message = content
        // Before onCreate the message is only stored in the field, and onCreate shows it.
        if (!::binding.isInitialized) {
            return
        }
        binding.messageText.text = content
        binding.messageText.isVisible = content.isNotEmpty()
    }


    fun updateProgress(progress: Int,max:Int) {
        if (!::binding.isInitialized) {
            return
        }
        // The first update switches the bar from indeterminate to determinate.
        if (binding.progressBar.isIndeterminate) {
            binding.progressBar.isIndeterminate = false
        }
        // max is set before progress because the bar clamps progress to its current max. With an
        // old max of 100, setting progress 300 first would leave it at 100.
        binding.progressBar.max = max
        binding.progressBar.progress = progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the rounded clip of the root show at its corners.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogLoadingBinding.inflate(context.layoutInflater)
        binding.root.clipToRoundedOutline(DensityUtils.dpToPx(8f))
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.messageText.text = message
        binding.messageText.isVisible = message.isNotEmpty()
    }

}
