package app.config

import com.tencent.mmkv.MMKV

/** AppConfig global configuration */
fun getAppConfigStore(): MMKV = MMKV.mmkvWithID("app_config")

/** Whether to enable midnight boundary time handling */
fun isMidnightBoundaryEnabled(): Boolean {
    // Defaults to true when the key was never written; the two flags below do the same.
    return getAppConfigStore().decodeBool("midnight_boundary_time", true)
}

/** Whether the simple word dialog is enabled */
fun isSimpleWordDialogEnabled(): Boolean {
    return getAppConfigStore().decodeBool("enable_simple_word_dialog", true)
}

/** Whether to play a sound when an answer item is clicked */
fun isAnswerClickSoundEnabled(): Boolean {
    return getAppConfigStore().decodeBool("answer_item_click_sound", true)
}
