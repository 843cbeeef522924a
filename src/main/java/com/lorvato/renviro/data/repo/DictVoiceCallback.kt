/*
 * Routes the result of a voice-URL request to one of two handlers. A failed call or a response
 * with no body sends a fixed localized error text to errorCallback. A body with status 200 passes
 * its data to successCallback, and any other status forwards the server's msg instead.
 */
package com.lorvato.renviro.data.repo

import app.log2.AppContextHolder
import app.log2.Logger
import com.quasalor.http.bean.DictVoiceBean
import com.quasalor.http.bean.Response
import com.google.gson.Gson
import com.lorvato.renviro.R
import com.lorvato.renviro.manager.DictVoiceUrlCacher
import com.lorvato.renviro.manager.ValueForwarder
import retrofit2.Call
import retrofit2.Callback

class DictVoiceCallback(
    private val errorCallback: ValueForwarder,
    private val successCallback : DictVoiceUrlCacher
):Callback<Response<DictVoiceBean>>{
    /**
     * The throwable is not used, so every transport failure reports the same text.
     */
    override fun onFailure(call: Call<Response<DictVoiceBean>>, t: Throwable) {
        errorCallback(AppContextHolder.application.getString(R.string.error_request_voice_url))
    }

    override fun onResponse(call: Call<Response<DictVoiceBean>>, response: retrofit2.Response<Response<DictVoiceBean>>) {
        // A response without a body reaches the error callback with the fixed message.
        val responseBean = response.body() ?: run {
            errorCallback(AppContextHolder.application.getString(R.string.error_request_voice_url))
            return
        }
        // The body is logged before the status check, so both successes and server errors appear
        // in debug output.
        Logger.logDebug(Gson().toJson(responseBean))
        if (responseBean.status == 200){
            successCallback(responseBean.data!!)
        }else{
            errorCallback(responseBean.msg)
        }
    }
}
