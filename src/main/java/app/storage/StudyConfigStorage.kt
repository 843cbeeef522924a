package app.storage

import com.tencent.mmkv.MMKV

object StudyConfigStorage {
    fun getStorage(): MMKV {
        return MMKV.mmkvWithID("study_config")
    }
}
