// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over a CoroutineScope that reports progress 100 for its index through the
 * progress callback and then completes with Unit. It has no suspension point, so it has a single
 * state.
 */
internal class AddBookDoneLambda(
    private val progress: (Int, Int) -> Unit,
    private val index: Int,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Only state 0 is valid, because the body never suspends and never advances the label.
     */
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // create builds a fresh copy bound to the given completion, so each invocation starts with
        // its own label at 0.
        return (create(scope, completion) as AddBookDoneLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AddBookDoneLambda(progress, index, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(label){
            0 -> {
                // A failure passed in is rethrown here, before progress is reported.
                result.getOrThrow()
                progress(index, 100)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
