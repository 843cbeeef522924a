/*
 * Refreshes the stored user profile from the network and broadcasts the change. Without a locally
 * saved user, no request is made. On success it sets the crash-report user id, overwrites the
 * session and always posts MemberEvent. It posts MemberLevelChangeEvent only when the membership
 * differs from the cached copy, and then invokes the optional block. Among failures, only
 * NetToastError is shown to the user, as a toast.
 */
package com.lorvato.renviro.repo

import app.api.UserApi
import com.quasalor.http.bean.UserBean
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.tencent.bugly.crashreport.CrashReport
import event.MemberEvent
import event.MemberLevelChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import session.UserSession
import toast.ToastUtil

object UserInfoRepo {

    /**
     * 刷新用户
     */
    @JvmStatic
    @JvmOverloads
    fun getAndRefreshUserInfo(
        scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
        block: ((UserBean) -> Unit)? = null,
    ) {
        // The cached user is captured before the request so it can serve as the baseline for the
        // membership comparison below.
        val sUser = UserSession.loadUser() ?: return
        scope.launch {
            val result = requestNetResult {
                UserApi.getApi().getUserInfo()
            }
            if (result.isSuccess) {
                val bean = result.getOrThrow()
                CrashReport.setUserId(bean.displayId)
                UserSession.saveUser(bean.toBean())
                EventBus.getDefault().post(MemberEvent)
                // For example, if the level is unchanged but the VIP expiry time has moved, the
                // level-change event still fires.
                if (sUser.memberLevel != bean.memberLevel || sUser.vipExpiredTime != bean.vipExpiredTime){
                    EventBus.getDefault().post(MemberLevelChangeEvent)
                }
                block?.invoke(bean)
            }
            // This runs after success too, where exceptionOrNull is null and the type check fails.
            result.exceptionOrNull().let {
                if (it is NetToastError) {
                    ToastUtil.show(it.message)
                }
            }
        }
    }
}
