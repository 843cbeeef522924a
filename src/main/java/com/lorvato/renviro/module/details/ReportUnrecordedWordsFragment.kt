/*
 * Fragment for reporting a word that is not recorded. The word comes from the fragment arguments,
 * and initView attaches click listeners to the root layout, the message text and the top bar's
 * back button.
 */
package com.lorvato.renviro.module.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.handlers.ClickActionListener
import com.quasalor.common.base.VBBaseFragment
import com.lorvato.renviro.databinding.FragmentReportUnrecordedWordsBinding

class ReportUnrecordedWordsFragment : VBBaseFragment<FragmentReportUnrecordedWordsBinding>() {
    /**
     * Read once on first access and kept from then on; missing arguments or a missing key give an
     * empty string.
     */
    val word: String by lazy {
        arguments?.getString("word") ?: ""
    }

    override fun onInitData() {}

    override fun initView(view: View) {
        binding.rootLayout.setOnClickListener(NoOpClickListener())
        // ClickActionListener receives this fragment and code 2, and the back button uses
        // FragmentClickListener with code 0.
        binding.messageText.setOnClickListener(ClickActionListener(this, 2))
        binding.topBar.setOnBackClick(FragmentClickListener(this, 0))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReportUnrecordedWordsBinding.inflate(inflater, container, false)
}
