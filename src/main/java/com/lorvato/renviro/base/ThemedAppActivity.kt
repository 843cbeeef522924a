/*
 * Recreates the activity when the system light or dark mode differs from the mode the activity was
 * created with. onCreate stores the night-mode bits as "dark" or "light", and undefined counts as
 * light. onResume compares the current bits with that and calls recreate on a mismatch, so a
 * change made while the screen was in the background shows on return.
 */
package com.lorvato.renviro.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class ThemedAppActivity : AppCompatActivity() {
     var themeMode:String?=null;
    /**
     * Final and only passes the call through, so subclasses cannot change theme application here.
     */
    final override fun onApplyThemeResource(theme: Resources.Theme?, resid: Int, first: Boolean) {
        super.onApplyThemeResource(theme, resid, first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeMode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "light"
        }
    }

    override fun onResume() {
        super.onResume()
        val mode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "light"
        }
        if (themeMode!=mode){
            recreate();
        }
    }
}
