package app.ui.handlers

import android.view.View
import com.lorvato.renviro.databinding.FragmentNewTreeBinding
import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import config.treeview.TreeViewConfig

/**
 * kind 0: the tree panel reports a setting change to the tree tab (code 0 view type, 1 only the
 * current book's words, 2 PIE meanings). The tab reloads in onResume; code 1 also updates its
 * "current book only" notice here, and code 0 shows the tree of the current vertical setting.
 */
class TreeChangeFunction(
    val fragment: NewTreeFragment,
    val kind: Int,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // The vertical switch keeps the view type, so onResume would not redraw for it.
        if (code == 0) fragment.updateTreeVisibility()
        if (code == 1) {
            (fragment.binding as FragmentNewTreeBinding).titleText.visibility =
                if (TreeViewConfig.isOnlyTargetWords()) View.VISIBLE else View.GONE
        }
    }
}
