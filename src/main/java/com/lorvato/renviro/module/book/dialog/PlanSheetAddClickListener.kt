/*
 * On click, hides the plan sheet's root view at once, then runs `AddClickAction` for that dialog
 * in a coroutine.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PlanSheetAddClickListener(
    val dialog: PlanSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val p = dialog.binding
        p.root.setVisibility(View.GONE)
        // The coroutine is scoped to the activity's lifecycle, so it is cancelled if the activity
        // is destroyed.
        dialog.activity.lifecycleScope.launch {
            AddClickAction(dialog).invoke()
        }
    }
}
