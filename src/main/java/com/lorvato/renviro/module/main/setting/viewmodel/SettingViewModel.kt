package com.lorvato.renviro.module.main.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.WordApi
import com.lorvato.renviro.repo.UserInfoRepo
import com.quasalor.http.bean.UserBean
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.launch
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

    /** Logs out as the mine tab does: the server is told, and the local session is cleared whatever it answers. */
    fun logout() {
        viewModelScope.launch {
            requestNetResult { WordApi.getApi().logout() }
            UserSession.logout(true)
        }
    }
}
