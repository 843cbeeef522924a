/*
 * Declares the Retrofit endpoints for the activity configuration and the VIP gift, each a suspend
 * POST returning the server's Response wrapper, with one lazily built instance kept in the
 * companion.
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.activity.AppActivityBean
import com.quasalor.http.bean.activity.AppVipGiftActivityBean
import com.lorvato.renviro.module.details.WordApiProvider
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ActivityApi {

    @POST("/app/activity/conf")
    suspend fun getActivityConfig(): Response<AppActivityBean>

    @POST("/app/activity/vipGift/conf")
    suspend fun getVipGiftConfig(): Response<AppVipGiftActivityBean>

    @FormUrlEncoded
    @POST("/app/activity/vipGift/receive")
    suspend fun receiveVipGift(@Field("action") actionId: Int): Response<String>

    companion object {

        // Callers read api.value, and WordApiProvider(1) is invoked on the first read; the cast
        // assumes it returns an ActivityApi.
        @JvmStatic
        val api: Lazy<ActivityApi> = lazy { WordApiProvider(1).invoke() as ActivityApi }

    }

}
