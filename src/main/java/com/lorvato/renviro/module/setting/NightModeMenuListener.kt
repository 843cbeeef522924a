/*
 * Reacts to a pick in the night-mode popup menu. A pick other than checkedId calls the fragment's
 * applyNightMode, sets AppCompat's default night mode from the item id and recreates the activity
 * so the new theme is applied.
 */
package com.lorvato.renviro.module.setting

import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import app.log2.Logger

/**
 * @ desc 夜间模式切换菜单监听
 */
class NightModeMenuListener(val checkedId: Int, val fragment: SettingFragment) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != checkedId) {
            val nightMode = itemId
            Logger.logDebug("nightMode: $nightMode")
            fragment.applyNightMode()
            // Ids 0, 1 and 2 mean follow system, night on and night off; any other id still
            // recreates the activity without changing the mode.
            when (nightMode) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }
            fragment.requireActivity().recreate()
        }
        // Returns true even when the checked item is picked again, so every click counts as
        // handled.
        return true
    }
}
