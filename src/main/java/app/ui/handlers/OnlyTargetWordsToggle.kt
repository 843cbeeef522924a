/*
 * Saves the only-target-words switch to the tree_view_config store, then passes code 1 to the tree
 * panel's callback. If no callback is registered, the notification is skipped.
 */
package app.ui.handlers

import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity

class OnlyTargetWordsToggle : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val enabled = p1 as Boolean
        val tvConfig = MMKV.mmkvWithID("tree_view_config")
        tvConfig.encode("is_only_target_words", enabled)
        TreeViewPanelActivity.treeChangeCallback?.invoke(1)
        return Unit
    }
}
