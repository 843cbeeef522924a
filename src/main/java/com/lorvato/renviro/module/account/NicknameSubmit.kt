package com.lorvato.renviro.module.account

import app.api.UserApi
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.repo.UserInfoRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * Sends the new nickname; on success the user info is refreshed and the screen then finishes.
 * Only NetToastError failures are shown.
 */
fun launchNicknameSubmit(scope: CoroutineScope, nickname: String, activity: NicknameChangeActivity): Job =
    scope.launch {
        val result = requestNetResult { UserApi.getApi().setNickname(nickname) }
        result.onSuccess {
            UserInfoRepo.getAndRefreshUserInfo(scope) { user -> NicknameFinishCallback(activity).invoke(user) }
        }
        result.onFailure {
            if (it is NetToastError) {
                ToastUtil.show(it.message)
            }
        }
    }
