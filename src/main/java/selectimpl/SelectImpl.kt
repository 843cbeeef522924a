/*
 * Keeps the state of a select in one field that is changed only through compare-and-set loops, so
 * clause resolution and cancellation can race without locks.
 */
package selectimpl

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.PublishedApi
import kotlin.collections.s_2
import kotlin.collections.z_2
import kotlin.jvm.Volatile
import kotlinx.coroutines.h_2
import kotlinx.coroutines.i_2
import kotlinx.coroutines.internal.x_2
import kotlinx.coroutines.m2_2
import kotlinx.coroutines.selects.SelectKt

/**
 * 关于select选择的实现核心类
 */
@PublishedApi
internal class SelectImpl<in R>() : h_2(), SelectResolver, m2_2 {
    /**
     * AtomicReferenceFieldUpdater requires this field to be volatile, and every change to it goes
     * through STATE_UPDATER.
     */
    @Volatile
    private var state: Any? = null

    companion object {
        @JvmField
        val STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }

    inner class CancelledState


    override fun a(segment: x_2<*>, index: Int) {

    }

    /**
     * Returns true only when tryResolve reports that the clause was recorded.
     */
    override fun resolveClause(clauseObject: Any, result: Any?): Boolean {
        return tryResolve(clauseObject) == 1
    }

    /**
     * A state already at SelectKt.b stays as it is, and any other state is swapped for SelectKt.c.
     * When another thread changes the state between the read and the swap, the loop retries.
     */
    override fun c(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val cur = state // atomic read
            if (cur === SelectKt.b) return
            if (STATE_UPDATER.compareAndSet(this, cur, SelectKt.c)) return
        }
    }

    override fun invoke(cause: Throwable?) {
        c(cause)
    }

    // 1: clause recorded in the state, 2: cancelled, 3: already completed
    fun tryResolve(idempotent: Any?): Int {
        while (true) { // lock-free loop on state
            val cur = state // atomic read
            // An i_2 state makes the loop spin until another thread replaces it.
            if (cur is i_2) continue
            if (cur == SelectKt.b || cur is SelectImpl<*>.CancelledState) return 3
            if (cur == SelectKt.c) return 2
            if (cur == SelectKt.a) {
                if (STATE_UPDATER.compareAndSet(this, cur, s_2.b(idempotent))) return 1
                continue
            }
            // From here the state must be a list, and the clause is merged into it through z_2.S;
            // any other state throws.
            if (cur !is List<*>) throw IllegalStateException("Unexpected state: $cur")
            if (STATE_UPDATER.compareAndSet(this, cur, z_2.S(idempotent, cur))) return 1
        }
    }


}
