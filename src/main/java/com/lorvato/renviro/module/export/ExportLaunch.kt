package com.lorvato.renviro.module.export

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that this package's Java click actions start in the screen's coroutine scope.

fun launchOpenPdfExport(scope: CoroutineScope, context: Context, bookId: String): Job =
    scope.launch { openPdfExport(context, bookId) }

fun launchShowSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState): Job =
    scope.launch { showBottomSheet(sheetState) }

fun launchHideSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState): Job =
    scope.launch { hideBottomSheet(sheetState) }

fun launchExport(
    scope: CoroutineScope,
    context: Context,
    bookId: String,
    selectedTypeIndex: Int,
    showWord: MutableState<Boolean>,
    showSoundMark: MutableState<Boolean>,
    showMeaning: MutableState<Boolean>,
    removeSimpleWords: MutableState<Boolean>,
): Job = scope.launch {
    exportWithOptions(context, bookId, selectedTypeIndex, showWord, showSoundMark, showMeaning, removeSimpleWords)
}
