/*
 * Shows the secondary categories of one primary book category as a tab row over a ViewPager2 whose
 * pages are BookSelectSecondaryFragment instances. The primary id and index come from the fragment
 * arguments and are passed on to every page. On first visibility the view model is asked for
 * secondary categories, and each secondaryCategories emission is handed to BookSyncCallback. The
 * categories list is the same ArrayList object the Adapter pages over. Pages change only through
 * tab selection, because swiping is turned off in initView.
 */
package com.lorvato.renviro.module.book.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorvato.renviro.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.log2.Logger
import app.view.indexOfTab
import com.lorvato.renviro.backup.sync.BookSyncCallback
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.google.android.material.tabs.TabLayout
import com.lorvato.renviro.databinding.FragmentBookSelectPrimaryBinding
import com.lorvato.renviro.module.book.viewmodel.BookViewModel

class BookSelectPrimaryFragment : BaseLazyFragment<ViewBinding>() {
    private val viewModel by viewModels<BookViewModel>()

    /**
     * Read once from the arguments on first access; a missing argument falls back to a default
     * instead of failing.
     */
    private val primaryIndex by lazy { arguments?.getInt("primary_index") ?: 0 }
    private val primaryId by lazy { arguments?.getString("primary_id") ?: "" }

    /**
     * Passed to the Adapter by reference, so the Adapter sees whatever this list holds when the
     * pager next asks it.
     */
    val categories = arrayListOf<BookCategoryRequestBean>()

    lateinit var adapter: Adapter

    override fun onInitData() {
        // Replaces the whole list and its tabs on each emission; adapter must already be assigned
        // in initView when this fires.
        viewModel.secondaryCategories.observe(this) { BookSyncCallback(this, 1).invoke(it) }
    }

    override fun initView(view: View) {
        val viewBinding = binding as FragmentBookSelectPrimaryBinding
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(cTab: TabLayout.Tab?) {
                cTab?.let {
                    // A negative result is ignored, so a tab the helper cannot place leaves the
                    // pager where it is.
                    val index = indexOfTab(viewBinding.tabLayout, cTab)
                    if (index > -1) {
                        // Passing false jumps straight to the page without the scroll animation.
                        viewBinding.viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The adapter keeps primaryId and primaryIndex from construction, so every secondary page
        // gets this fragment's values.
        adapter = Adapter(this, primaryId, primaryIndex, categories)
        viewBinding.viewPager.adapter = adapter
        // Keeps one page on each side of the visible one alive.
        viewBinding.viewPager.offscreenPageLimit = 1
        // With swiping off, only the tab listener above moves the pager.
        viewBinding.viewPager.isUserInputEnabled = false
    }

    override fun onFirstVisible() {
        viewModel.requestSecondaryCategory(this, primaryId)
    }

    override fun onVisible() {
        // Only logs the current tab count each time the fragment becomes visible; nothing is
        // changed.
        Logger.logDebug("secondaryList: " + (binding as FragmentBookSelectPrimaryBinding).tabLayout.tabCount)
    }

    // Inflates the layout and binds the required child views.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_book_select_primary, group, false)
        // Holds the id of the view looked up last, so the exception below names the first required
        // view that was not found. For example, if line3 is present and secondaryTabContainer is
        // absent, the message names secondaryTabContainer.
        var id = R.id.line3
        val line3 = ViewBindings.findChildViewById<View>(view, R.id.line3)
        if (line3 != null) {
            id = R.id.secondaryTabContainer
            // This container is only checked for presence; it is not passed into the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondaryTabContainer) != null) {
                id = R.id.tabSecondaryTab
                val tabSecondaryTab = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabSecondaryTab)
                if (tabSecondaryTab != null) {
                    id = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                    if (viewPager != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException here rather than the exception below.
                        return FragmentBookSelectPrimaryBinding(view as ConstraintLayout, line3, tabSecondaryTab, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pages over the shared category list and creates one fragment for each secondary category.
     */
    class Adapter(
        fragment: BookSelectPrimaryFragment,
        val primaryId: String,
        val primaryIndex: Int,
        val list: ArrayList<BookCategoryRequestBean>,
    ) : FragmentStateAdapter(fragment) {

        // Item ids are the hash codes of the category ids.
        override fun containsItem(itemId: Long): Boolean {
            // FragmentStateAdapter uses this to decide whether a kept fragment still belongs to a
            // current item; a fragment whose category has left the list is dropped.
            for (element in list) {
                if (element.id.hashCode().toLong() == itemId) {
                    return true
                }
            }
            return false
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun getItemId(position: Int): Long {
            // Because ids are stable, replacing the list lets a page keep its fragment when its
            // category id stays the same, even if its position changes.
            return list[position].id.hashCode().toLong()
        }

        override fun createFragment(position: Int): Fragment {
            val secondaryId = list[position].id
            return BookSelectSecondaryFragment().apply {
                arguments = Bundle().apply {
                    putString("primary_id", primaryId)
                    putString("secondary_id", secondaryId)
                    putInt("primary_index", primaryIndex)
                    // Each page gets the parent's ids together with its own category id and its
                    // position at creation time.
                    putInt("secondary_index", position)
                }
            }
        }
    }
}
