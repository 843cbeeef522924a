/*
 * A click listener with three actions. Kind 0 switches the tree panel to view type 1 and notifies
 * it. Kind 1 opens the user agreement page from the login screen. Any other kind shows the
 * listening display-type chooser.
 */
package app.ui.handlers

import android.view.View
import app.config.getListeningConfigStore
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.lorvato.renviro.databinding.ActivityTreePanelBinding
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import com.lorvato.renviro.web.ActivityWebView
import config.treeview.TreeViewConfig
import config.AppUrls

class ViewTypeOrLanguageClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            // This branch writes view_type 1; ViewTypeOrSpeedClick kind 0 writes 0 for the other
            // mode.
            0 -> { TreeViewConfig.getMmkv().encode("view_type", 1)
                val opts = target as TreeViewPanelActivity
                val checked = TreeViewConfig.getMmkv().decodeBool("vertical_tree", false)
                // The current value is written back unchanged, so a key that was absent is now
                // stored as false.
                TreeViewConfig.getMmkv().encode("vertical_tree", checked)
                opts.updateModeSwitches()
                // Code 0 asks the registered tree callback to rebuild. If none is set, nothing
                // happens.
                TreeViewPanelActivity.treeChangeCallback?.invoke(0) }
            1 -> { val activity = target as CodeLoginActivity
                val url = AppUrls.USER_AGREEMENT
                ActivityWebView.start(activity, "用户使用协议", url) }
            else -> { val widget = target as ListeningDetailSettingDialog
                // List order defines the stored value: the first entry is 0, the second 1 and the
                // third 2.
                val data = listOf(
                    OptionsData("双语", ""),
                    OptionsData("英语", ""),
                    OptionsData("中文", "")
                )
                val dlg = SingleSelectDialog(
                    context = widget.requireContext(),
                    list = data,
                    selectedIndex = getListeningConfigStore().decodeInt("display_type", 0)
                )
                // The chosen index goes to MultiCaseFunction kind 5, which saves it and refreshes
                // this dialog.
                dlg.onSelected = { MultiCaseFunction(widget, 5).invoke(it) }
                dlg.show() }
        }
    }
}
