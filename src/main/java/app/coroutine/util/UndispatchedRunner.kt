/*
 * Calls block directly with receiver and coroutine, then turns its outcome into
 * COROUTINE_SUSPENDED, a thrown exception or another returned value.
 */
package app.coroutine.util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.r1_2
import kotlinx.coroutines.u_2

fun startUndispatched(
    coroutine: w_2,
    receiver: w_2?,
    block: (w_2?, w_2) -> Any?,
): Any? {
    val result =
        try {
            block(receiver, coroutine)
        } catch (e: Throwable) {
            u_2(e, false)
        }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val ctrl = coroutine.S(result)

            when {
                ctrl === r1_2.b -> COROUTINE_SUSPENDED
                ctrl is u_2 -> throw ctrl.a
                else -> r1_2.a(ctrl)
            }
        }
    }
}
