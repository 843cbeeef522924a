package handlers

import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import config.treeview.TreeViewConfig

/** kind 0: the panel's "vertical tree" switch; stored, then the tree tab is told (code 0). */
class VerticalTreeToggle(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val vertical = p1 as Boolean
        TreeViewConfig.getMmkv().encode("vertical_tree", vertical)
        TreeViewPanelActivity.treeChangeCallback?.invoke(0)
        return Unit
    }
}
