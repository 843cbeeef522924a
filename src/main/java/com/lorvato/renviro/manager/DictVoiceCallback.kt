/*
 * Handles one callback value based on item type. For type 0, the value is an audio path, and it is
 * played through DictVoiceManager with the stored context passed on as a lambda. For any other
 * type, the value is the new auto-pronounce flag for a DetailSettingDialog.
 */
package com.lorvato.renviro.manager

import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.module.details.DetailSettingDialog
import toast.ToastUtil

class DictVoiceCallback(private val context: Any?, private val itemType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (itemType) {
            0 -> {
                val path = value as String
                DictVoiceManager.playUrl(path, context as () -> Any?)
            }

            else -> {
                val newValue = value as Boolean
                val dialog = context as DetailSettingDialog
                dialog.autoPronounce = newValue
                // Saving the flag under this MMKV ID and key keeps the choice after the dialog
                // closes. The toast then reads the flag back from the dialog.
                val mmkv: MMKV = MMKV.mmkvWithID("dict_voice_config")
                mmkv.encode("is_auto_pronounce", newValue)
                ToastUtil.show(
                    dialog.requireContext(),
                    R.drawable.svg_correct_24px,
                    if (dialog.autoPronounce) dialog.getString(R.string.auto_pronounce) else dialog.getString(
                        R.string.not_auto_pronounce
                    )
                )
                // Tells the dialog's listener that setting 2 changed, passing the updated flag.
                dialog.onSettingChanged.invoke(2, dialog.autoPronounce)
            }
        }
        return Unit
    }
}
