package app.selection

import android.app.Activity
import android.graphics.Rect
import display.DensityUtils
import com.quasalor.common.view.WordSelectTextView
import com.lorvato.renviro.module.data.ActionRunner

/**
 * WordSelectTextView callback handler - performs word lookup on selection
 */
class WordLookupAction(
    val view: WordSelectTextView,
    val activity: Activity
) : (String, Rect) -> Unit {
    override fun invoke(word: String, rect: Rect) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Adds 4dp of spacing to the view's top on screen.
        val offset = DensityUtils.dpToPx(4) + location[1]
        val resources = view.context.resources
        // Falls back to 0 if the status bar height dimension cannot be resolved.
        val statusBarHeight = try {
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        } catch (e: Exception) {
            0
        }
        // Shift the selected word's rect down to where the view sits on screen
        rect.offset(0, offset + statusBarHeight)
        // Fires the view's callback with true before the lookup starts.
        view.callback.invoke(true)
        view.wordService.lookup(activity, word, rect, ActionRunner(view, 4))
    }
}
