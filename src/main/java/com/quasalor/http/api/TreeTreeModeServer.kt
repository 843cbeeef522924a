/*
 * Declares the tree-mode counterparts of the list-mode tree endpoints, with the same paths and
 * fields but mode=tree. Most levels return only lists of nullable strings. The PIE level returns
 * TreeModePie items, and the word level returns the same DerivedWord type used in list mode.
 * Callers reach the shared server through the public lazy instance.
 */
package com.quasalor.http.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.TreeModePie
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * There is no getInstance here, so callers read instance.value.
 */
interface TreeTreeModeServer {
    companion object {
        /**
         * This is built on the first read of value, from HttpFactory's builder with the shared
         * base URL.
         */
        val instance: Lazy<TreeTreeModeServer> = lazy {
            val builder = HttpFactory.getRetrofitBuilder()
            builder.baseUrl(AppUrls.BASE_URL)
            builder.build().create(TreeTreeModeServer::class.java)
        }
    }

    /**
     * Returns the node names of the top level as nullable strings.
     */
    @POST("/app/tree?mode=tree")
    @FormUrlEncoded
    suspend fun getTree(
        @Field("target") target: String,
        @Field("type") type: String,
    ): Response<MutableList<String?>>

    @FormUrlEncoded
    @POST("/app/tree/classification2?mode=tree")
    suspend fun getClassification2Tree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String
    ): Response<MutableList<String?>>


    /**
     * This is the only level that returns structured TreeModePie items instead of plain strings.
     */
    @FormUrlEncoded
    @POST("/app/tree/pie?mode=tree")
    suspend fun getPieTree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("classification1") classification1: String,
        @Field("classification2") classification2: String
    ): Response<MutableList<TreeModePie?>>

    @FormUrlEncoded
    @POST("/app/tree/derivedWordRoot?mode=tree")
    suspend fun getDerivedWordRootTree(
        @Field("target") target: String,
        @Field("type") type: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("classification_1") classification1: String,
        @Field("classification_2") classification2: String
    ): Response<MutableList<String?>>

    /**
     * page is declared before size here, the reverse of list mode. Only the field names reach the
     * server, so the order of the arguments does not change the request.
     */
    @FormUrlEncoded
    @POST("/app/tree/word?mode=tree")
    suspend fun getWordTree(
        @Field("target") target: String,
        @Field("pie_etymology") pieEtymology: String,
        @Field("derived_word_root") derivedWordRoot: String,
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("offset") offset: Int
    ): Response<TreeResponseBean.Classification2.PIEetymology.DerivedWord>

}
