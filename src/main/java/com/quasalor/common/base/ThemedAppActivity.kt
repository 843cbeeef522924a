/*
 * Recreates the activity when its night mode at resume differs from the mode seen at creation.
 * onCreate records the mode as "dark" or "light". onResume works it out again and calls recreate
 * on a mismatch, and the new instance records the current mode in its own onCreate.
 */
package com.quasalor.common.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class ThemedAppActivity : AppCompatActivity() {
    private var currentTheme: String? = null

    final override fun onApplyThemeResource(theme: Resources.Theme?, resid: Int, first: Boolean) {
        super.onApplyThemeResource(theme, resid, first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化记录当前主题，所有子 Activity 共享此逻辑
        currentTheme =
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) "dark" else "light"
    }

    override fun onResume() {
        super.onResume()
        // 检查主题是否发生变化，是则 recreate，子类无需再写此逻辑
        val newTheme =
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) "dark" else "light"
        // For example, created in light mode and resumed after a switch to dark: "light" !=
        // "dark", so recreate runs.
        if (currentTheme != newTheme) {
            recreate()
        }
    }
}
