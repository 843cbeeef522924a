/*
 * Turns the result of an update check into UI. A current app gets a toast saying no update is
 * needed, a newer version gets an UpdateDialog built from the response's version, notes, download
 * link and force flag, and a failed request gets a network-failure toast.
 */
package com.lorvato.renviro.module.setting.activity

import com.quasalor.http.bean.UpdateResponse
import com.lorvato.renviro.module.welcome.UpdateListener
import toast.ToastUtil
import app.welcome.UpdateDialog

class OtherSettingUpdateListener(private val activity: ActivityOtherSetting) : UpdateListener {
    override fun noNeedUpdate(model: UpdateResponse) {
        val tag = activity.TAG
        ToastUtil.show(activity.applicationContext, "已是最新版本，无需更新")
    }

    override fun needUpdate(model: UpdateResponse) {
        UpdateDialog(
            activity, model.versionName, model.content, model.downloadUrl, model.isForce
        ).show()
    }

    override fun failed(e: Exception) {
        ToastUtil.show(activity.applicationContext, "网络请求失败")
    }
}
