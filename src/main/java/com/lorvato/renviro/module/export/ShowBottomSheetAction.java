package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click action that launches the sheet coroutine. Note that the constructor takes sheetState
 * before coroutineScope.
 */
public final class ShowBottomSheetAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final ModalBottomSheetState sheetState;

    public ShowBottomSheetAction(ModalBottomSheetState sheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        WordPDFExportActivityKt$PDFExportContentView$1$1$1 block = new WordPDFExportActivityKt$PDFExportContentView$1$1$1(this.sheetState,
                null);
        // invoke returns before the block runs, so the sheet change happens asynchronously in
        // coroutineScope.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
