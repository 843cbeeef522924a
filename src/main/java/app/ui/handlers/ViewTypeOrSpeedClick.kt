/*
 * A click listener that either switches the tree panel to view type 0 and notifies it, or opens a
 * playback speed chooser from the listening settings dialog.
 */
package app.ui.handlers

import android.view.View
import app.config.SPEED_OPTIONS
import app.config.getSpeed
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
            0 -> { TreeViewConfig.getMmkv().encode("view_type", 0)
                val opts = target as TreeViewPanelActivity
                opts.updateModeSwitches()
                TreeViewPanelActivity.treeChangeCallback?.invoke(0) }
            else -> { val list = SPEED_OPTIONS
                // Each speed becomes a label with an x suffix; for example, a value of 1.5 would
                // show as "1.5x".
                val opts = list.map { OptionsData(title = "${it}x") }
                val widget = target as ListeningDetailSettingDialog
                val dlg = SingleSelectDialog(
                    context = widget.requireContext(),
                    list = opts,
                    selectedIndex = list.indexOf(getSpeed())
                )
                // The handler receives the same list used to build the labels, so a selected index
                // lines up with its speed.
                dlg.onSelected = SpeedSelectCallback(list, widget)
                dlg.show() }
        }
    }
}
