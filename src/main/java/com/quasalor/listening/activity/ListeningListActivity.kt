package com.quasalor.listening.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.tabs.attachViewPager
import app.view.RequestBuilderIdentity
import app.view.loadInto
import app.view.showError
import app.view.showLoading
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.FragmentsAdapter
import com.quasalor.listening.databinding.ActivityListeningListBinding
import com.quasalor.listening.fragment.ListeningClassification3ContentsFragment
import com.quasalor.listening.net.server.ListeningClassification2
import kotlinx.coroutines.launch
import listening.ListeningApi

/**
 * One classification ("bean" extra, a ListeningClassification2): its header and one page of
 * articles per sub-classification from getClassification3.
 */
class ListeningListActivity : VBBaseActivity<ActivityListeningListBinding>() {

    val classification = lazy(ClassificationInitializer(this, 0))
    val bean: ListeningClassification2
        get() = classification.value as ListeningClassification2

    /** Tab titles, one per sub-classification. */
    val titles = ArrayList<String>()

    override fun createBinding(inflater: LayoutInflater): ActivityListeningListBinding =
        ActivityListeningListBinding.inflate(inflater)

    override fun initView() {
        binding.topBar.setTitle(bean.collection)
        binding.topBar.setOnBackClick { finish() }
        binding.headerLayout.setOnClickListener(ListeningEmptyClickListener())
        binding.coverImage.loadInto(bean.cover, RequestBuilderIdentity())
        binding.titleText.text = bean.collection
        binding.subtitleText.text = "${bean.updateStr} ${bean.updateFrequencyStr}".trim()
        binding.introText.text = bean.introduction
        // Tapping the introduction shows it whole or folds it back to two lines.
        binding.introText.setOnClickListener(IntroClickListener({
            binding.introText.maxLines = if (binding.introText.maxLines == 2) Int.MAX_VALUE else 2
        }, 0))
    }

    override fun setupListeners() {
        loadClassifications()
    }

    fun loadClassifications() {
        binding.loadingState.showLoading()
        lifecycleScope.launch {
            requestNetResult {
                ListeningApi.getApi().getClassification3(bean.classification1, bean.classification2)
            }.onSuccess { list ->
                binding.loadingState.root.visibility = View.GONE
                titles.clear()
                titles.addAll(list)
                // Without sub-classifications the whole classification is one page.
                val thirds = if (list.isEmpty()) listOf("") else list
                if (list.isEmpty()) titles.add(bean.classification2)
                val fragments = thirds.map { third ->
                    ListeningClassification3ContentsFragment().apply {
                        arguments = Bundle().apply {
                            putString("first", bean.classification1)
                            putString("second", bean.classification2)
                            putString("third", third)
                        }
                    }
                }
                binding.viewPager2.adapter = FragmentsAdapter(this@ListeningListActivity, fragments)
                binding.tabLayout.attachViewPager(binding.viewPager2) { ReviewCountListener(titles, 0).invoke(it) as String }
            }.onFailure {
                binding.loadingState.showError(it.message ?: "加载失败，点击重试") { loadClassifications() }
            }
        }
    }
}
