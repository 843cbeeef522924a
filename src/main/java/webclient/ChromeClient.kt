package webclient

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorvato.renviro.web.ActivityWebView

/** Shows the titled web page's load progress in its progress bar. */
class ChromeClient(private val activity: ActivityWebView) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.progressIndicator.setProgressCompat(newProgress, true)
    }
}
