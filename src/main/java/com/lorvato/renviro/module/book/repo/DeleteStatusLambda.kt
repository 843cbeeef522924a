// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorvato.renviro.module.book.repo

import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.log2.Logger

/**
 * Suspend lambda over a CoroutineScope that deletes bookId's row through the book DAO and logs the
 * returned count. It then awaits BookDBManager.deleteBookData for the same id and yields the count
 * as an Int. Either call may suspend, and the label records which one is pending.
 */
internal class DeleteStatusLambda(
    private val repo: BookRepo,
    private val bookId: String,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), (CoroutineScope, Continuation<Int>) -> Any? {

    /**
     * Keeps the deleted count across the second suspension, because the local status is lost once
     * invokeSuspend returns.
     */
    var i0: Int = 0
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Int>): Any? {
        return (create(scope, completion) as DeleteStatusLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DeleteStatusLambda(repo, bookId, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val cs = COROUTINE_SUSPENDED
        val status: Int
        when(label){
            0 -> {
                result.getOrThrow()
                // Advanced before the DAO call, so a resume after suspension lands in branch 1
                // with the count.
                label = 1
                // A suspend function takes its continuation as its last JVM argument: the reference is called so.
                val count = (AppDataBase.getInstance(repo.context).bookDao()::deleteById as (String, Continuation<Any?>) -> Any?)(bookId, this)

                if(count === cs){ return cs}
                // When the DAO call finishes without suspending, it returns the count as a boxed
                // number, for example 1 when one row matched and 0 when none did.
                status = (count as Number).toInt()
            }
            1 -> {
                // Resumed after the DAO call suspended, so the count is the delivered result.
                status = (result.getOrThrow() as Number).toInt()

            }
            2 -> {
                result.getOrThrow()
                // Resumed after deleteBookData suspended: its own result is discarded and the
                // saved count is returned.
                return i0
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Logger.logDebug("delete: $status")
        i0 = status
        label = 2
        // Only whether deleteBookData suspends matters here; its return value is not used.
        if((BookDBManager::deleteBookData as (String, Continuation<Any?>) -> Any?)(bookId, this) === cs){ return cs }

        // Both calls finished without suspending, so the count is returned directly.
        return status
    }
}
