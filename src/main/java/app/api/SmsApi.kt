/*
 * Sends an SMS request for a phone number and an action as a suspending form POST, through a
 * client built once on first use of api.
 */
package app.api

import app.network.DecryptingConverterFactory
import com.google.gson.Gson
import com.quasalor.http.bean.Response
import config.AppUrls
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsApi {

    @FormUrlEncoded
    @POST("/app/sms/send")
    suspend fun sendSms(
        @Field("phone") phone:String,
        @Field("action") action: String,
    ):Response<String>

    companion object{
        val api: SmsApi by lazy {
            // 1. 创建Retrofit实例
            val retrofit = Retrofit.Builder()
                .baseUrl(AppUrls.BASE_URL)

                .addConverterFactory(DecryptingConverterFactory(Gson()))
                .build()
            retrofit.create(SmsApi::class.java)
        }
    }
}
