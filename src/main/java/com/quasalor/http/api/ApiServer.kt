/*
 * Declares the app's Retrofit endpoints for login, account SMS, example sentences, word roots,
 * searches and notifications. All of them are form-encoded POSTs against AppUrls.BASE_URL, and
 * each @Field becomes one name=value pair in the request body. A lazily built shared instance
 * serves every caller. Some endpoints come in two forms: a suspend function for coroutines that
 * returns the parsed Response, and a Call variant for callback or blocking use whose body type is
 * nullable.
 */
package com.quasalor.http.api

import com.quasalor.http.bean.AppUserBean
import com.quasalor.http.bean.DerivedWordRootSearchBean
import com.quasalor.http.bean.MinoMexRequestBean
import com.quasalor.http.bean.NotificationItemBean
import com.quasalor.http.bean.NotificationUnReadBean
import com.quasalor.http.bean.PieSearchBean
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.WordExampleSentencesBean
import com.quasalor.http.bean.WordRootsRequestBean
import com.quasalor.http.bean.WordSearchBean
import com.quasalor.http.bean.WordSearchInfo
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServer {
    companion object {
        /**
         * The default lazy is synchronized, so the Retrofit proxy is built once, on the first
         * getInstance call, from HttpFactory's shared builder.
         */
        private val instance: Lazy<ApiServer> = lazy {
            val builder = HttpFactory.getRetrofitBuilder()
            builder.baseUrl(AppUrls.BASE_URL)
            builder.build().create(ApiServer::class.java)
        }

        fun getInstance(): ApiServer {
            return instance.value
        }
    }

    /**
     * This returns a Call, so nothing is sent until the caller runs execute or enqueue on it.
     */
    @FormUrlEncoded
    @POST("/app/login/sendSms")
    fun sendSms(
        @Field("loginName") loginName: String
    ): Call<Response<Any?>>

    /**
     * This is a suspend function, so it runs the request when called from a coroutine and returns
     * the parsed body directly.
     */
    @FormUrlEncoded
    @POST("/app/login/oneKeyLogin")
    suspend fun oneKeyLogin(
        @Field("access_token") accessToken: String
    ): Response<AppUserBean>

    /**
     * The phone number and password are sent as plain form fields, and the user bean may come back
     * null inside the Response.
     */
    @FormUrlEncoded
    @POST("/app/login/login")
    fun login(
        @Field("userphone") userPhone: String,
        @Field("password") password: String
    ): Call<Response<AppUserBean?>>

    @FormUrlEncoded
    @POST("/app/sms/delAccountSms")
    fun deleteAccountSms(
        @Field("loginName") loginName: String
    ): Call<Response<Any?>>

    @FormUrlEncoded
    @POST("/app/sentences/search")
    suspend fun searchSentences(
        @Field("key") key: String, @Field("type") type: String,
        @Field("page") page: String, @Field("pageSize") pageSize: String
    ): Response<MutableList<WordExampleSentencesBean>>

    /**
     * This is the same endpoint as getSentencesCountCall, but that version returns a Call and
     * allows a null list.
     */
    @FormUrlEncoded
    @POST("/app/sentences/count")
    suspend fun getSentencesCount(@Field("key") key: String): Response<MutableList<SentencesCountBean>>

    @FormUrlEncoded
    @POST("/app/sentences/count")
    fun getSentencesCountCall(@Field("key") key: String): Call<Response<MutableList<SentencesCountBean>?>>

    /**
     * This mirrors searchSentences, with the same four string fields, wrapped as a Call with a
     * nullable list. Paging values are sent as strings here, where the search endpoints below send
     * Ints.
     */
    @FormUrlEncoded
    @POST("/app/sentences/search")
    fun searchSentencesCall(
        @Field("key") key: String, @Field("type") type: String,
        @Field("page") page: String, @Field("pageSize") pageSize: String
    ): Call<Response<MutableList<WordExampleSentencesBean>?>>

    @FormUrlEncoded
    @POST("/app/words/wordRoots")
    suspend fun getWordRoots(@Field("word") word: String): Response<WordRootsRequestBean>

    @FormUrlEncoded
    @POST("/app/words/minoMex")
    suspend fun getMinoMex(
        @Field("uid") uid: String, @Field("word") word: String,
        @Field("target") target: String
    ): Response<MinoMexRequestBean>

    /**
     * This is the Call twin of getMinoMex, with identical fields.
     */
    @FormUrlEncoded
    @POST("/app/words/minoMex")
    fun getMinoMexCall(
        @Field("uid") uid: String, @Field("word") word: String,
        @Field("target") target: String
    ): Call<Response<MinoMexRequestBean?>>

    /**
     * The field is named key even though the parameter is named word, and the list may hold null
     * entries. The same holds for the two search methods below.
     */
    @FormUrlEncoded
    @POST("/app/search/word")
    suspend fun searchWord(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<WordSearchBean?>>

    @FormUrlEncoded
    @POST("/app/search/pie")
    suspend fun searchPie(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<PieSearchBean?>>

    @FormUrlEncoded
    @POST("/app/search/derivedWordRoot")
    suspend fun searchDerivedWordRoot(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<DerivedWordRootSearchBean?>>

    /**
     * Counts unread notifications newer than the given timestamp.
     */
    @FormUrlEncoded
    @POST("/app/notification_center/unread")
    suspend fun getUnreadNotifications(@Field("last_time") lastTime: Long): Response<NotificationUnReadBean>

    /**
     * Fetches notifications after the given id, so passing the last id seen pages forward.
     */
    @FormUrlEncoded
    @POST("/app/notification_center/notifications")
    suspend fun getNotifications(@Field("last_id") lastId: Int): Response<List<NotificationItemBean>>

    @FormUrlEncoded
    @POST("/app/words/wordSearch")
    suspend fun searchWordInfo(@Field("word") word: String, @Field("from") from: String): Response<WordSearchInfo>
}
