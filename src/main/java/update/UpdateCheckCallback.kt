package update

import app.welcome.UpdateDialog
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.module.welcome.UpdateListener
import com.quasalor.http.bean.UpdateResponse
import toast.ToastUtil

/** Answer of the update check started from the settings page; fragment is set before the check. */
class UpdateCheckCallback : UpdateListener {
    @JvmField
    var fragment: SettingFragment? = null

    override fun needUpdate(model: UpdateResponse) {
        val context = fragment?.context ?: return
        UpdateDialog(context, model.versionName, model.content, model.downloadUrl, model.isForce).show()
    }

    override fun noNeedUpdate(model: UpdateResponse) {
        val context = fragment?.context ?: return
        ToastUtil.show(context, "已是最新版本，无需更新")
    }

    override fun failed(e: Exception) {
        val context = fragment?.context ?: return
        ToastUtil.show(context, "网络请求失败")
    }
}
