/*
 * Hosts the review screen: it shows a title, places a NewReviewFragment given the book id, and
 * wires the back icon.
 */
package com.lorvato.renviro.module.main.review

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivityReviewBinding

class ReviewActivity : VBBaseActivity<ActivityReviewBinding>() {

    /**
     * This is read lazily on first use in initView, so an intent without a bookId extra throws at
     * that point.
     */
    private val bookId: String by lazy { intent.getStringExtra("bookId") ?: throw IllegalStateException("缺少bookId") }
    /**
     * The cast throws if the provider's result is not a String.
     */
    private val title: String by lazy { IntentNameProvider(this).invoke() as String }

    override fun createBinding(inflater: LayoutInflater): ActivityReviewBinding {
        return ActivityReviewBinding.inflate(inflater, null, false)
    }

    override fun setupListeners() {

    }

    override fun initView() {
        binding.progressText.setText(title)
        val fragment = NewReviewFragment().apply {
            arguments = bundleOf(
                "bookId" to this@ReviewActivity.bookId,
            )
        }
        // replace drops any fragment already in rootContainer, and commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(
            R.id.rootContainer,
            fragment,
        ).commit()

        // 返回按钮
        binding.backIcon.setOnClickListener(BackClickListener(this))
    }
}
