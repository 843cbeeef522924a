package com.lorvato.renviro.sync.book

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.lorvato.renviro.module.book.repo.BookCloudRepo

// 数据同步管理
class BookCloudDataManager(
    val context: Context,
    val coroutineScope: LifecycleCoroutineScope
){

    private val repository = BookCloudRepo()

    suspend fun needSync(filePath:String):Boolean{
        // True only when the cloud copy is newer than the last recorded sync; any other result
        // means no sync.
        return when(val result = repository.getCloudData(filePath,false)){
            is SyncResult.HasCloudDataResult->{
                result.bean.lastSyncTime > BookSync.getLastSyncTime(filePath)
            }
            else -> false
        }
    }

}
