/*
 * Adapts a no-argument callback to accept a UserBean, which it ignores.
 */
package app.callback

import com.quasalor.http.bean.UserBean

internal class UserBeanCallback(private val callback: () -> Unit) :
    (UserBean) -> Unit {
    override fun invoke(it: UserBean) {
        callback.invoke()
    }
}
