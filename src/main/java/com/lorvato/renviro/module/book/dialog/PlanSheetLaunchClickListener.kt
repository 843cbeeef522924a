/*
 * Runs the given suspend `action` with the clicked view. Each click starts its own coroutine in
 * the dialog activity's lifecycleScope.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PlanSheetLaunchClickListener(
    val dialog: PlanSheetDialog,
    val action: suspend (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.activity.lifecycleScope.launch {
            action(view)
        }
    }
}
