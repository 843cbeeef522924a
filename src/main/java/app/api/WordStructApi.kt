/*
 * Requests the structure of a word as a list of WordStructBean through a suspending form POST;
 * callers reach the lazily created client with api.value.
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WordStructBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WordStructApi {

    @FormUrlEncoded
    @POST("/app/word_details/structure")
    suspend fun getWordStructure(@Field("word") word:String): Response<List<WordStructBean>>

    companion object{
        val api = lazy { ApiFactory.create(WordStructApi::class.java) }
    }
}
