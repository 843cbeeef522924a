package com.quasalor.common.view.tablayout

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Custom view of a tab: one centred text view under android.R.id.text1, which TabLayout fills with
 * the tab's text.
 */
class TabCustomView(tabLayout: TabLayout) : FrameLayout(tabLayout.context) {
    init {
        val text = TextView(context)
        text.id = android.R.id.text1
        text.gravity = Gravity.CENTER
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
