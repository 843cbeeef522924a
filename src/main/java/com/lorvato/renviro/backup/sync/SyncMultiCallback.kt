/*
 * Kind 0 forwards a String error to onSyncError. Kind 1 sets a StudyPreferencesActivity's
 * offlineMode and persists a related flag. Any other kind scrolls a SubTitleActivityTest list to
 * an Int position.
 */
package com.lorvato.renviro.backup.sync

import app.log2.Logger
import com.quasalor.subtitle.SubTitleActivityTest
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity

class SyncMultiCallback(val target:Any,val kind:Int): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameter1: Any?): Unit {
        when(kind){
            0->{
                parameter1 as String
                Logger.logDebug("同步出现异常")
                (target as BookCloudSyncLifecycle).onSyncError(parameter1)
            }
            1->{
                target as StudyPreferencesActivity
                val value = parameter1 as Boolean
                target.offlineMode = value
                val kv = MMKV.mmkvWithID("app_config")
                // The negated value is stored: offline mode true writes false.
                kv.encode("midnight_boundary_time", !value)
            }
            else->{
                target as SubTitleActivityTest
                val value=parameter1 as Int
                target.recyclerView.recyclerView.scrollToPosition(value)
            }
        }
        return Unit
    }
}
