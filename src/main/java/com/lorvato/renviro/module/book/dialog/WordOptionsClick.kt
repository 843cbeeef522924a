package com.lorvato.renviro.module.book.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dialog.MultiSelectDialog

internal fun PlanSheetDialog.showWordOptions() {
    activity.lifecycleScope.launch {
        val selected = hashSetOf<Int>()
        val algorithm = bookAlgorithmTable()

        // Indices 0 to 4 mirror the learning steps in buildModeItems order. SelectionCallback
        // kind 0 writes them back in the same order.
        if (algorithm.isSelectChineseInLearn)  selected.add(0)
        if (algorithm.isSelectWordInLearn) selected.add(1)
        if (algorithm.isSelectByVoiceInLearn) selected.add(2)
        if (algorithm.isSpellInLearn) selected.add(3)
        if (algorithm.isRecollectInLearn) selected.add(4)

        val dialog = MultiSelectDialog(
            activity,
            buildModeItems(),
            selected
        )
        // Kind 0 selects the word-mode branch.
        dialog.onSelectionChanged = SelectionCallback(algorithm, 0)
        dialog.show()
    }
}
