/*
 * A WebView base that lets page scripts call native code and get answers. Pages call
 * takeNativeAction through the web_interfaces bridge, on a WebView background thread, with a JSON
 * request. The request runs a handler from callbacks or a built-in action. Answers are sent as
 * jsApi.callback scripts built by buildCallbackJs and run through runJavascript. Work that touches
 * the view or the Activity is posted to the UI thread.
 */
package com.lorvato.renviro.web.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.gson.Gson
import com.lorvato.renviro.module.login.activity.TokenResultRunnable
import com.lorvato.renviro.repo.UserInfoRepo
import com.lorvato.renviro.web.JsParam


import app.log2.Logger
import app.log2.VersionUtils


import config.AppUrls
import device.DeviceUuid

import session.UserSession

@SuppressLint("CustomWebView")
abstract class BaseWebView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    val gson = Gson()
    // Handlers keyed by action name. A match here overrides any built-in action with the same
    // name, and the handler's return value is ignored.
    val callbacks = hashMapOf<String, (Map<String, Any>) -> Any?>()


    init {
        settings.run {
            // 禁止所有缩放功能
            setSupportZoom(false)
            setBuiltInZoomControls(false)
            setDisplayZoomControls(false)

            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)

            setCacheMode(WebSettings.LOAD_NO_CACHE)
            // JS（必须）
            javaScriptEnabled = true
            userAgentString = "$userAgentString RenviRo/3.0.8"
        }
        // Exposes this view to page scripts as web_interfaces. On API 17 and later, only the
        // @JavascriptInterface methods can be reached.
        addJavascriptInterface(this@BaseWebView, "web_interfaces")
    }


    fun buildCallbackJs(
        callbackName: String,
        param: Map<String, Any?>
    ) : String {
        val json = gson.toJson(param)
        // Example: callback name cb1 with the map of "a" to "b" gives jsApi.callback('cb1',
        // {"a":"b"}).
        return "jsApi.callback('${callbackName}', $json)"
    }

    fun runJavascript(jsCode: String) {
        // Thread names decide whether this is the UI thread. On any other thread the script is
        // posted to the view's queue, because evaluateJavascript has to run on the UI thread.
        if (Thread.currentThread().name != Looper.getMainLooper().thread.name) {
            post{
                evaluateJavascript("javascript:${jsCode}", null)
            }
        } else {
            evaluateJavascript("javascript:${jsCode}", null)
        }
    }

    /**
     * 网页通过 web_interfaces 调用的原生入口：
     * 先查找已注册的回调，未匹配到时按 name 处理内置动作
     * */
    @JavascriptInterface
    @Throws(PackageManager.NameNotFoundException::class)
    fun takeNativeAction(jsParam: String?) {
        Logger.logDebug(jsParam)
        val name: String
        val param: Map<String, Any>
        val callback: String?
        if (!TextUtils.isEmpty(jsParam)) {
            // The request holds a name and a param. The param is parsed again as JSON into a map,
            // and that map's callbackName entry, if it is a string, names the callback to answer.
            // Empty input or a null decode returns with nothing done.
            val obj = gson.fromJson(jsParam, JsParam::class.java)
            if (obj != null) {
                param = gson.fromJson(obj.param, Map::class.java) as Map<String, Any>
                callback = param["callbackName"] as? String
                name = obj.name
            } else {
                return
            }
        } else {
            return
        }
        val handler = callbacks[name]
        if (handler != null) {
            Logger.logDebug("匹配到: $name")
            // A registered handler runs on the UI thread, and the built-in actions below are
            // skipped.
            post { handler.invoke(param) }
            return
        } else {
            Logger.logDebug("未匹配到: $name")
        }
        when(name) {
            "user_info" -> post {
                // Only a page of the app's own hosts gets the session (the address is read on the UI thread).
                if (Uri.parse(url ?: "").host in AppUrls.OWN_HOSTS) {
                    val hashMap = hashMapOf(
                        "token" to (UserSession.loadUser()?.token ?: "未登录"),
                        "user_phone" to (UserSession.loadUser()?.phone ?: ""),
                        "user_id" to (UserSession.loadUser()?.userId ?: ""),
                        "device_id" to DeviceUuid.loadOrCreateUuid()
                    )
                    // Without a callbackName the session is read but nothing is sent back.
                    if (callback != null) {
                        runJavascript(buildCallbackJs(callback, hashMap))
                    }
                }
            }
            "app_info" -> {
                // Runs on the bridge thread. getPackageInfo can throw NameNotFoundException, which
                // this method declares.
                val versionCode = VersionUtils.getVersionCode(context)
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                val hashMap = hashMapOf(
                    "code" to versionCode,
                    "name" to versionName,
                    "platform" to "android"
                )
                if (callback != null) {
                    runJavascript(buildCallbackJs(callback, hashMap))
                }
            }
            "close" -> {
                // Finishes the host only when the view's context is an Activity; ui.close does the
                // same.
                post{
                    (context as? Activity)?.finish()
                }
            }
            "open_url" -> {
                // Hands the request map and this view to TokenResultRunnable on the UI thread.
                post(TokenResultRunnable(param, this, 1))
            }
            "ui.close" -> {
                post{
                    (context as? Activity)?.finish()
                }
            }
            "refresh_user_info" -> {
                // Called directly on the bridge thread, and the page gets no answer.
                UserInfoRepo.getAndRefreshUserInfo()
            }
        }
    }
    companion object {
        /** Script that posts the event callbackName to the page; the payload is always empty. */
        @JvmStatic
        @JvmOverloads
        fun buildPostEventJs(
            webView: GFXSWebView,
            callbackName: String,
            map: Unit = Unit
        ): String {
            val json = webView.gson.toJson(map)
            return "jsApi.postEvent('${callbackName}', $json)"
        }
    }
}
