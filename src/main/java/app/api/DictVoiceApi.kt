package app.api

import com.quasalor.http.bean.DictVoiceBean
import com.quasalor.http.bean.Response
import com.lorvato.renviro.module.main.newhome.LazyServiceProvider
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DictVoiceApi {
    /**
     * Returns a Call, so the caller decides between sync and async.
     */
    @FormUrlEncoded
    @POST("/voice/dict_voice")
    fun getDictVoice(@Field("word") word: String, @Field("type") type: Int): Call<Response<DictVoiceBean>>


    companion object {
        // Uses a plain http base URL, unlike the https APIs.
        val api = lazy {
            LazyServiceProvider.create<DictVoiceApi>("http://api.example")
        }
    }
}
