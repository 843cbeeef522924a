/*
 * Declares a form-encoded POST to /voice/dict_voice that sends a word and an Int type and returns
 * a Call, with one client held lazily in the companion.
 */
package app.api

import com.quasalor.http.bean.DictVoiceBean
import com.quasalor.http.bean.Response
import com.lorvato.renviro.module.main.newhome.LazyServiceProvider
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DictVoiceApi {
    @FormUrlEncoded
    @POST("/voice/dict_voice")
    fun getDictVoice(@Field("word") word: String, @Field("type") type: Int): Call<Response<DictVoiceBean>>


    companion object {
        // Built by LazyServiceProvider on AppUrls.VOICE_BASE_URL, a plain http base URL.
        val api = lazy {
            // The cast throws ClassCastException if the provider returns anything else; callers
            // reach the instance through api.value.
            LazyServiceProvider(1).invoke() as DictVoiceApi
        }
    }
}
