/*
 * Reloads the word list from its first page when the selected tab is one of the layout's tabs;
 * unselect and reselect do nothing.
 */
package com.lorvato.renviro.module.data

import com.google.android.material.tabs.TabLayout

/**
 * 标签选择监听器
 */
class TabSelectionListener(
    private val tabLayout: TabLayout,
    private val activity: WordListActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        for (i in 0..tabLayout.tabCount) {
            // Returning after the first match keeps loadData to one call per selection.
            if (tabLayout.getTabAt(i) == tab) {
                activity.loadData(true)
                return
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
