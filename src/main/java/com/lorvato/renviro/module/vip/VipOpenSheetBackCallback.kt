/*
 * Enabled from construction, this callback consumes each back press and does nothing with it.
 */
package com.lorvato.renviro.module.vip

import androidx.activity.OnBackPressedCallback

class VipOpenSheetBackCallback: OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Intentionally ignores back presses
    }
}
