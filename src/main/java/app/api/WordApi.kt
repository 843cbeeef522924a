/*
 * Declares the Retrofit endpoints for login and logout, for word, root, pie and sentence search,
 * word details, sharing and the notification center. Most calls are suspend functions returning
 * the server's Response wrapper. sendSms and deleteAccountSms instead return a Retrofit Call,
 * which does nothing until the caller executes or enqueues it. Form-encoded methods send their
 * arguments as fields in the body, while getSharePageConfig is a GET with no parameters. One
 * instance is built lazily through ApiFactory.
 */
package app.api

import com.quasalor.http.bean.DerivedWordRootSearchBean
import com.quasalor.http.bean.MinoMexRequestBean
import com.quasalor.http.bean.NotificationItemBean
import com.quasalor.http.bean.NotificationUnReadBean
import com.quasalor.http.bean.PieSearchBean
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.SharePageConfig
import com.quasalor.http.bean.UserBean
import com.quasalor.http.bean.WordDetailsInfo
import com.quasalor.http.bean.WordExampleSentencesBean
import com.quasalor.http.bean.WordRootsRequestBean
import com.quasalor.http.bean.WordSearchBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface WordApi {

    /**
     * The four login calls each return a UserBean and differ in the credentials they send: an
     * access token, a phone with a code, a WeChat code, or a phone with a password.
     */
    @FormUrlEncoded
    @POST("/app/login/oneKeyLogin")
    suspend fun oneKeyLogin(
        @Field("access_token") accessToken: String
    ): Response<UserBean>


    @FormUrlEncoded
    @POST("/app/login/codeLogin")
    suspend fun codeLogin(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Response<UserBean>

    @FormUrlEncoded
    @POST("/app/login/wechatLogin")
    suspend fun wechatLogin(
        @Field("code") code: String
    ): Response<UserBean>

    /**
     * The phone goes out under the field name userphone, whereas codeLogin sends it as phone.
     */
    @FormUrlEncoded
    @POST("/app/login/login")
    suspend fun passwordLogin(
        @Field("userphone") userPhone: String,
        @Field("password") password: String
    ): Response<UserBean>

    @POST("/app/login/logout")
    suspend fun logout(): Response<String>

    /**
     * The three search calls (word, derived word root, pie) share the fields key, page and size,
     * and differ only in path and result type.
     */
    @FormUrlEncoded
    @POST("/app/search/word")
    suspend fun searchWord(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<WordSearchBean>>


    @FormUrlEncoded
    @POST("/app/search/derivedWordRoot")
    suspend fun searchDerivedWordRoot(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<DerivedWordRootSearchBean>>


    @FormUrlEncoded
    @POST("/app/search/pie")
    suspend fun searchPie(
        @Field("key") word: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<PieSearchBean>>

    @FormUrlEncoded
    @POST("/app/words/wordRoots")
    suspend fun getWordRoots(
        @Field("word") word: String
    ): Response<WordRootsRequestBean>


    @FormUrlEncoded
    @POST("/app/words/popWindowData")
    suspend fun getWordPopupData(
        @Field("word") word: String
    ): Response<WordDetailsInfo>

    @FormUrlEncoded
    @POST("/app/words/detailsData")
    suspend fun getWordDetails(
        @Field("word") word: String,
        @Field("book_id") bookId: String
    ): Response<WordDetailsInfo>

    @FormUrlEncoded
    @POST("/app/words/minoMex")
    suspend fun submitMinoMex(
        @Field("uid") uid: String,
        @Field("word") word: String,
        @Field("target") target: String,
        @Field("book_id") bookId: String,
    ): Response<MinoMexRequestBean>

    /**
     * Every field here is a String, page and pageSize included, and bookType is sent under the
     * name bookId; countSentences uses the same bookId and key names.
     */
    @FormUrlEncoded
    @POST("/app/sentences/search")
    suspend fun searchSentences(
        @Field("key") key: String,
        @Field("type") type: String,
        @Field("bookId") bookType: String,
        @Field("page") page: String,
        @Field("pageSize") pageSize: String
    ): Response<List<WordExampleSentencesBean>>


    @GET("/app/share/sharePageConfig")
    suspend fun getSharePageConfig(): Response<SharePageConfig>

    @FormUrlEncoded
    @POST("/app/sentences/count")
    suspend fun countSentences(
        @Field("bookId") bookType: String,
        @Field("key") key: String
    ): Response<List<SentencesCountBean>>

    // 通知中心
    @FormUrlEncoded
    @POST("/app/notification_center/notifications")
    suspend fun getNotifications(
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Response<List<NotificationItemBean>>

    /**
     * lastTime is sent as a Long under the field name last_time.
     */
    @FormUrlEncoded
    @POST("/app/notification_center/unread")
    suspend fun getUnreadNotifications(@Field("last_time") lastTime: Long): Response<NotificationUnReadBean>

    companion object {
        private val api: Lazy<WordApi> =
            lazy { ApiFactory.create(WordApi::class.java) }

        // @JvmStatic gives Java callers WordApi.getApi(); the first call creates the instance
        // through ApiFactory and later calls reuse it.
        @JvmStatic
        fun getApi(): WordApi {
            return api.value
        }
    }

    /**
     * Unlike the suspend calls, this returns a Call that sends nothing until executed or enqueued.
     * Its body is typed Any, so the payload is left untyped.
     */
    @FormUrlEncoded
    @POST("/app/login/sendSms")
    fun sendSms(@Field("phone") phoneNumber: String): Call<Response<Any>>


    /**
     * The phone number is sent under the field name loginName.
     */
    @FormUrlEncoded
    @POST("/app/sms/delAccountSms")
    fun deleteAccountSms(@Field("loginName") phoneNumber: String): Call<Response<Any>>

}
