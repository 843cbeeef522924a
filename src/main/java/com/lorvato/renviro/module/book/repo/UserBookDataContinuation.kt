// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UserBookDataContinuation(
    private val repo: UserBookRepo,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume so userBookData re-enters at the saved label; the null
        // argument carries nothing.
        this.label = label or Int.MIN_VALUE
        // A suspend function takes its continuation as its last JVM argument: the reference is called so.
        return (repo::userBookData as (String?, Continuation<Any?>) -> Any?)(null, this)
    }
}
