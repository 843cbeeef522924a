/*
 * Click action with the same body as ShowBottomSheetAction: it passes the captured scope and sheet
 * state to ExportLaunchKt.launchShowSheet and returns Unit.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShowContentSheetAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final ModalBottomSheetState sheetState;

    /**
     * Takes the sheet state first and the scope second.
     */
    public ShowContentSheetAction(ModalBottomSheetState sheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        ExportLaunchKt.launchShowSheet(this.coroutineScope, this.sheetState);
        return Unit.INSTANCE;
    }
}
