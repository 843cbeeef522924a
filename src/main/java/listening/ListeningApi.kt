/*
 * Retrofit service for the listening endpoints: each is a suspend form-encoded POST returning the
 * server's Response wrapper. The companion builds one implementation lazily through
 * ListeningApiFactory on the first getApi call and returns that same instance afterwards. The
 * calls cover unlocking content, checking lock status, paging home recommendations, fetching URLs,
 * and browsing content and classification lists.
 */
package listening

import com.quasalor.http.bean.Response
import com.quasalor.listening.net.bean.ListeningContentBean
import com.quasalor.listening.net.bean.ListeningData
import com.quasalor.listening.net.bean.ListeningUrlsBean
import com.quasalor.listening.net.server.ListeningClassification2
import com.quasalor.listening.net.server.ListeningStatus
import com.quasalor.listening.net.server.ListeningUnlock
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ListeningApi {

    companion object ApiHolder {
        // 服务管理
        private val service by lazy(ListeningApiFactory())

        fun getApi(): ListeningApi {
            return service
        }
    }

    @FormUrlEncoded
    @POST("/app/listening/unlock")
    suspend fun unlock(@Field("id") id: String): Response<ListeningUnlock>

    @FormUrlEncoded
    @POST("/app/listening/lockStatus")
    suspend fun lockStatus(@Field("id") id: String): Response<ListeningStatus>

    @FormUrlEncoded
    @POST("/app/listening/homeRecommendList")
    suspend fun getHomeRecommendList(@Field("page") page: Int): Response<ListeningData>

    @FormUrlEncoded
    @POST("/app/listening/getUrls")
    suspend fun getUrls(@Field("id") id: String): Response<ListeningUrlsBean>

    /**
     * All three classification fields are sent on every call, together with page and size for
     * paging.
     */
    @FormUrlEncoded
    @POST("/app/listening/getContentList")
    suspend fun getContentList(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String,
        @Field("classification3") classification3: String,
    ): Response<List<ListeningContentBean>>

    @FormUrlEncoded
    @POST("/app/listening/getClassification2")
    suspend fun getClassification2(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("classification1") classification1: String,
    ): Response<List<ListeningClassification2>>

    /**
     * Takes only the two upper classification values, is not paged, and returns plain strings.
     */
    @FormUrlEncoded
    @POST("/app/listening/getClassification3")
    suspend fun getClassification3(
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String,
    ): Response<List<String>>
}
