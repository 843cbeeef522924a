package app.api

import com.quasalor.http.bean.OldDataBackupBean
import com.quasalor.http.bean.Response
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The user's cloud backup record (RequestManager.backupInfoGet). */
interface BakeUpApi {
    @FormUrlEncoded
    @POST("/app/backup/info")
    fun getBackupInfo(@Field("uid") userId: String): Call<Response<OldDataBackupBean>>
}
