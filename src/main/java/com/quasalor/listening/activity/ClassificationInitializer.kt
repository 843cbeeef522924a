/*
 * Acts as a zero-argument function whose action code picks the target's type and the job: 0 reads
 * the bean extra as a ListeningClassification2, 1 builds a BookCloudDataManager, 2 records review
 * details, and any other code returns the bookId extra, or throws IllegalStateException when that
 * extra is absent.
 */
package com.quasalor.listening.activity

import androidx.lifecycle.lifecycleScope
import com.quasalor.listening.net.server.ListeningClassification2
import com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.module.main.review.ReviewActivity
import com.lorvato.renviro.sync.book.BookCloudDataManager

class ClassificationInitializer(
    val target: Any,
    val action: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val a = target as ListeningListActivity
                return a.intent.getSerializableExtra("bean") as ListeningClassification2
            }
            1 -> {
                val a = target as com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle
                // Built from the fragment's application context and its lifecycleScope, so the
                // manager's coroutines are cancelled when that fragment's lifecycle is destroyed.
                return BookCloudDataManager(
                    a.homeCardFragment.requireContext().applicationContext,
                    a.homeCardFragment.lifecycleScope,
                )
            }
            2 -> {
                val a = target as ReviewLearnActivity
                a.recordAndShowDetails(false, false)
            }
            else -> {
                val a = target as ReviewActivity
                return a.intent.getStringExtra("bookId") ?: throw IllegalStateException("缺少bookId")
            }
        }
        return Unit
    }
}
