package com.lorvato.renviro.module.book.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that the plan sheet's Java actions start in the activity's lifecycle scope.

fun launchEditPlan(scope: CoroutineScope, dialog: PlanSheetDialog): Job =
    scope.launch { EditClickAction(dialog).invoke() }
