package app.module.core.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorvato.renviro.activity.SplashActivity
import com.zhy.http.okhttp.callback.Callback
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/* The oldest splash page's steps after the update check, and its splash image. */

/** The update check is over: the splash image shows and the next screen follows two seconds later. */
class ContinueStartupTask(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.loadSplashAd()
        activity.scheduleNavigate()
    }
}

/** Goes on to the next screen. */
class DelayedNavigateTask(private val activity: SplashActivity) : Runnable {
    override fun run() = activity.navigateNext()
}

/** A tap on the splash image opens its link; the page goes on when the user comes back. */
class SplashImageClickListener(private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.adClicked = true
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.adLinkUrl)))
    }
}

/** The server's splash image and link ({"img", "url"}): once known, the image shows. */
class SplashInfoCallback(private val activity: SplashActivity) : Callback<JSONObject>() {
    override fun parseNetworkResponse(response: Response, id: Int): JSONObject = JSONObject(response.body!!.string())

    override fun onError(call: Call, e: Exception, id: Int) {}

    override fun onResponse(response: JSONObject, id: Int) {
        val img = response.optString("img")
        val url = response.optString("url")
        if (img.isEmpty() || url.isEmpty() || activity.isFinishing) return
        activity.adImageUrl = img
        activity.adLinkUrl = url
        activity.loadSplashAd()
    }
}
