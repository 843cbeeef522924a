/*
 * Shares a fixed plain-text message through the system app chooser. ShareListener is an
 * IUiListener whose four callbacks do nothing.
 */
package com.lorvato.renviro.utils

import android.content.Context
import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

object ShareUtils {


    class ShareListener : IUiListener {

        override fun onComplete(o: Any) {
        }

        override fun onError(uiError: UiError) {
        }

        override fun onCancel() {
        }

        override fun onWarning(i: Int) {
        }
    }


    @JvmStatic
    fun shareApp(context:Context) {
        // The chooser lists every app that handles ACTION_SEND for text/plain and lets the user
        // pick one.
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, "https://share.example/");
        // 弹出选择分享的应用
        context.startActivity(
            Intent.createChooser(
                intent,
                "选择应用程序进行分享"
            )
        )
    }
}
