package com.lorvato.renviro.module.main.treeview

import android.view.View
import androidx.core.view.isVisible
import com.lorvato.renviro.R
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityTreePanelBinding
import com.lorvato.renviro.databinding.FragmentNewTreeBinding
import com.lorvato.renviro.module.MainActivity
import com.quasalor.common.view.SwitchItem
import com.quasalor.listening.ListeningTest
import config.treeview.TreeViewConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tree tab's settings panel: list or tree, vertical tree, only the current book's words, PIE meanings. */
@RunWith(RobolectricTestRunner::class)
class TreeViewSettingsTest : StandInTest() {
    /** Flips the switch of a row as a tap does. */
    private fun toggle(item: SwitchItem) = item.findViewById<View>(R.id.switch_view).performClick()

    @Test
    fun treeViewSettingsPanel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.yycjPage
        ListeningTest.idle()
        val tree = main.supportFragmentManager.fragments.filterIsInstance<NewTreeFragment>().single()
        val tb = tree.binding as FragmentNewTreeBinding
        tb.cardView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TreeViewPanelActivity::class.java.name, next.component!!.className)
        val panel = Robolectric.buildActivity(TreeViewPanelActivity::class.java, next).setup().get()
        val b = panel.binding as ActivityTreePanelBinding

        // By default the tree (right), horizontal; the vertical switch belongs to the tree mode.
        assertTrue(b.layoutRight.isSelected)
        assertTrue(b.switchItem3.isVisible)

        toggle(b.switchItem3)
        assertTrue(TreeViewConfig.getMmkv().decodeBool("vertical_tree", false))
        assertTrue(tb.verticalTree.isVisible)
        assertFalse(tb.horizontalTree.isVisible)

        b.layoutLeft.performClick()
        assertEquals(0, TreeViewConfig.getViewType())
        assertTrue(b.layoutLeft.isSelected)
        assertFalse(b.switchItem3.isVisible)

        // Only the current book's words: the tab shows its notice.
        toggle(b.switchItem2)
        assertTrue(TreeViewConfig.isOnlyTargetWords())
        assertTrue(tb.titleText.isVisible)

        toggle(b.switchItem1)
        assertFalse(TreeViewConfig.isShowPieMeaning())

        b.closeIcon.performClick()
        assertTrue(panel.isFinishing)
    }
}
