/*
 * Routes one click to one of three actions picked by `kind`, acting on `target`, which is stored
 * untyped and cast to the concrete type each action needs. Kind 0 finishes the delete choice of
 * `BookOperateSheetDialog`, kind 1 opens the night-mode menu for `SettingFragment`, and any other
 * kind acts as a back button for an `Activity`.
 */
package com.lorvato.renviro.module.book.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.log2.AppContextHolder
import com.lorvato.renviro.module.setting.NightModeMenuListener
import com.lorvato.renviro.module.setting.SettingFragment

/** Shared click listener; [kind] selects which screen it serves. */
class BookOperateClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 and 1 are matched exactly; every other value, negatives included, falls through
        // to the back action.
        when (kind) {
            0 -> this.invokeOperateSheetDelete(view)
            1 -> this.invokeSettingNightMode(view)
            else -> this.invokeTopBarBack(view)
        }
    }

    private fun invokeOperateSheetDelete(view: View) {
        // `target` must be a `BookOperateSheetDialog` here, or the cast throws ClassCastException.
        // The delete callback runs first, then the sheet closes.
        val dialog = target as BookOperateSheetDialog
        dialog.deleteCallback.invoke()
        dialog.dismiss()
    }

    private fun invokeSettingNightMode(view: View) {
        val fragment = target as SettingFragment
        // The saved mode is read from the "night_mode" preferences file and defaults to 0 when
        // nothing has been stored. It is handed to `NightModeMenuListener` together with the
        // fragment.
        val sp = AppContextHolder.context.getSharedPreferences("night_mode", Context.MODE_PRIVATE)
        val mode = sp.getInt("night_mode", 0)
        val popup = PopupMenu(fragment.requireContext(), view)
        val menu = popup.menu
        // Item ids 0, 1 and 2 are the values the menu listener receives for the three choices.
        menu.add(Menu.NONE, 0, Menu.NONE, "跟随系统")
        menu.add(Menu.NONE, 1, 1, "开启")
        menu.add(Menu.NONE, 2, 2, "关闭")
        popup.setOnMenuItemClickListener(NightModeMenuListener(mode, fragment))
        popup.gravity = Gravity.END
        popup.show()
    }

    private fun invokeTopBarBack(view: View) {
        // A `Context` that is not an `Activity` is ignored silently, but a non-`Context` target
        // makes the cast throw.
        val activity = target as Context
        if (activity is Activity) {
            activity.onBackPressed()
        }
    }
}
