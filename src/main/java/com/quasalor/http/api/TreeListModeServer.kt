/*
 * Declares the list-mode endpoints for browsing a classification tree one level at a time. Each
 * call hits a tree path with mode=list and passes the choices made at the levels above it, from
 * target and type through classification1 and classification2 to the PIE etymology, the derived
 * word root and then the words. The response types nest the same way, as TreeResponseBean, then
 * Classification2, then PIEetymology, then DerivedWord. The server object is built once and shared
 * through getInstance.
 */
package com.quasalor.http.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The form field names differ between levels: getPieTree sends classification1, while
 * getDerivedWordRootTree sends classification_1. Calls must keep each one as written.
 */
interface TreeListModeServer {
    companion object {
        /**
         * The instance is built lazily, in the same way as ApiServer's, on the first call to
         * getInstance.
         */
        private val instance: Lazy<TreeListModeServer> = lazy {
            val builder = HttpFactory.getRetrofitBuilder()
            builder.baseUrl(AppUrls.BASE_URL)
            builder.build().create(TreeListModeServer::class.java)
        }

        fun getInstance(): TreeListModeServer {
            return instance.value
        }
    }
    //classification1
    @FormUrlEncoded
    @POST("/app/tree?mode=list")
    suspend fun getTree(
        @Field("target") target: String,
        @Field("type") type: String
    ): Response<MutableList<TreeResponseBean?>>

    //classification2
    @FormUrlEncoded
    @POST("/app/tree/classification2?mode=list")
    suspend fun getClassification2Tree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String
    ):
            Response<TreeResponseBean>

    //PIE_ETYMOLOGY_1
    @FormUrlEncoded
    @POST("/app/tree/pie?mode=list")
    suspend fun getPieTree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String
    ):
            Response<TreeResponseBean.Classification2>

    //DERIVED_WORD_ROOT
    @FormUrlEncoded
    @POST("/app/tree/derivedWordRoot?mode=list")
    suspend fun getDerivedWordRootTree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("classification_1") classification1: String,
        @Field("classification_2") classification2: String
    ): Response<TreeResponseBean.Classification2.PIEetymology>

    /**
     * Words are paged with size, page and offset, and no type field is sent at this level.
     */
    @FormUrlEncoded
    @POST("/app/tree/word?mode=list")
    suspend fun getWordTree(
        @Field("target") target:String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("derived_word_root") derivedWordRoot: String,
        @Field("size") size: Int,
        @Field("page") page: Int,
        @Field("offset") offset: Int
    ): Response<TreeResponseBean.Classification2.PIEetymology.DerivedWord>

    /**
     * Unlike the tree calls, this one keys on a word and a from value and returns a list of PIE
     * etymology nodes that may hold nulls.
     */
    @FormUrlEncoded
    @POST("/app/tree/derivedWordRootList?mode=list")
    suspend fun getDerivedWordRootList(
        @Field("from") from: String,
        @Field("target") target: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("word") word: String
    ): Response<MutableList<TreeResponseBean.Classification2.PIEetymology?>>

}
