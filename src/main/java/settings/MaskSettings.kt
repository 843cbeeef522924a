package settings

import com.quasalor.listening.activity.ListeningArticleDetails

/** kind 1: the article screen's play-list id, from its "playListId" extra ("" when absent). */
class MaskSettings(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return (target as ListeningArticleDetails).intent.getStringExtra("playListId") ?: ""
    }
}
