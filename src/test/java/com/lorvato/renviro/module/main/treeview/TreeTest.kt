package com.lorvato.renviro.module.main.treeview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityMainBinding
import com.lorvato.renviro.databinding.ActivityTreePanelBinding
import com.lorvato.renviro.databinding.FragmentNewTreeBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.web.ActivityWebView
import com.quasalor.tree.list.adapter.all.ListTypeAdapter
import com.quasalor.tree.view.HorizontalTreeView
import com.quasalor.tree.view.VerticalTreeView
import config.treeview.TreeViewConfig
import display.DensityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.TargetBookStore
import java.net.URL
import java.time.Duration
import kotlin.math.roundToInt

/** The word-root tree tab: the graph, the list, a root's words and the "current book only" setting. */
@RunWith(RobolectricTestRunner::class)
class TreeTest : StandInTest() {

    companion object {
        /** The main screen on its tree tab. */
        /** The main screen on its tree tab; [back] brings the main screen back to the front, as after another screen closes. */
        fun treeTab(): Pair<FragmentActivity, NewTreeFragment> {
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST_CONFIRM_PRIVACY", true).commit()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            back = { controller.pause().resume() }
            val activity = controller.get()
            (activity.binding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.yycjPage
            var tree: NewTreeFragment? = null
            StandIn.waitUntil {
                tree = find(activity.supportFragmentManager)
                tree?.let { it.view != null && (it.binding as FragmentNewTreeBinding).horizontalTree.clickDerivedWord != null } == true
            }
            return activity to tree!!
        }

        var back: () -> Unit = {}

        private fun find(fm: FragmentManager): NewTreeFragment? = fm.fragments.firstNotNullOfOrNull { f ->
            f as? NewTreeFragment ?: if (f.isAdded) find(f.childFragmentManager) else null
        }

        fun layOut(view: View, height: Int = 20000) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, height)
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { if (view.getChildAt(it).visibility == View.VISIBLE) texts(view.getChildAt(it)) else emptyList() }
            else -> emptyList()
        }

        fun rowOf(view: View, text: String): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
            else -> null
        }

        private fun clickable(view: View, text: String): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text && it.hasOnClickListeners() }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
            else -> null
        }

        /** Waits until the list shows the text as a tappable row and taps it. */
        fun tapText(root: View, text: String) {
            StandIn.waitUntil {
                layOut(root)
                clickable(root, text) != null
            }
            clickable(root, text)!!.performClick()
        }

        /** Taps the row (the nearest tappable view) that shows the text. */
        fun clickRow(root: View, text: String) {
            layOut(root)
            var view: View? = rowOf(root, text)
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
        }

        fun <T> nextScreen(activity: FragmentActivity, type: Class<T>): Intent {
            StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(type.name, intent.component!!.className)
            return intent
        }
    }

    /** Taps the graph's nodes as a finger does: at the centre of the node that is drawn there. */
    private class Graph(val view: HorizontalTreeView) {
        private val w = DensityUtils.dpToPx(110f)
        private val h = DensityUtils.dpToPx(34f)
        private val gap = DensityUtils.dpToPx(6)

        /** The y on which the column of the tapped node's children is centred. */
        var parentY = 0

        init {
            if (!view.isInit) layOut(view, 2000)
            parentY = view.rootNodeStartY
        }

        /** Taps node [position] of the [count] nodes at [level]; waits for the next column to show. */
        fun tap(level: Int, position: Int, count: Int, expectColumn: Boolean = true) {
            val n = if (count % 2 == 0) count + 1 else count
            // The first two columns are centred on the root.
            if (level == 1) parentY = view.rootNodeStartY
            val top = (parentY - (n * h + gap * (n - 1)) / 2f).roundToInt()
            val y = top + (h + gap) * position + h / 2
            val x = view.rootNodeStartX + (w + gap) * level + w / 2
            val t = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            if (expectColumn) StandIn.waitUntil { view.lastChosenLevel == level && view.lastChosenPosition == position }
            // The graph slides to show the new column.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            parentY = view.selectDownY
        }
    }

    /** Draws the vertical graph, taps node [position] of row [row] where it is drawn; the rows below it once they show (at once when [rowsAfter] is 0). */
    @Suppress("UNCHECKED_CAST")
    private fun tapVertical(view: VerticalTreeView, row: Int, position: Int, rowsAfter: Int = row + 2): List<VerticalTreeView.RowLine> {
        fun <T> field(name: String) = VerticalTreeView::class.java.getDeclaredField(name).run { isAccessible = true; get(view) as T }
        layOut(view, 2000)
        view.draw(Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888)))
        val rows = field<List<VerticalTreeView.RowLine>>("rowLines")
        val rect = field<Map<String, Rect>>("nodeRects")[rows[row].nodes[position].id]!!
        val x = rect.exactCenterX() + field<Float>("scrollX")
        val y = rect.exactCenterY() + field<Float>("scrollY")
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        if (rowsAfter > 0) StandIn.waitUntil { rows.size == rowsAfter }
        return rows
    }

    @Test
    fun browseTheTreeAsAGraphDownToARootsWords() {
        val (activity, tree) = treeTab()
        val binding = tree.binding as FragmentNewTreeBinding
        // The graph is the default view.
        assertEquals(View.VISIBLE, binding.horizontalTree.visibility)
        assertEquals(View.GONE, binding.treeListView.visibility)
        val graph = Graph(binding.horizontalTree)
        graph.tap(1, 2, 3)      // PIE词根词缀
        graph.tap(2, 0, 2)      // 动作
        graph.tap(3, 1, 2)      // 吸收与断裂
        graph.tap(4, 0, 2)      // *srebh-
        graph.tap(5, 0, 1, expectColumn = false)  // sorb
        val words = nextScreen(activity, TreeWordListActivity::class.java)
        assertEquals("*srebh-", words.getStringExtra("pie"))
        assertEquals("sorb", words.getStringExtra("wordRoot"))
    }

    @Test
    fun theTreePanelSwitchesBetweenListGraphAndVerticalGraph() {
        val (activity, tree) = treeTab()
        val binding = tree.binding as FragmentNewTreeBinding
        binding.cardView.performClick()
        val panelIntent = nextScreen(activity, TreeViewPanelActivity::class.java)
        val panel = Robolectric.buildActivity(TreeViewPanelActivity::class.java, panelIntent).setup().get()
        val pb = panel.binding as ActivityTreePanelBinding
        assertTrue(pb.layoutRight.isSelected)
        assertEquals(View.VISIBLE, pb.switchItem3.visibility)

        // The vertical graph.
        pb.switchItem3.findViewById<Switch>(R.id.switch_view).performClick()
        assertEquals(View.VISIBLE, binding.verticalTree.visibility)
        assertEquals(View.GONE, binding.horizontalTree.visibility)
        // Tapping down it: the root, its third child (PIE词根词缀: type "all"), then 动作.
        val vertical = binding.verticalTree
        val level1 = tapVertical(vertical, 0, 0)[1]
        assertEquals(3, level1.nodes.size)
        assertEquals(listOf("动作", "感知"), tapVertical(vertical, 1, 2)[2].nodes.map { it.str })
        assertEquals(listOf("束缚与给予", "吸收与断裂"), tapVertical(vertical, 2, 0)[3].nodes.map { it.str })
        // Tapping the root again drops the rows below it and shows its children from the cache; a
        // node tapped just before, whose row has not come yet, adds none.
        tapVertical(vertical, 2, 1, rowsAfter = 0)
        val again = tapVertical(vertical, 0, 0, rowsAfter = 2)
        assertTrue(again[1].nodes === level1.nodes)
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(2, again.size)

        // The list ("列表模式").
        pb.layoutLeft.performClick()
        assertEquals(0, TreeViewConfig.getViewType())
        assertTrue(pb.layoutLeft.isSelected)
        assertEquals(View.GONE, pb.switchItem3.visibility)
        back()
        assertEquals(View.VISIBLE, binding.treeListView.visibility)
        assertEquals(View.GONE, binding.verticalTree.visibility)
        assertTrue(texts(binding.treeListView.also { layOut(it) }).containsAll(listOf("常用前缀", "常用后缀", "PIE词根词缀")))

        // Back to the graph ("树图模式"), still vertical.
        pb.layoutRight.performClick()
        assertEquals(1, TreeViewConfig.getViewType())
        back()
        assertEquals(View.VISIBLE, binding.verticalTree.visibility)
        assertEquals(View.GONE, binding.treeListView.visibility)
    }

    @Test
    fun browseTheTreeAsAnExpandableList() {
        TreeViewConfig.getMmkv().encode("view_type", 0)
        val (activity, tree) = treeTab()
        val list = (tree.binding as FragmentNewTreeBinding).treeListView
        assertEquals(View.VISIBLE, list.visibility)
        // The titles that pick a group's type are hidden blanks in the code (ListTypeAdapter.getMatchType): a tap
        // asks for no type and gets nothing. The group's first level comes from the step after, with the PIE type.
        tapText(list, "PIE词根词缀")
        val title = rowOf(list, "PIE词根词缀")!!
        val groups = generateSequence(title.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        val holder = groups.findContainingViewHolder(title) as ListTypeAdapter.ViewHolder
        with(list.adapter) { holder.binding.loadNextPage("all", items[holder.bindingAdapterPosition]) }
        tapText(list, "动作")
        tapText(list, "束缚与给予")
        // PIE roots show their meaning by default.
        tapText(list, "*ghabh-给予；拿取")
        tapText(list, "abil")
        tapText(list, "ability")
        val details = nextScreen(activity, DetailsActivity::class.java)
        assertEquals("ability", details.getStringExtra("word"))
        // A derived root's detail opens the PIE story page at that root.
        StandIn.waitUntil { layOut(list); rowOf(list, "hab") != null }
        (rowOf(list, "hab")!!.parent as View).findViewById<View>(com.quasalor.tree.R.id.tvDetail).performClick()
        val story = nextScreen(activity, ActivityWebView::class.java)
        assertTrue(story.getStringExtra("url")!!.contains("pie=*ghabh-&to=hab"))
        assertTrue(URL(story.getStringExtra("url")).readText().contains("*ghabh- 给予；拿取"))
        // A folded root stays folded when bound again.
        clickRow(list, "*ghabh-给予；拿取")
        val root = rowOf(list, "*ghabh-给予；拿取")!!
        val roots = generateSequence(root.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        roots.itemAnimator = null
        roots.adapter!!.notifyItemChanged(roots.findContainingViewHolder(root)!!.bindingAdapterPosition)
        layOut(list)
        assertFalse(rowOf(list, "*ghabh-给予；拿取")!!.isSelected)
        assertFalse(texts(list).contains("abil"))
        // Bound again (scrolled away and back), a group keeps the entries it loaded.
        groups.itemAnimator = null
        groups.adapter!!.notifyItemChanged(holder.bindingAdapterPosition)
        layOut(list)
        assertTrue(texts(list).contains("动作"))
    }

    @Test
    fun aRootsWordsOpenWithTheCurrentBooksData() {
        LearnBook.add("13755557101")
        val (activity, tree) = treeTab()
        StandIn.waitUntil { TargetBookStore.getBookId() == LearnBook.ID }
        val graph = Graph((tree.binding as FragmentNewTreeBinding).horizontalTree)
        graph.tap(1, 0, 3)      // 常用前缀
        graph.tap(2, 0, 1)      // 方向前缀
        graph.tap(3, 0, 1)      // 离开与朝向
        graph.tap(4, 0, 2)      // *apo-
        graph.tap(5, 0, 2, expectColumn = false)  // ab-
        val intent = nextScreen(activity, TreeWordListActivity::class.java)
        assertEquals("ab-", intent.getStringExtra("wordRoot"))
        val words = Robolectric.buildActivity(TreeWordListActivity::class.java, intent).setup().get()
        StandIn.waitUntil { words.wordItems.size == 3 }
        assertEquals(listOf("absorb", "abnormal", "abrupt"), words.wordItems.map { it.word })
        layOut(words.binding.recyclerView)
        // A word of the current book opens with the book's own data.
        words.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val inBook = nextScreen(words, DetailsActivity::class.java)
        assertEquals(LearnBook.ID, inBook.getStringExtra("bookId"))
        assertEquals("w4003", inBook.getStringExtra("wordId"))
        assertEquals(1, inBook.getIntExtra("dataType", 0))
        // Another book's word is looked up online.
        words.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val other = nextScreen(words, DetailsActivity::class.java)
        assertEquals("", other.getStringExtra("bookId"))
        assertEquals(2, other.getIntExtra("dataType", 0))
    }

    @Test
    fun onlyTheCurrentBooksWordsWhenThatSettingIsOn() {
        LearnBook.add("13755557102")
        val (activity, tree) = treeTab()
        StandIn.waitUntil { TargetBookStore.getBookId() == LearnBook.ID }
        val binding = tree.binding as FragmentNewTreeBinding
        assertEquals(View.GONE, binding.titleText.visibility)
        binding.cardView.performClick()
        val panel = Robolectric.buildActivity(TreeViewPanelActivity::class.java, nextScreen(activity, TreeViewPanelActivity::class.java)).setup().get()
        (panel.binding as ActivityTreePanelBinding).switchItem2.findViewById<Switch>(R.id.switch_view).performClick()
        assertTrue(TreeViewConfig.isOnlyTargetWords())
        assertEquals(View.VISIBLE, binding.titleText.visibility)

        back()
        // The graph keeps only the roots that have words of the book: *reup- (rupt: abrupt) is gone.
        val graph = Graph(binding.horizontalTree)
        graph.tap(1, 2, 3)
        graph.tap(2, 0, 2)      // 动作
        graph.tap(3, 1, 2)      // 吸收与断裂: only *srebh- is left
        graph.tap(4, 0, 1)      // *srebh-
        graph.tap(5, 0, 1, expectColumn = false)
        val sorb = nextScreen(activity, TreeWordListActivity::class.java)
        assertEquals("sorb", sorb.getStringExtra("wordRoot"))
        // A root's word list keeps only the book's words too.
        graph.tap(1, 0, 3)
        graph.tap(2, 0, 1)
        graph.tap(3, 0, 1)
        graph.tap(4, 0, 2)
        graph.tap(5, 0, 2, expectColumn = false)  // ab-: absorb; not abnormal, abrupt
        val words = Robolectric.buildActivity(TreeWordListActivity::class.java, nextScreen(activity, TreeWordListActivity::class.java)).setup().get()
        StandIn.waitUntil { words.wordItems.isNotEmpty() }
        assertEquals(listOf("absorb"), words.wordItems.map { it.word })
    }
}
