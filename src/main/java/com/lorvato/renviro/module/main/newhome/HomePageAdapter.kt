/*
 * Feeds a fixed list of fragment instances to a ViewPager2, using each fragment's hashCode as its
 * item id so containsItem can tell whether an id still matches a listed fragment.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePageAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Hands back the stored instance rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
