/*
 * Saves the show_details_when_correct flag to the app_config MMKV store each time the switch
 * changes. It then shows a setting toast with the enabled or disabled text for the new value.
 */
package com.lorvato.renviro.module.setting.activity

import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import toast.ToastUtil

class DetailsSwitchListener(
    private val activity: StudyPreferencesActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        MMKV.mmkvWithID("app_config").encode("show_details_when_correct", p1)
        val enabledText: String = activity.getString(R.string.enable_text)
        val disabledText: String = activity.getString(R.string.disabled_text)
        ToastUtil.show(activity, R.drawable.icon_toast_setting, if (!p1) disabledText else enabledText)
    }
}
