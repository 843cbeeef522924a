// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelBookContinuation(
    private val repo: BookRepo,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var z0: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resume so delBook re-enters at the saved label; the null and false
        // arguments carry no state.
        this.label = label or Int.MIN_VALUE
        // A suspend function takes its continuation as its last JVM argument: the reference is called so.
        return (repo::delBook as (String?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
