/*
 * Base screen for in-app web pages. It inflates a fixed web view layout, and initView registers
 * named callbacks on the web view. initView then attaches a WebViewClient and a WebChromeClient
 * that drive the progress bar, the error panel, the title text and the back icon. Subclasses call
 * super.initView before loading a URL, so every hook is in place for the first page. Links with
 * schemes other than http and https go to other apps instead of the web view. VipWebActivity is
 * treated specially: its back icon stays hidden and the back key never walks web history.
 */
package com.lorvato.renviro.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import callbacks.ActionRouter
import callbacks.ViewUpdater
import app.ui.handlers.MultiCaseFunction
import app.ui.handlers.ViewActionFunction
import actions.CloseClickListener
import app.log2.Logger
import app.network2.AppConfig
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.listening.activity.ListeningDispatchAction
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.module.book.dialog.BookSheetAccountClickListener
import com.lorvato.renviro.module.data.ClickHandler2
import com.lorvato.renviro.module.details.ExampleSentenceRouter
import com.lorvato.renviro.module.learningnew.fragment.SelectorStatusBarCallback
import com.lorvato.renviro.module.main.newhome.HomeLambdaCallback
import com.lorvato.renviro.module.vip.VipWebActivity

abstract class BaseWebActivity:VBBaseActivity<BaseWebviewActivityBinding>() {
    /**
     * Final and false; initView applies the bar colors itself through applySystemBarColors.
     */
    final override fun isSystemBarStyled(): Boolean {
        return false
    }
    final override fun createBinding(layoutInflater: LayoutInflater): BaseWebviewActivityBinding {
        return BaseWebviewActivityBinding.inflate(layoutInflater)
    }
    /**
     * Each string key in callbacks gets a handler constructed from this activity and an int.
     * Registration happens here, before any subclass loads a page.
     */
    override fun initView(){
        applySystemBarColors(this)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.status_bar.height"] = ViewUpdater(this,2)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.full_screen"] = ActionRouter(this,3)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.light_status_bar"] = SelectorStatusBarCallback(this,1)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.dark_status_bar"] = HomeLambdaCallback(this,1)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.hide_top_bar"] = ViewActionFunction(this,2)
        (binding as BaseWebviewActivityBinding).webView.callbacks["ui.show_top_bar"] = ListeningDispatchAction(this,4)
        (binding as BaseWebviewActivityBinding).webView.callbacks["app.logout"] = MultiCaseFunction(this,4)
        (binding as BaseWebviewActivityBinding).webView.callbacks["open_url"] = ExampleSentenceRouter(this,2)
        (binding as BaseWebviewActivityBinding).subtitleText.setOnClickListener(BookSheetAccountClickListener(this,2))
        (binding as BaseWebviewActivityBinding).webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                (binding as BaseWebviewActivityBinding).progressIndicator.visibility = View.GONE
            }
            // Each new page restarts the indicator at 0 without animation and hides the error
            // panel left by a previous failure; INVISIBLE keeps the panel's layout space.
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                (binding as BaseWebviewActivityBinding).progressIndicator.setProgressCompat(0,false)
                (binding as BaseWebviewActivityBinding).progressIndicator.visibility = View.VISIBLE
                (binding as BaseWebviewActivityBinding).llError.visibility = View.INVISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Returning false lets the web view load http and https itself. Any other scheme,
                // such as tel:123, becomes an ACTION_VIEW intent, and returning true stops the web
                // view from loading it.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    false
                } else {
                    // 使用 Intent 打开非 HTTP/HTTPS 链接
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // BROWSABLE plus a cleared component and selector limit the intent to
                    // activities that accept browsable VIEW links, so a link cannot name an
                    // explicit target.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the link, the failure is only logged and the link
                        // stays consumed.
                        Logger.logDebug("no activity for url: $url")
                    }
                    true
                }
            }
            override fun onReceivedError(
                view: WebView?,
                webResourceRequest: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger.logDebug("onReceivedError: ${error?.description}")
                if(webResourceRequest!=null&&error!=null){
                    // Only a failed main-frame load shows the error panel; failed subresources are
                    // only logged. Debug builds show the raw error description, and other builds
                    // show a fixed message.
                    if(webResourceRequest.isForMainFrame){
                        (binding as BaseWebviewActivityBinding).llError.visibility = View.VISIBLE
                        if (!AppConfig.isDebug){
                            (binding as BaseWebviewActivityBinding).titleText.text = "无法连接到网路"
                        }else{
                            (binding as BaseWebviewActivityBinding).titleText.text = error.description
                        }
                    }
                }
            }
        }
        (binding as BaseWebviewActivityBinding).webView.webChromeClient = object : WebChromeClient(){
            override fun onReceivedTitle(view: WebView, title: String) {
                setTitle(title)
                // The back icon shows only when the web view has history and the screen is not a
                // VipWebActivity.
                if (this@BaseWebActivity !is VipWebActivity){
                    if((binding as BaseWebviewActivityBinding).webView.canGoBack()){
                        (binding as BaseWebviewActivityBinding).backImage.visibility = View.VISIBLE
                    }else{
                        (binding as BaseWebviewActivityBinding).backImage.visibility = View.GONE

                    }
                }else{
                    (binding as BaseWebviewActivityBinding).backImage.visibility = View.GONE
                }
            }
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                (binding as BaseWebviewActivityBinding).progressIndicator.setProgressCompat(newProgress,true)
                super.onProgressChanged(view, newProgress)
            }
        }
        (binding as BaseWebviewActivityBinding).backImage.setOnClickListener(ClickHandler2(this,2))
        (binding as BaseWebviewActivityBinding).closeImage.setOnClickListener(CloseClickListener(this))
    }

    /**
     * Titles go to statusText rather than the window title; a null title shows as empty text.
     */
    final override fun setTitle(title: CharSequence?) {
        (binding as BaseWebviewActivityBinding).statusText.text = title?:""
    }
    override fun onBackPressed() {
        // Back first steps through web history, except in VipWebActivity or when there is no
        // history, where the default back handling runs.
        if (this@BaseWebActivity !is VipWebActivity&&(binding as BaseWebviewActivityBinding).webView.canGoBack()){
            (binding as BaseWebviewActivityBinding).webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

}
