// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Single-argument suspend lambda that calls the book API's addUserBook with bookId and yields its
 * Response<String>. If the call suspends, the lambda returns COROUTINE_SUSPENDED and is resumed
 * later with the result.
 */
internal class AddBookResultLambda(
    private val bookId: String,
    completion: Continuation<Any?>?,
): SuspendLambda(1, completion), (Continuation<Response<String>>) -> Any? {

    /**
     * State 0 means the API call has not been made yet; state 1 means it was issued and a resume
     * carries its result.
     */
    var label: Int = 0

    override fun invoke(completion: Continuation<Response<String>>): Any? {
        return (create(completion) as AddBookResultLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AddBookResultLambda(bookId, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val cs = COROUTINE_SUSPENDED
        when(label){
            0 -> {
                result.getOrThrow()
                // The label is advanced before the call, so that when the suspended call resumes
                // this continuation the state-1 branch takes the result instead of calling again.
                label = 1
                // A suspend function takes its continuation as its last JVM argument: the reference is called so.
                val response = (BookApi.getApi()::addUserBook as (String, Continuation<Any?>) -> Any?)(bookId, this)
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                // other value is the finished response.
                if(response === cs){ return cs }
                return response
            }
            1 -> {
                // getOrThrow rethrows a failure delivered on resume instead of returning it.
                return result.getOrThrow()
            }
        }
        // Reached for any label other than 0 or 1.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
