/*
 * Starts the tree word list screen with a node and a prefix path taken from its two string
 * arguments. The host fragment's activity serves as the starting context.
 */
package app.ui.handlers

import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.main.treeview.NewTreeFragment

class PieWordRootsOpener(
    val fragment: NewTreeFragment,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val node = p1 as String; val prefixPath = p2 as String
        TreeWordListActivity.ActivityLauncher.start(fragment.requireActivity(), node, prefixPath)
        return Unit
    }
}
