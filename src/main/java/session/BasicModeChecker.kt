/*
 * Reports basic mode: false once the "config" preference FIRST_CONFIRM_PRIVACY is true, otherwise
 * the default MMKV flag app_in_basic_mode, false when unset.
 */
package session

import com.tencent.mmkv.MMKV
import app.log2.AppContextHolder

/**
 * 基础模式工具类
 */
object BasicModeChecker {
    val defaultStore: MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun isBasicMode(): Boolean {
        val context = AppContextHolder.application
        return if (context.getSharedPreferences("config", 0)
                .getBoolean("FIRST_CONFIRM_PRIVACY", false)
        ) {
            false
        } else defaultStore.getBoolean("app_in_basic_mode", false)
    }

}
