/*
 * A two-argument callback that opens pie detail for a given pie and root, launched from the host
 * fragment's activity. Both arguments must be strings, or the cast throws.
 */
package app.ui.handlers

import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import com.lorvato.renviro.utils.PieDetailNavigator

class PieDerivedRootHandler(
    val fragment: NewTreeFragment,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pie = p1 as String; val root = p2 as String
        PieDetailNavigator.openPieDetailTo(fragment.requireActivity(), pie, root)
        return Unit
    }
}
