/*
 * Fetches listening categories when the view is set up, then shows one content fragment per
 * category in a ViewPager2 linked to a tab layout. The page whose category id matches the "id"
 * intent extra is then selected without animation.
 */
package com.quasalor.listening.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.log2.Logger
import app.tabs.attachViewPager
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.FragmentsAdapter
import com.quasalor.listening.databinding.ActivityListeningCategoryBinding
import com.quasalor.listening.fragment.ListeningCategoryContentsFragment
import com.quasalor.listening.net.bean.ListeningData
import kotlinx.coroutines.launch
import listening.ListeningApi

class ListeningCategoriesActivity : VBBaseActivity<ActivityListeningCategoryBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    // Category id that should be selected initially
    private val currentId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Stays empty until a successful response replaces it, and the tab setup reads it after that.
     */
    var categories = emptyList<ListeningData.Category>()

    override fun setupListeners() {
    }

    override fun createBinding(inflater: LayoutInflater): ActivityListeningCategoryBinding =
        ActivityListeningCategoryBinding.inflate(inflater)

    override fun initView() {
        lifecycleScope.launch {
            val result = requestNetResult {
                ListeningApi.getApi().getHomeRecommendList(1)
            }
            // On failure nothing is set up, so the pager gets no adapter.
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                categories = resp.category
                // ViewPager2 rejects an offscreen limit of zero, so the limit is set only when
                // there is at least one category; using the size keeps every page loaded.
                if(categories.isNotEmpty()) {
                    binding.viewPager2.offscreenPageLimit = categories.size
                }
                val fragments = categories.map {lc ->
                    ListeningCategoryContentsFragment().apply {
                        // Each fragment gets its category's id under the same "id" key this
                        // activity reads.
                        arguments = Bundle().apply { putString("id", lc.id) }
                    }
                }
                val adapter = FragmentsAdapter(this@ListeningCategoriesActivity, fragments)
                binding.viewPager2.adapter = adapter
                binding.viewPager2.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        Logger.logDebug("onPageSelected $position")
                    }
                })
                binding.tabType.addOnTabSelectedListener(ListeningTabListener())
                binding.tabType.attachViewPager(binding.viewPager2) { SettingToggleHandler(categories, 0).invoke(it) as String }
                // indexOfFirst gives -1 when no id matches; for example, ids [a, b] with the extra
                // "b" give 1.
                val foundIndex = categories.indexOfFirst { it.id == currentId }
                binding.viewPager2.setCurrentItem(foundIndex ,false)
            }
        }
    }
}
