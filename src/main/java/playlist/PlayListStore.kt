package playlist

import com.quasalor.listening.net.bean.ListeningContentBean

/**
 * Play lists handed to the article screen, by play-list id, in insertion order (the launcher keeps
 * at most ten).
 */
object PlayListStore {
    val lists = LinkedHashMap<String, List<*>>()

    @Suppress("UNCHECKED_CAST")
    val playLists: Map<String, List<ListeningContentBean>>
        get() = lists as Map<String, List<ListeningContentBean>>
}
