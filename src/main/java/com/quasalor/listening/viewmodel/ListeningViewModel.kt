/*
 * Loads a listening item's audio URL and subtitle text, and queries or changes its lock status,
 * reporting results through LiveData or callbacks. loadListeningUrls fetches the URL pair from
 * ListeningRepo, then passes it to loadSRTContent, which downloads the subtitles through SRTRepo
 * and publishes Success or Error on loadState. The status and unlock calls wrap the listening API
 * in requestNetResult inside viewModelScope, so pending work is cancelled when the view model is
 * cleared.
 */
package com.quasalor.listening.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log2.AppContextHolder
import app.log2.Logger
import callbacks.ActionRouter
import com.quasalor.http.R
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.activity.UnlockOrLoginHandler
import com.quasalor.listening.net.server.ListeningStatus
import com.quasalor.listening.repo.ListeningRepo
import com.quasalor.listening.repo.SRTRepo
import toast.ToastUtil
import kotlinx.coroutines.launch
import listening.ListeningApi
import java.net.ConnectException

class ListeningViewModel(application: Application) : AndroidViewModel(application) {

    sealed class LoadState {
        data class Error(val error: Throwable) : LoadState()
        data class Success(val srtContent: String, val mp3Url: String) : LoadState()
        data object Loading : LoadState()
    }

    sealed class StatusState<T> {
        class Loading<T> : StatusState<T>()
        data class Error<T>(val error: Throwable) : StatusState<T>()
        /**
         * Success carries a nullable ListeningStatus whatever T is.
         */
        data class Success<T>(val data: ListeningStatus?) : StatusState<T>()
    }

    val srtRepo = SRTRepo(application)
    val urlRepo = ListeningRepo()

    val loadState = MutableLiveData<LoadState>()
    val statusState = MutableLiveData<StatusState<ListeningStatus>>()

    /**
     * 根据ID加载听力URL
     * @param id                听力ID
     */
    fun loadListeningUrls(id: String) {
        // Loading is set synchronously, before the coroutine starts, so observers see it before
        // any result.
        loadState.value = LoadState.Loading
        viewModelScope.launch {
            try {
                val bean = urlRepo.getListeningUrls(id)
                loadSRTContent(bean.srtUrl, bean.mp3Url)
            } catch (e: Throwable) {
                // A connection failure becomes a NetToastError with a localized network-check
                // message. Only failures from getListeningUrls reach this catch, because
                // loadSRTContent handles its own.
                if (e is ConnectException) {
                    loadState.value = LoadState.Error(
                        NetToastError(
                            AppContextHolder.application.getString(R.string.please_check_the_network_connection)
                        )
                    )
                } else {
                    loadState.value = LoadState.Error(e)
                }
            }
        }
    }

    /**
     * 加载字幕内容
     * @param srtUrl            字幕链接
     */
    private suspend fun loadSRTContent(srtUrl: String, mp3Url: String) {
        try {
            val srtContent = srtRepo.getSRT(srtUrl)
            // A null subtitle body is reported as an Error wrapping a NullPointerException, so
            // observers treat it like any other failure.
            if (srtContent != null) {
                // 字幕加载成功
                loadState.value = LoadState.Success(srtContent, mp3Url)
            } else {
                // 字幕加载失败
                loadState.value = LoadState.Error(NullPointerException("字幕加载失败"))
            }
        } catch (e: Throwable) {
            Logger.logDebug("loadListeningUrls error: $e")
            // Errors here skip the ConnectException mapping above, so a connection failure while
            // fetching subtitles surfaces as the raw exception.
            loadState.value = LoadState.Error(e)
        }
    }

    /**
     * 刷新听力状态
     */
    fun refreshListeningStatus(id: String, callback: ActionRouter) {
        viewModelScope.launch {
            val resp = requestNetResult {
                ListeningApi.getApi().lockStatus(id)
            }
            // The callback gets null on failure and otherwise the status value, which may itself
            // be null.
            if (resp.isFailure) {
                callback.invoke(null)
            }
            if (resp.isSuccess) {
                callback.invoke(resp.getOrNull())
            }
        }
    }

    /**
     * 获取听力状态
     */
    fun requestListeningStatus(id: String) {
        statusState.value = StatusState.Loading()
        viewModelScope.launch {
            val resp = requestNetResult {
                ListeningApi.getApi().lockStatus(id)
            }
            resp.exceptionOrNull()?.let {
                // Results use postValue, which queues the update to the main thread, while Loading
                // above was set directly with value.
                statusState.postValue(StatusState.Error(it))
            }
            if (resp.isSuccess) {
                statusState.postValue(StatusState.Success(resp.getOrNull()))
            }
        }
    }

    /**
     * 解锁听力
     * @param id                听力ID
     * @param callback          解锁回调
     */
    fun unlock(id: String, callback: UnlockOrLoginHandler) {
        viewModelScope.launch {
            val resp = requestNetResult {
                ListeningApi.getApi().unlock(id)
            }
            // On success the handler gets the unlock result. On failure it gets null, and the
            // exception message is shown as a toast.
            if (resp.isSuccess) {
                callback.invoke(resp.getOrNull())
            }
            resp.exceptionOrNull()?.let {
                callback.invoke(null)
                ToastUtil.show(it.message)
            }
        }
    }
}
