package com.lorvato.renviro.module.export;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Click action that starts the word export coroutine with the captured context and content.
 */
public final class WordExportLaunchAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final String content;

    public WordExportLaunchAction(CoroutineScope coroutineScope, Context context, String content) {
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // invoke returns at once, without waiting for the export screen check. It runs in
        // coroutineScope, so cancelling that scope cancels it.
        ExportLaunchKt.launchOpenPdfExport(this.coroutineScope, this.context, this.content);
        return Unit.INSTANCE;
    }
}
