package app.ui.handlers

import com.quasalor.listening.activity.ListeningArticleDetails

/**
 * kind 2: the listening settings' font size changed (value: the new size), applied to the article
 * screen's subtitles. Any other kind: a book upgrade's result code (1 done, 2 failed, 3 no backup
 * made); on 1 the target block runs.
 */
class UpgradeProgressCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val size = p1 as Float
                (target as ListeningArticleDetails).binding.subtitleView.setTextSize(size)
            }
            else -> {
                val code = p1 as Int
                @Suppress("UNCHECKED_CAST")
                if (code == 1) (target as () -> Unit).invoke()
            }
        }
    }
}
