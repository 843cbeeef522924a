/*
 * Function object whose kind selects the expected argument: kind 0 casts it to Int, any other kind
 * casts it to ListeningContentBean. Both branches return Unit, and a null or mismatched argument
 * makes the cast throw.
 */
package playlist

import com.quasalor.listening.net.bean.ListeningContentBean
import com.quasalor.listening.playlist.PlayListDialog

class PlaylistItemClick(val kind: Int): (Any?) -> Any? {
    override fun invoke(self: Any?): Any? = when (kind) {
        0 -> {
            self as Int
            Unit
        }
        else -> {
            self as ListeningContentBean
            // 读取后未使用其值
            PlayListDialog.DEFAULT_VALUE
            Unit
        }
    }
}
