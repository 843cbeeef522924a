package com.lorvato.renviro.module.book.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dialog.MultiSelectDialog

internal fun PlanSheetDialog.showWordOptions() {
    activity.lifecycleScope.launch {
        val selected = hashSetOf<Int>()
        val algorithm = loadBookAlgorithm()

        // Indices 0 to 4 mirror wordModeFirst through wordModeFifth. SelectionCallback kind 0
        // writes them back in the same order.
        if (algorithm.wordModeFirst)  selected.add(0)
        if (algorithm.wordModeSecond) selected.add(1)
        if (algorithm.wordModeThird) selected.add(2)
        if (algorithm.wordModeFourth) selected.add(3)
        if (algorithm.wordModeFifth) selected.add(4)

        val dialog = MultiSelectDialog(
            activity,
            PlanSheetDialog.buildModeItems(this@showWordOptions),
            selected
        )
        // Kind 0 selects the word-mode branch.
        dialog.onSelectionChanged = SelectionCallback(algorithm, 0)
        dialog.show()
    }
}
