/*
 * Kind 0 forwards a String error message to a BookCloudSyncLifecycle target's onSyncError. Other
 * kinds persist a Boolean tap-to-search setting for a DetailSettingDialog and confirm it with a
 * toast.
 */
package com.lorvato.renviro.backup.sync

import app.config.getAppConfigStore
import app.log2.Logger
import com.lorvato.renviro.R
import com.lorvato.renviro.module.details.DetailSettingDialog
import toast.ToastUtil

class RestoreDialogCallback(val target:Any,val kind:Int): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameter1: Any?): Unit {
        when(kind){
            0->{
                parameter1 as String
                Logger.logDebug("恢复失败")
                (target as BookCloudSyncLifecycle).onSyncError(parameter1)
            }
            else->{
                parameter1 as Boolean
                target as DetailSettingDialog
                // Stored before the toast, so the setting holds even if showing the toast fails.
                getAppConfigStore().encode("text_click_search_word",parameter1)
                ToastUtil.show(target.requireContext(),R.drawable.ic_info,
                    if(parameter1) target.getString(R.string.word_details_setting_dialog_point_select_valid) else target.getString(R.string.word_details_setting_dialog_point_select_invalid)
                )
            }
        }
        return Unit
    }
}
