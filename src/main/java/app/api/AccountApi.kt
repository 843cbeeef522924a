package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.UserAccountInfo
import com.lorvato.renviro.module.details.ApiServiceProvider
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {

    @POST("/app/account/userInfo")
    suspend fun getUserInfo(): Response<UserAccountInfo>

    @FormUrlEncoded
    @POST("/app/account/bindWechat")
    suspend fun bindWechat(@Field("code") code: String): Response<String>

    /** Binds (or changes) the account's phone number, with the SMS code sent for "bindPhone". */
    @FormUrlEncoded
    @POST("/app/account/bindPhone")
    suspend fun bindPhone(@Field("phone") phone: String, @Field("code") code: String): Response<String>

    companion object {
        // The service is built on first access, and only once.
        val api: AccountApi by lazy { ApiServiceProvider(2).invoke() as AccountApi }

    }

}
