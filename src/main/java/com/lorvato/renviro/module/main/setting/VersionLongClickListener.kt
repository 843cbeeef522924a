package com.lorvato.renviro.module.main.setting

import android.view.View
import app.log2.VersionUtils
import toast.ToastUtil

/** A long press on the version shows the installed build's version code. */
class VersionLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ToastUtil.show(v.context, "版本号：" + VersionUtils.getVersionCode(v.context))
        return true
    }
}
