/*
 * Opens a web page: Launcher.start packs url and title extras into an Intent, and initView reads
 * them back, shows the title and loads the URL.
 */
package com.lorvato.renviro.web

import android.content.Context
import android.content.Intent
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding

class WebActivity: BaseWebActivity() {

    /**
     * Read lazily from the launching intent; null when the extra is absent.
     */
    private val url by lazy {
        intent.getStringExtra("url")
    }
    private val title by lazy {
        intent.getStringExtra("title")
    }
    override fun initView() {
        // Base setup runs first so that callbacks and clients are attached before loadUrl.
        super.initView()
        setTitle(title)
        (binding as BaseWebviewActivityBinding).webView.loadUrl(url)
    }

    override fun setupListeners() {

    }

    object Launcher{
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
            context.startActivity(intent)
        }
    }
}
