package session

import com.tencent.mmkv.MMKV

object TargetBookStore {
    //取出当前的目标书
    @JvmStatic
    fun getBookId(): String {
        // Returns an empty string, never null, when no target book is stored.
        return MMKV.mmkvWithID("target_config").decodeString("book_id", null) ?: ""
    }

    // The study target (word level, e.g. "K") and the words per day, as MigrateBlock reads them.
    @JvmStatic
    fun getTarget(): String = MMKV.mmkvWithID("target_config").decodeString("target", null) ?: "K"

    @JvmStatic
    fun getDailyNum(): Int = MMKV.mmkvWithID("target_config").decodeInt("daily_num", 50)
}
