/*
 * Selection callback for the color sheet. The chosen index goes into the shared Compose state, and
 * then the same coroutine scope and sheet state are handed to ExportLaunchKt.launchHideSheet.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SelectColorCallback implements Function1 {
    public final CoroutineScope coroutineScope;
    public final MutableState colorIndexState;
    public final ModalBottomSheetState sheetState;

    public SelectColorCallback(CoroutineScope coroutineScope, MutableState colorIndexState, ModalBottomSheetState sheetState) {
        this.coroutineScope = coroutineScope;
        this.colorIndexState = colorIndexState;
        this.sheetState = sheetState;
    }

    // Stores the selected index, then launches the sheet coroutine
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer, or the cast throws ClassCastException. The value is
        // stored as given, with no range check.
        Integer index = (Integer) obj;
        List<Pair<String, String>> options = WordPDFExportActivityKt.exportOptions;
        // The state is set before the sheet call, so the new index is already in place when hiding
        // starts.
        this.colorIndexState.setValue(index);
        ExportLaunchKt.launchHideSheet(this.coroutineScope, this.sheetState);
        return Unit.INSTANCE;
    }
}
