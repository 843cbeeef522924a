package app.api

import com.quasalor.http.bean.OldDataBackupBean
import com.quasalor.http.bean.Response
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The user's cloud backup record (RequestManager.backupInfoGet), and its entry for a new upload (RequestManager.backup). */
interface BakeUpApi {
    @FormUrlEncoded
    @POST("/app/backup/info")
    fun getBackupInfo(@Field("uid") userId: String): Call<Response<OldDataBackupBean>>

    @FormUrlEncoded
    @POST("/app/backup/save")
    fun saveBackup(
        @Field("uid") userId: String,
        @Field("path") path: String,
        @Field("file_md5") fileMd5: String,
        @Field("db_version") dbVersion: Int,
        @Field("last_sync_time") lastSyncTime: Long
    ): Call<Response<Any>>
}
