/*
 * Shows book categories as tabs over a ViewPager2 that holds one fragment per primary category.
 * setupListeners observes the view model's loading flag to lock the tabs. It also observes the
 * primary category list to rebuild tabs and fragments, then requests the data and attaches the
 * adapter. A MemberLevelChangeEvent from EventBus repeats that request. Swipes are off, so tab
 * selection is the only way to change pages. The categories, fragments and adapter fields are
 * public so BookSelectCallback can rebuild the same state from outside.
 */
package com.lorvato.renviro.module.book

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.google.android.material.tabs.TabLayout
import com.lorvato.renviro.databinding.ActivityBookSelectBinding
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.viewmodel.BookViewModel
import com.lorvato.renviro.utils.LoadingDialog
import event.MemberLevelChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tabs.createTab
import app.view.indexOfTab

class BookSelectActivity : VBBaseActivity<ViewBinding>() {

    /**
     * Assigned in setupListeners; btw and BookSelectCallback call notifyDataSetChanged on it, so
     * it must be set before category data is delivered.
     */
    lateinit var adapter: Adapter

    /**
     * Replaced wholesale on each delivery, and its indices match the tab positions and the
     * fragment positions.
     */
    val categories = ArrayList<BookCategoryRequestBean>()
    private val viewModel: BookViewModel by viewModels()

    /** The loading dialog that BookSelectLoadingCallback shows and hides. */
    @JvmField
    val loadingDialog = lazy { LoadingDialog(this, "") }

    /**
     * Shared by reference with Adapter, so clearing and refilling it here changes what the pager
     * shows once notifyDataSetChanged runs.
     */
    val fragments = ArrayList<BookSelectPrimaryFragment>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MemberLevelChangeEvent) {
        // The new result reaches btw through the primaryCategories observer, so a level change
        // rebuilds every tab and page.
        viewModel.requestPrimaryData()
    }

    override fun initView() {
        lifecycle.addObserver(EventLifecycle())
        with(binding as ActivityBookSelectBinding) {
            topBar.setOnBackClick { finish() }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    // The tab's position equals its page index because btw adds tabs and fragments
                    // in the same category order. Passing false jumps to the page without
                    // scrolling.
                    val index = indexOfTab((binding as ActivityBookSelectBinding).tabLayout, tab)
                    (binding as ActivityBookSelectBinding).viewPager.setCurrentItem(index, false)
                }
            })
        }
    }

    private val lazyTabs by lazy {
        (binding as ActivityBookSelectBinding).tabLayout
    }

    override fun setupListeners() {

        viewModel.loading.observe(this) { isLoading ->
            // 加载中不可切换分类
            lazyTabs.isEnabled = isLoading != true
            // Disabling the TabLayout does not disable its children, so each tab view is toggled
            // as well.
            for (i in 0 until lazyTabs.tabCount) {
                lazyTabs.getTabAt(i)?.view?.isEnabled = isLoading != true
            }
        }
        // 观察主分类变化
        viewModel.primaryCategories.observe(this) { primaryList ->
            // 将数据设置给Tab布局的每个tab
            btw(primaryList)
        }
        // 加载主分类数据
        viewModel.requestPrimaryData()
        adapter = Adapter(this@BookSelectActivity, fragments)
        with(binding as ActivityBookSelectBinding) {
            viewPager.adapter = adapter
            // Keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
            viewPager.isUserInputEnabled = false
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        ActivityBookSelectBinding.inflate(layoutInflater)

    // 处理主分类数据
    @SuppressLint("NotifyDataSetChanged")
    private fun btw(primaryList: List<BookCategoryRequestBean>) {
        // The list is cleared before it is refilled, so an empty list leaves no tabs and no pages.
        categories.clear()
        categories.addAll(primaryList)

        (binding as ActivityBookSelectBinding).tabLayout.apply {
            removeAllTabs()
            categories.forEach {
                val tab = createTab()
                tab.text = it.name
                // 屏蔽长按与悬停提示
                tab.view.setOnLongClickListener { true }
                tab.view.isLongClickable = false
                tab.view.setOnHoverListener(null)
                // New tabs copy the TabLayout's current enabled state, so tabs rebuilt while
                // loading stay disabled.
                tab.view.isEnabled = isEnabled
                addTab(tab)
            }
        }

        fragments.clear()
        categories.forEachIndexed { index, primaryCategory ->
            val primaryId = primaryCategory.id

            val args = Bundle().apply {
                putString("primary_id", primaryId)
                // Each fragment gets its category id and position; the third category, for
                // example, gets primary_index 2.
                putInt("primary_index", index)
            }
            fragments.add(BookSelectPrimaryFragment().apply {
                arguments = args
            })
        }
        // A full refresh is used because every page is a new fragment instance.
        adapter.notifyDataSetChanged()
    }

    class Adapter(
        activity: BookSelectActivity,
        private val fragments: ArrayList<BookSelectPrimaryFragment>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        /**
         * Each rebuild creates new fragment objects with new hash codes, so the adapter treats the
         * old pages as removed rather than reusing their saved state.
         */
        override fun getItemId(position: Int): Long {
            // 使用 Fragment 的 hashCode 作为唯一 ID
            return fragments[position].hashCode().toLong()
        }

        /**
         * Must agree with getItemId so that FragmentStateAdapter can drop fragments whose ids no
         * longer appear in the list.
         */
        override fun containsItem(itemId: Long): Boolean {
            // 检查列表中是否包含该 ID 对应的 Fragment
            return fragments.any { it.hashCode().toLong() == itemId }
        }
    }
}
