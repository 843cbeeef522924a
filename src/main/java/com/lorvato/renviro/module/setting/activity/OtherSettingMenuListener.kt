/*
 * Reacts to a pick in the night-mode popup. Choosing a new item stores its id, refreshes the
 * screen's mode state, applies the matching AppCompat night mode and recreates the activity so the
 * theme takes effect.
 */
package com.lorvato.renviro.module.setting.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import app.SharedWordCache

class OtherSettingMenuListener(
    private val currentItemId: Int,
    private val activity: ActivityOtherSetting
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Picking the item that is already current changes nothing, yet the click is still
        // consumed by returning true.
        if (itemId != currentItemId) {
            SharedWordCache.setModeValue(itemId)
            activity.initNightMode()
            // Ids 0, 1 and 2 map to follow-system, night and day. Any other id is stored but
            // leaves the default night mode unchanged.
            when (itemId) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            activity.recreate()
        }
        return true
    }
}
