package com.lorvato.renviro.module.export

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.quasalor.common.base.BaseActivity

class WordPDFExportActivity : BaseActivity() {

    private val pdfUrl by lazy {
        // Reads the "bookId" extra that openPdfExport sets; empty when absent.
        intent.getStringExtra("bookId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            PDFExportContentView(pdfUrl)
        }
    }
}
