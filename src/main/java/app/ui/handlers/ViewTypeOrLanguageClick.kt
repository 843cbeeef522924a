package app.ui.handlers

import android.view.View
import app.config.ListeningConfigKt
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.lorvato.renviro.databinding.ActivityTreePanelBinding
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import com.lorvato.renviro.web.ActivityWebView
import config.treeview.TreeViewConfig
import urls.AppUrls

class ViewTypeOrLanguageClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            // Both settings are written before updateViewType runs, then the tree is notified with
            // code 0.
            0 -> { TreeViewConfig.configStore.encode("view_type", 1)
                val opts = target as TreeViewPanelActivity
                val checked = (opts.binding as ActivityTreePanelBinding).settingsPanel.verticalTreeSwitch.isChecked
                // The switch state is saved only when view type 1 is chosen.
                TreeViewConfig.configStore.encode("vertical_tree", checked)
                opts.updateViewType()
                TreeViewPanelActivity.treeChangeCallback?.invoke(0) }
            1 -> { val activity = target as CodeLoginActivity
                val url = AppUrls.userAgreementUrl
                ActivityWebView.start(activity, "用户使用协议", url) }
            else -> { val widget = target as ListeningDetailSettingDialog
                // The list position is the stored display_type value, so the order must match what
                // readers of that key expect.
                val data = listOf(
                    OptionsData("双语", ""),
                    OptionsData("英语", ""),
                    OptionsData("中文", "")
                )
                val dlg = SingleSelectDialog(
                    context = widget.requireContext(),
                    mOptionsDatas = data,
                    selectIndex = ListeningConfigKt.configStore.decodeInt("display_type", 0)
                )
                // Kind 5 reaches the else branch of MultiCaseFunction, which saves display_type
                // and updates this dialog.
                dlg.onSelect = MultiCaseFunction(widget, 5)
                dlg.show() }
        }
    }
}
