package com.lorvato.renviro.module.main.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvato.renviro.repo.UserInfoRepo
import com.quasalor.http.bean.UserBean
import session.UserSession

/** State of the mine tab and the settings page: the fetched user and the backup summary text. */
class SettingViewModel : ViewModel() {
    val userInfo = MutableLiveData<UserBean?>()
    val backupInfo = MutableLiveData<String>()

    /** Fetches the user from the server; a guest gets null at once. */
    fun refreshUserInfo() {
        if (!UserSession.isLoggedIn()) {
            userInfo.value = null
            return
        }
        UserInfoRepo.getAndRefreshUserInfo(viewModelScope) { userInfo.value = it }
    }
}
