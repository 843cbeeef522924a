/*
 * Sends the logout request and ends the local session with UserSession.logout(true) on both
 * success and failure.
 */
package com.lorvato.renviro.module.main.setting

import app.api.WordApi
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.UserSession

/**
 * Returns the launched Job; cancelling the scope also cancels the request.
 */
fun launchLogout(scope: CoroutineScope, action: LogoutAction): Job = scope.launch { action.logoutRequest() }

// 无论退出请求成功与否，都清除本地登录状态
internal suspend fun LogoutAction.logoutRequest(){
    requestNetResult { WordApi.getApi().logout() }.run {
        onSuccess {
            UserSession.logout(true)
        }
        onFailure {
            UserSession.logout(true)
        }
    }
}
