/*
 * When invoked, starts the PDF paper screen from the captured context, passing the captured URL as
 * the url extra.
 */
package com.lorvato.renviro.module.export

import android.content.Context
import android.content.Intent

class PDFPaperLauncher(
    val context: Context,
    val url: String,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(context, PDFPaperActivity::class.java)
                .putExtra("url", url),
        )
    }
}
