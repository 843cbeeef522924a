package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Same launch pattern as ShowBottomSheetAction, but with the Content sheet block. Each click
 * starts a new coroutine, so rapid clicks can run several at once.
 */
public final class ShowContentSheetAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final ModalBottomSheetState sheetState;

    public ShowContentSheetAction(ModalBottomSheetState sheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        WordPDFExportActivityKt$Content$3$3$2$1$1$1 block = new WordPDFExportActivityKt$Content$3$3$2$1$1$1(this.sheetState, null);
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
