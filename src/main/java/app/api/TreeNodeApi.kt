/*
 * Covers the same tree levels in tree mode, where the paths carry ?mode=tree. Most levels return
 * node labels as lists of strings, while the PIE level returns TreeModePie items and the word
 * level returns a DerivedWord bean. Each method is a suspending form POST, and the shared instance
 * comes from ApiFactory on first access.
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.TreeModePie
import com.quasalor.http.bean.TreeResponseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TreeNodeApi {

    @FormUrlEncoded
    @POST("/app/tree?mode=tree")
    suspend fun listTreeNodes(
        @Field("target") target: String,
        @Field("type") type: String,
    ): Response<List<String>>

    @FormUrlEncoded
    @POST("/app/tree/classification2?mode=tree")
    suspend fun listClassificationNodes(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
    ): Response<List<String>>

    @FormUrlEncoded
    @POST("/app/tree/pie?mode=tree")
    suspend fun listPieModes(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String,
    ): Response<List<TreeModePie>>

    /**
     * This level uses the underscore keys classification_1 and classification_2.
     */
    @FormUrlEncoded
    @POST("/app/tree/derivedWordRoot?mode=tree")
    suspend fun listDerivedRootNodes(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("classification_1") classification1: String,
        @Field("classification_2") classification2: String,
    ): Response<List<String>>

    /**
     * Here page is declared before size, the reverse of listWords in TreeListApi, so these two
     * fields appear in the opposite order in the form body.
     */
    @FormUrlEncoded
    @POST("/app/tree/word?mode=tree")
    suspend fun listWordNodes(
        @Field("target") target: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("derived_word_root") dwr: String,
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("offset") offset: Int,
    ): Response<TreeResponseBean.Classification2.PIEetymology.DerivedWord>



    companion object{
        // Built on first access of api, unlike the getApi() style in TreeListApi.
        val api: TreeNodeApi by lazy {
            ApiFactory.create(TreeNodeApi::class.java)
        }
    }
}
