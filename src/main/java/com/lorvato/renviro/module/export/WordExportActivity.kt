/*
 * Compose screen for a book's word export, with the book id and a PDF URL read from the intent.
 * Launcher.start opens it with both extras set.
 */
package com.lorvato.renviro.module.export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quasalor.common.base.BaseActivity

class WordExportActivity : BaseActivity() {

    /**
     * Both extras are read lazily from the intent on first use, and a missing extra becomes an
     * empty string. A null pdfUrl passed to Launcher.start therefore arrives here as an empty
     * string.
     */
    val bookId by lazy {
        intent.getStringExtra("bookId") ?: ""
    }
    val pdfUrl by lazy {
        intent.getStringExtra("pdfUrl") ?: ""
    }

    object Launcher {
        fun start(context: Context, bookId: String, pdfUrl: String?) {
            val intent = Intent(context, WordExportActivity::class.java)
            intent.putExtra("bookId", bookId)
            intent.putExtra("pdfUrl", pdfUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WordExportContentView(bookId, pdfUrl)
        }
    }
}
