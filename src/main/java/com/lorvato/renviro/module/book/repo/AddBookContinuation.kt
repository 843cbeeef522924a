// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import kotlin.coroutines.Continuation
import com.quasalor.http.bean.book.BookListData
import com.quasalor.db.cmmon.entity.BookAlgorithm
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AddBookContinuation(
    private val repo: BookRepo,
    completion: Continuation<Any?>?,
): ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var l4: Any? = null
    var l5: Any? = null
    var i0: Int = 0
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resume, so addBook continues from the stored
        // label instead of starting over.
        this.label = label or Int.MIN_VALUE
        // The null and zero arguments carry nothing; the suspended state lives in this object's
        // fields.
        // A suspend function takes its continuation as its last JVM argument: the reference is called so.
        return (repo::addBook as (BookListData?, String?, Int, BookAlgorithm?, ProgressPairCallback?, Continuation<Any?>) -> Any?)(
            null,
            null,
            0,
            null,
            null,
            this
        )
    }
}
