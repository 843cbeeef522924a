/*
 * Extensions that give tabs a TabCustomView: one binds a ViewPager2 so that tabs follow its pages,
 * and the other builds a single standalone tab.
 */
package app.tabs

import androidx.viewpager2.widget.ViewPager2
import com.quasalor.common.view.tablayout.TabCustomView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links this TabLayout to [pager], titling each tab with [titleOf] */
fun TabLayout.attachViewPager(pager: ViewPager2, titleOf: (Int) -> String) {
    // The mediator runs this block for each page position, so titleOf must handle every index the
    // pager's adapter reports.
    TabLayoutMediator(this, pager) { tab, position ->
        tab.customView = TabCustomView(this)
        tab.text = titleOf(position)
    }.attach()
}

fun TabLayout.createTab(): TabLayout.Tab {
    val tab = newTab()
    tab.customView = TabCustomView(this)
    return tab
}
