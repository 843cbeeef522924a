/*
 * Bottom-sheet settings screen for listening: when the view is set up, it reads stored preferences
 * from two config stores, shows them on switches and description rows, and wires click and switch
 * handlers to the rows. The update methods rebuild a row's description from the current stored
 * value, so they can be called again after a setting changes.
 */
package com.quasalor.listening.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.FONT_SIZE_OPTIONS
import app.config.getAppConfigStore
import app.config.getListeningConfigStore
import app.config.getSpeed
import app.ui.handlers.BooleanPrefToggle
import app.ui.handlers.SwitchChangeHandler
import app.ui.handlers.ViewTypeOrLanguageClick
import app.ui.handlers.ViewTypeOrSpeedClick
import com.quasalor.common.base.dialog.BaseBottomSheetDialogFragment
import com.quasalor.listening.activity.ListeningClickListener2
import com.quasalor.listening.databinding.DialogListeningDetailsSettingBinding
import com.lorvato.renviro.module.setting.activity.ActionClickListener

class ListeningDetailSettingDialog : BaseBottomSheetDialogFragment<DialogListeningDetailsSettingBinding>() {
    @JvmField
    val onPlayModeDragListener: () -> Unit = {}
    /**
     * Defaults do nothing until a caller assigns a function; the same holds for the other
     * callbacks.
     */
    var speedCallback: (Double) -> Unit = {}
    var actionCallback: (Float) -> Unit = {}
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogListeningDetailsSettingBinding =
        DialogListeningDetailsSettingBinding.inflate(layoutInflater, container, false)

    override fun initView(view: View) {
        binding.feedback.setOnClickListener(ActionClickListener(this, 1))
        updateFontSizeDesc()
        // Click-to-search comes from the app store and defaults to true, while auto-play-next
        // below comes from the listening store and defaults to false.
        val isClickSearch = getAppConfigStore().decodeBool("text_click_search_word", true)
        // The stored state is applied before the listener is assigned, so this call cannot reach
        // the new handler.
        binding.clickableTextSwitch.setChecked(isClickSearch)
        binding.clickableTextSwitch.switchChangeListener = { BooleanPrefToggle(1).invoke(it) }
        val isAutoPlayNext = getListeningConfigStore().decodeBool("auto_play_next", false)
        binding.autoPlayNext.setChecked(isAutoPlayNext)
        binding.autoPlayNext.switchChangeListener = { SwitchChangeHandler(1).invoke(it) }
        binding.speed.setOnClickListener(ViewTypeOrSpeedClick(this, 1))
        binding.displayType.setOnClickListener(ViewTypeOrLanguageClick(this, 2))
        binding.fontSize.setOnClickListener(ListeningClickListener2(this, 3))
        updateDisplayTypeDesc()
        updateSpeedDesc()
    }

    fun updateFontSizeDesc() {
        val options = FONT_SIZE_OPTIONS
        val fontSize = getListeningConfigStore().decodeFloat("font_size", 14.0f)
        // Matching uses exact float equality, so the stored size has to be one of the option
        // values for the index to be valid.
        val index = options.indexOfFirst { it.second == fontSize }
        binding.fontSize.desc = options[index].first
    }

    fun updateSpeedDesc() {
        binding.speed.desc = "${getSpeed()}x"
    }

    var refreshCallback: (Int) -> Unit = {}

    fun updateDisplayTypeDesc() {
        // Values outside 0 to 2 leave the previous description in place.
        when (getListeningConfigStore().decodeInt("display_type", 0)) {
            0 -> binding.displayType.desc = "双语"
            1 -> {
                binding.displayType.desc = "英语"
            }
            2 -> {
                binding.displayType.desc = "中文"
            }
        }
    }
}
