/*
 * Shows the web page named by the "url" extra and puts a bottom bar with two buttons under it.
 * initView lets the base class set up the view first, loads the page, then replaces whatever
 * frameContainer held with the inflated bar. The bar is attached only after both buttons are
 * found. Otherwise the method throws and names the missing id.
 */
package com.lorvato.renviro.module.export

import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.quasalor.listening.activity.ListeningClickListener
import com.lorvato.renviro.R
import com.lorvato.renviro.module.data.WxMiniProgramClickListener
import com.lorvato.renviro.web.BaseWebActivity

class PDFPaperActivity : BaseWebActivity() {

    private val pdfUrl by lazy {
        intent.getStringExtra("url") ?: ""
    }

    override fun setupListeners() {
    }

    override fun initView() {
        super.initView()
        binding.webView.loadUrl(pdfUrl)
        binding.frameContainer.removeAllViews()
        val bottomView = layoutInflater.inflate(
            R.layout.base_webview_paper_bottom,
            binding.frameContainer,
            false
        )
        // Look up the bottom bar's buttons; a missing one is reported by its resource name
        var missingId = R.id.btnWechat
        val btnWechat = ViewBindings.findChildViewById<Button>(bottomView, R.id.btnWechat)
        if (btnWechat != null) {
            // missingId moves forward before each lookup, so after a failed lookup it names the
            // button that was not found.
            missingId = R.id.btnListening
            val btnListening = ViewBindings.findChildViewById<Button>(bottomView, R.id.btnListening)
            if (btnListening != null) {
                // This cast needs the layout's root view to be a LinearLayout.
                binding.frameContainer.addView(bottomView as LinearLayout)
                btnListening.setOnClickListener(ListeningClickListener(this, 1))
                btnWechat.setOnClickListener(WxMiniProgramClickListener(this, 1))
                return
            }
        }
        val resourceName = bottomView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
