/*
 * Fetches the word tree one level at a time in list mode: the top level by target and type, then
 * classification1, classification2, PIE etymology, derived word root, and finally paged words.
 * Each call is a suspending form POST whose body carries the keys chosen so far, so callers pass
 * down the values picked at the level above. The client is built lazily and reached through
 * getApi().
 */
package app.api

import app.network.DecryptingConverterFactory
import com.google.gson.Gson
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.TreeResponseBean
import config.AppUrls
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TreeListApi {

    @FormUrlEncoded
    @POST("/app/tree?mode=list")
    suspend fun listTrees(
        @Field("target") target: String,
        @Field("type") type: String,
    ): Response<List<TreeResponseBean>>

    @FormUrlEncoded
    @POST("/app/tree/classification2?mode=list")
    suspend fun listClassifications(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
    ): Response<TreeResponseBean>

    @FormUrlEncoded
    @POST("/app/tree/pie?mode=list")
    suspend fun listPieNodes(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String,
    ): Response<TreeResponseBean.Classification2>

    /**
     * This level sends its keys as classification_1 and classification_2 with underscores, unlike
     * the two calls above it.
     */
    @FormUrlEncoded
    @POST("/app/tree/derivedWordRoot?mode=list")
    suspend fun listDerivedWordRoots(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("classification_1") classification1: String,
        @Field("classification_2") classification2: String,
    ): Response<TreeResponseBean.Classification2.PIEetymology>

    /**
     * Paging goes out as size, page and offset; Retrofit writes form fields in parameter order.
     */
    @FormUrlEncoded
    @POST("/app/tree/word?mode=list")
    suspend fun listWords(
        @Field("target") target: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("derived_word_root") dwr: String,
        @Field("size") size: Int,
        @Field("page") page: Int,
        @Field("offset") offset: Int,
    ): Response<TreeResponseBean.Classification2.PIEetymology.DerivedWord>

    /**
     * Elements of the returned list may be null, so callers must skip or handle null entries.
     */
    @FormUrlEncoded
    @POST("/app/tree/derivedWordRootList?mode=list")
    suspend fun listDerivedWordRootItems(
        @Field("from") from: String,
        @Field("target") target: String,
        @Field("pie_etymology") pie: String,
        @Field("word") word: String
    ): Response<List<TreeResponseBean.Classification2.PIEetymology?>>


    companion object {
        private val api = lazy {
            // 1. 创建Retrofit实例
            val retrofit = Retrofit.Builder()
                .baseUrl(AppUrls.BASE_URL)

                .addConverterFactory(DecryptingConverterFactory(Gson()))
                .build()
            retrofit.create(TreeListApi::class.java)
        }

        // Reading value builds the Retrofit client on the first call and returns that same
        // instance afterward.
        fun getApi() = api.value
    }
}
