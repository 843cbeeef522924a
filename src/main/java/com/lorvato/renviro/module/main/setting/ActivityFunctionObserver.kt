/*
 * Wraps a SwitchingCallback so LiveData delivers every emitted value to it.
 */
package com.lorvato.renviro.module.main.setting

import androidx.lifecycle.Observer
import com.quasalor.listening.activity.SwitchingCallback
import kotlin.jvm.internal.FunctionAdapter

// 将回调函数适配为 LiveData 的 Observer
internal class ActivityFunctionObserver(private val function: SwitchingCallback) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality and hashCode both come from the wrapped callback, so two wrappers around the same
     * callback compare equal. LiveData can then match a new wrapper to one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
