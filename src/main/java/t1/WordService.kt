package t1

import android.app.Activity
import android.graphics.Rect

/**
 * Looks up a word tapped in a WordSelectTextView. Implementations are found through
 * java.util.ServiceLoader (META-INF/services/t1.WordService).
 */
interface WordService {
    /** Shows the word's popup near [rect] (screen coordinates); [onDismiss] runs when it closes. */
    fun lookup(activity: Activity, word: String, rect: Rect, onDismiss: () -> Any?)
}
