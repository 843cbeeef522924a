package app.ui.handlers

import android.view.View
import app.config.ListeningConfigKt
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import config.treeview.TreeViewConfig
import garritor.SpeedSelectCallback

class ViewTypeOrSpeedClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            // Stores view_type 0 before updateViewType, then notifies the tree with code 0.
            0 -> { TreeViewConfig.configStore.encode("view_type", 0)
                val opts = target as TreeViewPanelActivity
                opts.updateViewType()
                TreeViewPanelActivity.treeChangeCallback?.invoke(0) }
            else -> { val list = ListeningConfigKt.SPEED_OPTIONS
                // Labels follow SPEED_OPTIONS order, so a selected index maps straight back into
                // the list.
                val opts = list.map { OptionsData(label = "${it}x") }
                val widget = target as ListeningDetailSettingDialog
                // indexOf gives -1 when the current speed is not one of SPEED_OPTIONS.
                val dlg = SingleSelectDialog(
                    context = widget.requireContext(),
                    mOptionsDatas = opts,
                    selectIndex = list.indexOf(ListeningConfigKt.speed)
                )
                dlg.onSelect = SpeedSelectCallback(list, widget)
                dlg.show() }
        }
    }
}
