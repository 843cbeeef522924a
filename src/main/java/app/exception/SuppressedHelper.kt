/*
 * Invokes Throwable.addSuppressed through reflection, resolving the method once when the holder
 * object is first used; if no matching public method is found, adding a suppressed exception
 * silently does nothing.
 */
package app.exception

import java.lang.reflect.Method

/**
 * Compat class for Throwable.addSuppressed(java.lang.Throwable).
 */
open class SuppressedHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        MethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    object MethodHolder {
        @kotlin.jvm.JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // Only the one-argument overload taking exactly Throwable matches.
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] == Throwable::class.java
            }
            // getSuppressed is looked up, but the result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
