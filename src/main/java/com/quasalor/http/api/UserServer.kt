/*
 * Declares the Retrofit endpoints for feedback, registration, user lookup and account deletion,
 * each posting form-encoded fields, and exposes one lazily built implementation. The two feedback
 * calls are suspend functions that return the parsed Response directly, while the other three
 * return a Call that the caller must execute or enqueue.
 */
package com.quasalor.http.api

import com.quasalor.http.bean.AppUserBean
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.UserBean
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserServer {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of BASE_URL, dropping
     * any path segment BASE_URL carries; the same holds for every endpoint here.
     */
    @POST("/app/user/addFeedback")
    @FormUrlEncoded
    suspend fun submitFeedback(@Field("phone") phone: String,
                               @Field("email") email: String,
                               @Field("content") content: String): Response<Any>

    @POST("/app/user/wordFeedback")
    @FormUrlEncoded
    suspend fun submitWordFeedback(@Field("word") word: String,
                                   @Field("word_id") wordId: String,
                                   @Field("content") content: String):Response<Any>

    @POST("/app/user/register")
    @FormUrlEncoded
    fun register(@Field("password") password: String,
                 @Field("userphone") userphone: String,
                 @Field("smsCode") smsCode: String,
                 @Field("type") type: String): Call<Response<AppUserBean>>

    @POST("/app/user/selectAppUserById")
    @FormUrlEncoded
    fun fetchUserById(@Field("uid") userid: String,@Field("token") token: String):Call<Response<UserBean>>

    @POST("/app/user/delAccount")
    @FormUrlEncoded
    fun deleteAccount(@Field("phone") phone:String,@Field("smsCode") smsCode:String):Call<Response<Any>>

    companion object{
        // A private delegated property still gets a JVM getter named getInstance, which would
        // clash with the explicit function below, so the getter is renamed.
        @get:JvmName("instanceValue")
        private val instance by lazy {
            val builder = HttpFactory.getRetrofitBuilder()
            builder.baseUrl(AppUrls.BASE_URL)
            builder
                .build()
                .create(UserServer::class.java)
        }
        fun getInstance():UserServer{
            return instance
        }
    }
}
