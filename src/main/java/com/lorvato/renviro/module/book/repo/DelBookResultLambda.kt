// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Single-argument suspend lambda that calls the book API's deleteUserBook for bookId and yields
 * its Response<String>. When the call suspends, it passes COROUTINE_SUSPENDED out and takes the
 * response on resume.
 */
internal class DelBookResultLambda(
    private val bookId: String,
    completion: Continuation<Any?>?
): SuspendLambda(1, completion), (Continuation<Response<String>>) -> Any? {

    /**
     * State 0 means the call has not been made yet; state 1 means the lambda is awaiting or
     * holding the API result.
     */
    var label: Int = 0

    override fun invoke(completion: Continuation<Response<String>>): Any? {
        return (create(completion) as DelBookResultLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Each create gives a fresh instance bound to bookId, so separate invocations do not share
        // a label.
        return DelBookResultLambda(bookId, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val cs = COROUTINE_SUSPENDED
        when(label){
            0 -> {
                result.getOrThrow()
                // Set before the call, so that if the call suspends, resumption enters branch 1
                // instead of issuing the delete again.
                label = 1
                // A suspend function takes its continuation as its last JVM argument: the reference is called so.
                val response = (BookApi.getApi()::deleteUserBook as (String, Continuation<Any?>) -> Any?)(bookId, this)
                if(response === cs){ return cs }
                return response
            }
            1 -> {
                // A network failure delivered on resume is rethrown here.
                return result.getOrThrow()
            }
        }
        // Reached for any label other than 0 or 1.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
