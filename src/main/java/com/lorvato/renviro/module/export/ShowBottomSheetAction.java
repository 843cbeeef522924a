/*
 * Click action that hands its captured coroutine scope and bottom sheet state to
 * ExportLaunchKt.launchShowSheet and returns Unit. Its constructor takes the sheet state before
 * the scope, the reverse of the field order.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShowBottomSheetAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final ModalBottomSheetState sheetState;

    public ShowBottomSheetAction(ModalBottomSheetState sheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // invoke returns before the sheet is shown, so the sheet change happens asynchronously in
        // coroutineScope.
        ExportLaunchKt.launchShowSheet(this.coroutineScope, this.sheetState);
        return Unit.INSTANCE;
    }
}
