package com.lorvato.renviro.module.book.dialog

import androidx.lifecycle.lifecycleScope
import com.quasalor.listening.activity.DetailsUpdateHandler
import kotlinx.coroutines.launch
import app.dialog.MultiSelectDialog

internal fun PlanSheetDialog.showDayOptions() {
    // Launched on the activity's lifecycle scope because bookAlgorithmTable suspends.
    activity.lifecycleScope.launch {
        val selected = hashSetOf<Int>()
        val algorithm = bookAlgorithmTable()

        // Indices 0 to 4 stand for the review steps in buildModeItems order. Whatever reads the
        // selection back must use the same mapping.
        if (algorithm.isSelectChineseInReview)  selected.add(0)
        if (algorithm.isSelectWordInReview) selected.add(1)
        if (algorithm.isSelectByVoiceInReview) selected.add(2)
        if (algorithm.isSpellInReview) selected.add(3)
        if (algorithm.isRecollectInReview) selected.add(4)

        val dialog = MultiSelectDialog(
            activity,
            buildModeItems(),
            selected
        )
        dialog.onSelectionChanged = DetailsUpdateHandler(algorithm, 2)
        dialog.show()
    }
}
