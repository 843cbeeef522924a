// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteCollectAndSimpleWordContinuation(
    private val repo: BookRepo,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var i0: Int = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume while the low bits keep the state index; the null argument
        // carries nothing, as locals live in the fields.
        this.label = label or Int.MIN_VALUE
        // A suspend function takes its continuation as its last JVM argument: the reference is called so.
        return (repo::deleteCollectAndSimpleWord as (String?, Continuation<Any?>) -> Any?)(null, this)
    }
}
