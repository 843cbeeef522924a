package backup

import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import com.quasalor.http.bean.OldDataBackupBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Puts the server's answer about the user's cloud backup into SettingViewModel.backupInfo. */
class BackupInfoCallback(private val viewModel: SettingViewModel) :
    RequestManager.OnHttpListener<OldDataBackupBean> {

    override fun onFailure(e: Exception) {
        viewModel.backupInfo.postValue("")
    }

    override fun onSuccess(code: Int, msg: String, data: OldDataBackupBean?) {
        // No backup on the server: the server's message says so.
        if (code != 200 || data == null) {
            viewModel.backupInfo.postValue(msg)
            return
        }
        // last_sync_time is in seconds.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(data.lastSyncTime * 1000))
        viewModel.backupInfo.postValue("上次备份：$time")
    }
}
