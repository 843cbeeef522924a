package session

import com.tencent.mmkv.MMKV

object TargetBookStore {
    //取出当前的目标书
    @JvmStatic
    fun getBookId(): String {
        // Returns an empty string, never null, when no target book is stored.
        return MMKV.mmkvWithID("target_config").decodeString("book_id", null) ?: ""
    }
}
