/*
 * Bridges page JavaScript to native sharing. The page passes a JSON string to action, which routes
 * {"action":"share"} to share. share reads "type" and sends a fixed titled link through WeChat
 * (chat for "wx", timeline for "wx_circle") or through QQ. Unknown actions or types do nothing.
 * Malformed JSON, or a missing "action" or "type" key, makes the getString calls throw out of the
 * bridge method. Only the type comes from the page; the title, summary and link are fixed.
 */
package com.lorvato.renviro.view.webview.interfaces

import android.app.Activity
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.ShareUtils
import toast.ToastUtil
import org.json.JSONObject

@Keep
class JSActionInterface(private val activity: Activity) {

    @JavascriptInterface
    fun action(data: String) {
        val jsonObject = JSONObject(data)
        when (jsonObject.getString("action")) {
            "share" -> share(jsonObject)
        }
    }
    private fun share(jsonObject: JSONObject) {
        val type = jsonObject.getString("type")
        when(type){
            "qq","wx","wx_circle"->{
                when(type){
                    "wx_circle","wx"->{
                        // Maps "wx" to 1 and "wx_circle" to 2; the when below turns 2 into
                        // WXSceneTimeline and 1 into WXSceneSession.
                        val sendType=if (type=="wx") 1 else 2
                        // Null if the drawable cannot be loaded; the result goes to setThumbImage
                        // unchecked.
                        val wxImage = AppCompatResources.getDrawable(activity,R.drawable.wx_share)?.toBitmap()
                        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                        // Without WeChat installed, only a toast appears and no request is sent.
                        if (!api.isWXAppInstalled) {
                            ToastUtil.show("您还没有安装微信")
                        } else {
                            val webpage = WXWebpageObject()
                            webpage.webpageUrl = "https://share.example/"
                            val msg = WXMediaMessage(webpage)
                            msg.title = "词根单词"
                            msg.description = "掌握单词秘密 告别死记硬背"
                            msg.setThumbImage(wxImage)
                            val req = SendMessageToWX.Req()
                            req.transaction = "webpage"
                            req.message = msg
                            when(sendType){
                                1->{
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                }
                                2->{
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                }
                                else->{
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                }
                            }
                            api.sendReq(req)
                        }
                    }
                    "qq"->{
                        // 分享
                        Tencent.setIsPermissionGranted(true)
                        val appId = "YOUR_QQ_APP_ID"
                        val mTencent =
                            Tencent.createInstance(appId, activity.applicationContext,activity.packageName+".fileProvider")
                        val args = Bundle()
                        args.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                        args.putString(QQShare.SHARE_TO_QQ_TITLE, "词根单词")
                        args.putString(
                            QQShare.SHARE_TO_QQ_SUMMARY,
                            "掌握单词秘密 告别死记硬背"
                        )
                        args.putString(
                            QQShare.SHARE_TO_QQ_TARGET_URL,
                            "https://share.example/"
                        )
                        // The share outcome is reported to a new ShareUtils.ShareListener.
                        mTencent.shareToQQ(activity, args, ShareUtils.ShareListener())
                    }
                }
            }
        }
    }
}
