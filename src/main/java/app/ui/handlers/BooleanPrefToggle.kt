/*
 * Saves a Boolean switch under one of two preference keys, chosen by kind. Kind 0 also tells a
 * registered tree panel callback to redraw.
 */
package app.ui.handlers

import app.config.getAppConfigStore
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity

class BooleanPrefToggle(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Boolean; any other value throws ClassCastException before
        // anything is stored.
        val flag = p1 as Boolean
        return when (kind) {
            0 -> { val tvConfig = MMKV.mmkvWithID("tree_view_config")
                tvConfig.encode("is_show_pie_meaning", flag)
                TreeViewPanelActivity.treeChangeCallback?.invoke(2)
                Unit }
            else -> { getAppConfigStore().encode("text_click_search_word", flag)
                Unit }
        }
    }
}
