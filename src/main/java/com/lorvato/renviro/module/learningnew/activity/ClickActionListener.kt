/*
 * Routes a view click by kind. Kind 0 sends back navigation to a NewLearningActivity. Any other
 * kind opens a popup menu at the end of the clicked view, and its item clicks go to
 * OtherSettingMenuListener. Each branch casts the activity, so the activity must match the kind.
 */
package com.lorvato.renviro.module.learningnew.activity

import android.content.Context.MODE_PRIVATE
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting
import com.lorvato.renviro.module.setting.activity.OtherSettingMenuListener
import app.log2.AppContextHolder

class ClickActionListener(
    val activity: VBBaseActivity<*>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (activity as NewLearningActivity).onBackPressed()

            else -> {
                // Night mode picker, preselected with the stored mode
                val activity = activity as ActivityOtherSetting
                // The stored int is read on each click, with 0 as the default, and passed to the
                // listener along with the activity.
                var s = AppContextHolder.context.getSharedPreferences("night_mode", MODE_PRIVATE)
                    .getInt("night_mode", 0)
                // The popup is anchored on the clicked view, so a null view throws here.
                val popupMenu = PopupMenu(activity, v!!)
                val menu = popupMenu.menu
                // Each item's id equals its menu order (0, 1, 2); the listener gets these ids.
                menu.add(Menu.NONE, 0, 0, "跟随系统")
                menu.add(Menu.NONE, 1, 1, "开启")
                menu.add(Menu.NONE, 2, 2, "关闭")

                popupMenu.setOnMenuItemClickListener(OtherSettingMenuListener(s, activity))

                popupMenu.gravity = Gravity.END
                popupMenu.show()
            }
        }

    }
}
