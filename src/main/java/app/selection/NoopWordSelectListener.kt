/*
 * Word-selection callback that ignores both the selected word and its on-screen rect.
 */
package app.selection

import android.graphics.Rect
import com.quasalor.common.view.WordSelectTextView

/** No-op word selection callback */
class NoopWordSelectListener : (String, Rect) -> Unit {
    override fun invoke(word: String, rect: Rect) {
        WordSelectTextView.WORD_DELIMITERS
    }
}
