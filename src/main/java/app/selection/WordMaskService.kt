package app.selection

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import com.lorvato.renviro.view.WordMaskWindow
import t1.WordService

/** The app's WordService: shows the word's popup (WordMaskWindow) over the activity's content. */
class WordMaskService : WordService {
    override fun lookup(activity: Activity, word: String, rect: Rect, onDismiss: () -> Any?) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val window = WordMaskWindow(activity)
        window.dismissCallback = {
            content.removeView(window)
            onDismiss()
        }
        content.addView(
            window,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        window.show(word, rect)
    }
}
