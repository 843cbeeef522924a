// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import com.quasalor.http.bean.book.BookListData
import com.quasalor.db.cmmon.entity.BookAlgorithm
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ModifyDatabaseContinuation(
    private val repo: BookRepo,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume so modifyDatabase re-enters at the saved label; the zero and
        // null arguments carry no state.
        this.label = label or Int.MIN_VALUE
        // A suspend function takes its continuation as its last JVM argument: the reference is called so.
        return (repo::modifyDatabase as (Int, BookListData?, BookAlgorithm?, Continuation<Any?>) -> Any?)(0, null, null, this)
    }
}
