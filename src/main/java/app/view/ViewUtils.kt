/*
 * Small view helpers: finding a tab's position, adding a debounced click listener, clipping to
 * rounded corners, and getting an inflater.
 */
package app.view

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.tabs.TabLayout

/**
 * Compares each tab with == from the first onward and returns -1 when the tab is not in this
 * layout.
 */
fun indexOfTab(
    tabLayout: TabLayout,
    tab: TabLayout.Tab
): Int {
    tabLayout.tabCount.let {
        for (i in 0 until it) {
            if (tabLayout.getTabAt(i) == tab)
                return i
        }
    }
    return -1
}

fun <T : View> T.setDebouncedClickListener(
    time: Long,
    listener: (T) -> Unit
) {
    // The view itself is passed along with the time and listener, so the listener receives the
    // view with its own type T.
    setOnClickListener(DebouncedClickListener(time, this, listener))
}

fun View.clipToRoundedOutline(radius: Float) {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        // The outline is rebuilt from the measured size whenever it is requested, so it follows
        // changes in the view's size.
        override fun getOutline(view: View?, outline: Outline?) {
            if (outline == null) return
            if (view == null) return
            // A radius of -1 rounds the corners by half the width.
            outline.setRoundRect(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight,
                if (radius == -1F) view.measuredWidth / 2F else radius
            )
        }
    }
}

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

/**
 * A single top-level value that every caller in the process shares.
 */
var lastClickTime: Long = 0L
