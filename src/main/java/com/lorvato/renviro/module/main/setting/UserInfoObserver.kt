/*
 * Passes each LiveData value to a MineHeaderUpdater. Equality and hashCode come from that updater,
 * so any wrapper around the same updater matches a registered observer.
 */
package com.lorvato.renviro.module.main.setting

import androidx.lifecycle.Observer
import com.quasalor.http.bean.UserBean
import kotlin.jvm.internal.FunctionAdapter

// 将用户信息回调适配为 LiveData 的 Observer
internal class UserInfoObserver(private val function: MineHeaderUpdater) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(p0: Any?) {
        // The cast throws ClassCastException if the LiveData emits anything other than a UserBean
        // or null.
        function.invoke(p0 as UserBean?)
    }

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
