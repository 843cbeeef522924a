/*
 * Handles one-argument callbacks whose action code picks the target: a list of categories mapped
 * from index to name, DetailSettingDialog storing whether correct answers show details, or
 * StudyPreferencesActivity switching word audio. Both toggle branches persist the flag before
 * showing a success toast whose text matches the new state.
 */
package com.quasalor.listening.activity

import com.quasalor.listening.net.bean.ListeningData
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.module.details.DetailSettingDialog
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import app.config.getAppConfigStore
import toast.ToastUtil

class SettingToggleHandler(
    val target: Any,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val i = p1 as Int
                val l = target as List<ListeningData.Category>
                // An index outside the list throws IndexOutOfBoundsException; this is the only
                // branch that returns a value.
                return l[i].name
            }
            1 -> {
                val enabled = p1 as Boolean
                val mmkv = MMKV.mmkvWithID("app_config")
                // Stored under show_details_when_correct in the MMKV instance whose id is
                // app_config.
                mmkv.encode("show_details_when_correct", enabled)
                (target as DetailSettingDialog).run {
                    ToastUtil.show(
                        requireContext(),
                        R.drawable.icon_dialog_success,
                        if (enabled) {
                            getString(R.string.correct_answer_details_turned_on)
                        } else {
                            getString(R.string.correct_answer_details_turned_off)
                        }
                    )
                }
            }
            else -> {
                val enabled = p1 as Boolean
                (target as StudyPreferencesActivity).run {
                    // The field is set before the toast reads it, so the message matches enabled.
                    wordAudioOn = enabled
                    getAppConfigStore().encode("answer_item_click_sound", enabled)
                    ToastUtil.show(
                        this,
                        R.drawable.icon_dialog_success,
                        if (wordAudioOn) {
                            getString(R.string.voice_read_turned_on)
                        } else {
                            getString(R.string.voice_read_turned_off)
                        }
                    )
                }
            }
        }
        return Unit
    }
}
