package com.lorvato.renviro.module.export;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        WordExportActivityKt$WordExportContentView$1$2$1$1$1 block = new WordExportActivityKt$WordExportContentView$1$2$1$1$1(this.context,
                this.content, null);
        // invoke returns at once, without waiting for the block. The block runs in coroutineScope,
        // so cancelling that scope cancels the export.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
