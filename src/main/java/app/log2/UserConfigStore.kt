/*
 * Opens the MMKV key-value store whose ID is "user_config".
 */
package app.log2

import com.tencent.mmkv.MMKV

object UserConfigStore {
    fun openUserConfig(): MMKV {
        return MMKV.mmkvWithID("user_config")
    }
}
