/*
 * Wraps the account endpoints. Registration and account deletion return a Call that the caller
 * must execute or enqueue, while profile reads, nickname changes and the two feedback forms are
 * suspending calls. The instance is made lazily by ApiFactory and reached through getApi().
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.UserBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    /**
     * groupID is sent under the form key type.
     */
    @FormUrlEncoded
    @POST("/app/user/register")
    fun register(
        @Field("password") password: String,
        @Field("userphone") phone: String,
        @Field("smsCode") smsCode: String,
        @Field("type") groupID: String,
    ): Call<Response<Any>>

    @POST("/app/user/userInfo")
    suspend fun getUserInfo(): Response<UserBean>

    @FormUrlEncoded
    @POST("/app/user/setNickname")
    suspend fun setNickname(
        @Field("nickname") name: String,
    ): Response<String>

    @FormUrlEncoded
    @POST("/app/user/delAccount")
    fun deleteAccount(
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
    ): Call<Response<Any>>

    @FormUrlEncoded
    @POST("/app/user/wordFeedback")
    suspend fun submitWordFeedback(
        @Field("word") word: String,
        @Field("word_id") id: String,
        @Field("content") content: String
    ): Response<Any>

    @FormUrlEncoded
    @POST("/app/user/addFeedback")
    suspend fun submitFeedback(
        @Field("phone") phone: String,
        @Field("email") mail: String,
        @Field("content") content: String
    ): Response<Any>

    companion object{
        private val api = lazy {
            ApiFactory.create(UserApi::class.java)
        }

        fun getApi(): UserApi = api.value
    }
}
