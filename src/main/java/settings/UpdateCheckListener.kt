/*
 * Handles update-check results for HelpFragment: when an update exists it shows UpdateDialog with
 * the version name, content, download URL and force flag; otherwise it shows a toast saying the
 * app is already current or that the network request failed.
 */
package settings

import toast.ToastUtil
import app.welcome.UpdateDialog
import com.quasalor.http.bean.UpdateResponse
import com.lorvato.renviro.module.setting.fragments.HelpFragment
import com.lorvato.renviro.module.welcome.UpdateListener

internal class UpdateCheckListener(private val fragment: HelpFragment) : UpdateListener {
    /**
     * Every callback uses requireContext, which throws if the fragment has detached before the
     * result arrives.
     */
    override fun needUpdate(model: UpdateResponse) {
        UpdateDialog(
            fragment.requireContext(),
            model.versionName,
            model.content,
            model.downloadUrl,
            model.isForce
        ).show()
    }
    
    override fun noNeedUpdate(model: UpdateResponse) {
        // The message reads "already the latest version, no update needed".
        ToastUtil.show(fragment.requireContext(), "已是最新版本，无需更新")
    }
    
    override fun failed(e: Exception) {
        ToastUtil.show(fragment.requireContext(), "网络请求失败")
    }
}
