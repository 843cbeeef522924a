package com.lorvato.renviro.module.book.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that the plan sheet's Java actions start in the activity's lifecycle scope.

fun launchEditPlan(scope: CoroutineScope, dialog: PlanSheetDialog): Job =
    scope.launch { EditClickAction(dialog).invoke() }

/**
 * The step that a number picker's value runs: [block] 1 the review times (PlanItemClick5), 2 to 6
 * the days before the first to fifth review (PlanItemClick6, PlanSheetItemClick1 to 4).
 */
fun launchPlanItemSelected(scope: CoroutineScope, dialog: PlanSheetDialog, block: Int, value: Int): Job =
    scope.launch {
        when (block) {
            1 -> WordsOptionSelectedAction(dialog, value).invoke()
            2 -> DaysOptionSelectedAction(dialog, value).invoke()
            3 -> SetItemClickListener3Update(dialog, value)()
            4 -> SetItemClickListener4Update(dialog, value)()
            5 -> SetItemClickListener5Update(dialog, value)()
            else -> SetItemClickListener6Update(dialog, value)()
        }
    }
