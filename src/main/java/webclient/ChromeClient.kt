package webclient

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorvato.renviro.databinding.ActivityWebViewBinding

/** Shows a titled web page's load progress in its progress bar (both web page screens). */
class ChromeClient(private val binding: ActivityWebViewBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progressIndicator.setProgressCompat(newProgress, true)
    }
}
