/*
 * Starts the tree word list screen for a pie and root pair, using the host fragment's activity as
 * context. Arguments that are not strings throw ClassCastException.
 */
package app.ui.handlers

import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.main.treeview.NewTreeFragment

class PieWordRootsListHandler(
    val fragment: NewTreeFragment,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pie = p1 as String; val root = p2 as String
        TreeWordListActivity.ActivityLauncher.start(fragment.requireActivity(), pie, root)
        return Unit
    }
}
