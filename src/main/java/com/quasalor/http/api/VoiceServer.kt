/*
 * Declares one form-encoded endpoint that fetches dictionary voice data for a word and type, with
 * a lazily created implementation built on HttpFactory's shared Retrofit builder.
 */
package com.quasalor.http.api

import com.quasalor.http.bean.DictVoiceBean
import com.quasalor.http.bean.Response
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VoiceServer {
    @POST("/voice/dict_voice")
    @FormUrlEncoded
    fun fetchDictVoice(@Field("word") word: String, @Field("type") type: Int):
            Call<Response<DictVoiceBean>>

    companion object{
        val instance by lazy {
            val builder = HttpFactory.getRetrofitBuilder()
            // baseUrl changes the shared builder itself, so the URL set here stays on it for
            // UserServer and any later caller.
            builder.baseUrl(AppUrls.BASE_URL)
            builder
                .build()
                .create(VoiceServer::class.java)
        }
    }
}
