/*
 * Opens a notification's url on click. An "in_app" action opens it in ActivityWebView with the
 * item's title. Any other action, including null, sends an ACTION_VIEW intent so another app opens
 * the url.
 */
package com.lorvato.renviro.module.notificationcenter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quasalor.http.bean.NotificationItemBean
import com.lorvato.renviro.web.ActivityWebView

class NotificationClickListener(
    private val action: String?, private val item: NotificationItemBean, private val url: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == "in_app") {
            ActivityWebView.start(view.context, item.title, url)
        } else {
//            不可以进行内部跳转 跳转外部浏览器
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
