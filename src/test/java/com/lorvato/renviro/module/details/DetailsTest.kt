package com.lorvato.renviro.module.details

import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.Switch
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.FragmentNewDetailsBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.search.SearchTest
import com.lorvato.renviro.module.setting.activity.FeedbackActivity
import com.quasalor.common.view.SwitchItem
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.main.treeview.TreeTest
import com.lorvato.renviro.module.main.treeview.TreeTest.Companion.clickRow
import com.lorvato.renviro.module.main.treeview.TreeTest.Companion.texts
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.vip.Membership
import com.lorvato.renviro.module.vip.VipWebActivity
import moduleorder.ModuleOrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A word's details page: stepping through a list, its settings and module order, pronunciation, reporting a missing word. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest : StandInTest() {

    companion object {
        fun fragment(activity: DetailsActivity) = activity.detailsFragment

        fun shown(activity: DetailsActivity): String? =
            fragment(activity)?.takeIf { it.view != null }?.let { (it.binding as FragmentNewDetailsBinding).baseInfoBinding.phoneticText.text.toString() }

        /** The details page that the intent opens, once its word is shown. */
        fun open(intent: Intent, word: String): DetailsActivity {
            val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
            StandIn.waitUntil { shown(activity) == word }
            return activity
        }

        /** The page of the search result [row] for [key]. */
        fun openFromSearch(key: String, words: List<String>, row: Int): DetailsActivity {
            val search = SearchTest.openSearch()
            SearchTest.search(search, key, words)
            return open(SearchTest.tapRow(search, row), words[row])
        }

        fun layOut(list: View) = TreeTest.layOut(list, 4000)

        private fun settings(activity: DetailsActivity): DetailSettingDialog {
            Thread.sleep(850) // the button ignores taps closer than 800 ms of wall-clock time
            activity.binding.favoriteButton.performClick()
            StandIn.waitUntil { (activity.supportFragmentManager.findFragmentByTag("DetailSettingDialog") as? DetailSettingDialog)?.view != null }
            return activity.supportFragmentManager.findFragmentByTag("DetailSettingDialog") as DetailSettingDialog
        }

        /** Taps item [index] of the popup menu that is showing. */
        fun chooseMenuItem(index: Int) {
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            fun findList(v: View): android.widget.ListView? = v as? android.widget.ListView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
            val list = findList(popup.contentView)!!
            list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        }

        private fun toggle(item: SwitchItem) = item.findViewById<Switch>(R.id.switch_view).performClick()

        private fun checked(item: SwitchItem) = item.findViewById<Switch>(R.id.switch_view).isChecked
    }

    @Test
    fun openAWordFromAListAndStepToTheNextAndPreviousWord() {
        val words = listOf("abandon", "ability", "absorb", "abstract", "abnormal", "abolish", "abrupt")
        val activity = openFromSearch("ab", words, 1)
        // The page shows the word's example sentences, one tab per exam level.
        val list = (fragment(activity)!!.binding as FragmentNewDetailsBinding).recyclerView
        StandIn.waitUntil {
            val position = fragment(activity)!!.newDetailsRecyclerAdapter.findPositionByType(NewDetailsRecyclerAdapter.TYPE_EXAMPLE_SENTENCES)
            // The modules above it grow as their answers arrive: the row is brought into view first.
            list.scrollToPosition(position)
            layOut(list)
            (list.findViewHolderForAdapterPosition(position) as? WordExampleSentenceViewHolder)?.binding
                ?.let { texts(it.root).any { t -> t.contains("Reading builds the ability to think clearly.") } } == true
        }
        StandIn.waitUntil { activity.binding.titleText.isEnabled && activity.binding.subtitleText.isEnabled }
        activity.binding.titleText.performClick()
        StandIn.waitUntil { shown(activity) == "absorb" }
        activity.binding.subtitleText.performClick()
        StandIn.waitUntil { shown(activity) == "ability" }
        activity.binding.subtitleText.performClick()
        StandIn.waitUntil { shown(activity) == "abandon" }
        // The first word of the list has nothing before it.
        StandIn.waitUntil { !activity.binding.subtitleText.isEnabled }
        assertTrue(activity.binding.titleText.isEnabled)
    }

    @Test
    fun detailPageSettingsAreKeptAndTheModulesCanBeReordered() {
        val activity = openFromSearch("abo", listOf("abolish"), 0)
        val dialog = settings(activity)
        val b = dialog.binding
        val before = listOf(b.firstSwitch, b.secondSwitch, b.thirdSwitch, b.fourthSwitch, b.fifthSwitch, b.sixthSwitch).map { checked(it) }
        listOf(b.firstSwitch, b.secondSwitch, b.thirdSwitch, b.fourthSwitch, b.fifthSwitch, b.sixthSwitch).forEach { toggle(it) }
        // The pronunciation menu: British.
        b.thirdArrowLabel.performClick()
        chooseMenuItem(1)
        assertEquals(2, DictVoiceManager.getAudioPlayType())
        assertEquals("英音", b.thirdArrowLabel.desc)
        dialog.dismiss()
        StandIn.waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailSettingDialog") == null }

        // Opened again, the dialog shows what was chosen.
        val again = settings(activity).binding
        assertEquals(before.map { !it },
            listOf(again.firstSwitch, again.secondSwitch, again.thirdSwitch, again.fourthSwitch, again.fifthSwitch, again.sixthSwitch).map { checked(it) })
        assertEquals("英音", again.thirdArrowLabel.desc)

        // The module order: the first module dragged below the second.
        assertEquals(listOf(0, 1, 2, 3, 4), ModuleOrderState().getModuleOrder())
        again.firstArrowLabel.performClick()
        val order = org.robolectric.shadows.ShadowDialog.getLatestDialog() as DetailsModulesOrderDialog
        assertEquals(listOf("构词原理", "词源词根", "考点总结", "同源词汇", "单词例句"), order.moduleList)
        val list = order.binding.modulesList
        layOut(list)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val handle = first.findViewById<View>(com.quasalor.common.R.id.dragHandle)
        val x = handle.left + handle.width / 2f
        val y0 = first.top + handle.top + handle.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y0, 0))
        for (step in 1..10) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 20, android.view.MotionEvent.ACTION_MOVE, x, y0 + step * first.height * 0.15f, 0))
            layOut(list)
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_UP, x, y0 + first.height * 1.5f, 0))
        assertEquals(listOf("词源词根", "构词原理", "考点总结", "同源词汇", "单词例句"), order.moduleList)
        assertEquals(listOf(1, 0, 2, 3, 4), ModuleOrderState().getModuleOrder())
        order.dismiss()
        // The next details page lists its modules in the new order.
        val next = openFromSearch("abr", listOf("abrupt"), 0)
        StandIn.waitUntil { fragment(next)?.newDetailsRecyclerAdapter?.items?.map { it.type }?.take(2) == listOf(1, 0) }
    }

    /** The details' exam-point module, once it shows the server's answer. */
    private fun examPoints(activity: DetailsActivity): SummaryMinoMexViewHolder {
        val list = (fragment(activity)!!.binding as FragmentNewDetailsBinding).recyclerView
        var holder: SummaryMinoMexViewHolder? = null
        StandIn.waitUntil {
            layOut(list)
            val position = fragment(activity)!!.newDetailsRecyclerAdapter.findPositionByType(NewDetailsRecyclerAdapter.TYPE_EXAM_FOCUS_AND_SUMMARY)
            holder = list.findViewHolderForAdapterPosition(position) as? SummaryMinoMexViewHolder
            holder?.binding?.recyclerList?.adapter?.itemCount?.let { it > 1 } == true
        }
        layOut(holder!!.binding.recyclerList)
        return holder!!
    }

    private fun rows(holder: SummaryMinoMexViewHolder) = texts(holder.binding.recyclerList)

    @Test
    fun examPointsAreGatedForNonMembersAndShowAPhrasesSentences() {
        StandIn.signIn("13755557002")
        val guest = examPoints(openFromSearch("aba", listOf("abandon"), 0))
        // A non-member sees the first meaning and the membership overlay, which opens the VIP page.
        assertEquals(View.VISIBLE, guest.binding.frameContainer.visibility)
        // The newest year of a phrase is listed.
        assertTrue(rows(guest).toString(), rows(guest).containsAll(listOf("v. 放弃", "abandon the plan 放弃计划 (2021)")))
        assertFalse(rows(guest).any { it.startsWith("abandon oneself to") })
        guest.binding.frameContainer.performClick()
        assertEquals(VipWebActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        Membership.set("13755557002", System.currentTimeMillis() / 1000 + 86400)
        val activity = openFromSearch("aba", listOf("abandon"), 0)
        val member = examPoints(activity)
        assertEquals(View.GONE, member.binding.frameContainer.visibility)
        assertTrue(rows(member).containsAll(listOf("v. 放弃", "v. 抛弃", "v. 遗弃", "abandon oneself to 沉溺于 (2020)", "abandoned car 废弃的汽车 (2018)")))
        // A phrase opens the meaning split with its exam sentences.
        clickRow(member.binding.recyclerList, "abandon oneself to 沉溺于 (2020)")
        StandIn.waitUntil { (activity.supportFragmentManager.findFragmentByTag("MeaningDialog") as? NewMeaningDialog)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("MeaningDialog") as NewMeaningDialog
        assertTrue(texts(dialog.requireView()).any { it.contains("He would not abandon himself to despair.") })
    }

    @Test
    fun seeThePieTreeInAWordsDetailsAndOpenAWordOfIt() {
        val activity = openFromSearch("abso", listOf("absorb"), 0)
        val list = (fragment(activity)!!.binding as FragmentNewDetailsBinding).recyclerView
        fun holder(): PieTreeViewHolder? {
            layOut(list)
            val position = fragment(activity)!!.newDetailsRecyclerAdapter.findPositionByType(NewDetailsRecyclerAdapter.TYPE_PIE_TREE)
            return list.findViewHolderForAdapterPosition(position) as? PieTreeViewHolder
        }
        // One tab per PIE root of the word's roots (ab- and sorb); the last one's tree is shown.
        StandIn.waitUntil { holder()?.binding?.let { it.listView.adapter?.itemCount == 2 && texts(it.treeView).contains("sorb") } == true }
        assertEquals(listOf("PIE*apo-", "PIE*srebh-"), texts(holder()!!.binding.listView.also { layOut(it) }))
        // The tab of the tree shown is the one marked.
        val tabs = holder()!!.binding.listView
        assertEquals(listOf(false, true), (0..1).map { (tabs.findViewHolderForAdapterPosition(it) as PieTreeViewHolder.TabAdapter.ViewHolder).binding.tabText.isSelected })
        val absorb = "absorb: v. 吸收"
        if (!texts(holder()!!.binding.treeView).contains(absorb)) clickRow(holder()!!.binding.treeView, "sorb")
        StandIn.waitUntil { texts(holder()!!.binding.treeView).contains(absorb) }
        // A word of the tree is looked up in the offline dictionary and opened.
        clickRow(holder()!!.binding.treeView, absorb)
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component!!.className)
        assertEquals("absorb", next.getStringExtra("word"))
        // Another tab shows that PIE root's tree.
        clickRow(holder()!!.binding.listView, "PIE*apo-")
        StandIn.waitUntil { holder()?.binding?.let { texts(it.treeView).containsAll(listOf("ab-", "abs-")) } == true }
    }

    @Test
    fun tapAWordInsideATextToSeeItsPopup() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val text = com.quasalor.common.view.WordSelectTextView(activity)
        text.text = "absorb, water"
        text.selectEnabled = true
        activity.setContentView(text)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        layOut(text)
        // The left edge of the text is over "absorb".
        val x = 1f
        val y = (text.layout.getLineTop(0) + text.layout.getLineBottom(0)) / 2f
        val t = android.os.SystemClock.uptimeMillis()
        assertTrue(text.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0)))
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(text.highlighted)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        StandIn.waitUntil { content.getChildAt(content.childCount - 1).let { it is com.lorvato.renviro.view.WordMaskWindow && texts(it).contains("v.") } }
        val popup = content.getChildAt(content.childCount - 1)
        assertTrue(texts(popup).containsAll(listOf("absorb", "v.", "吸收；吸引（注意）；")))
        // Taps on no word are not taken.
        val end = text.width - 1f
        assertFalse(text.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_DOWN, end, y, 0)))
    }

    /** Pages speak their word on opening: the player gets a short sound for any source, at an audible volume. */
    @org.junit.Before
    fun player() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // The app keeps one player for its whole run; each test is a fresh run.
        DictVoiceManager.mediaPlayer = null
    }

    @Test
    fun hearAWordInAmericanAndBritishEnglish() {
        val activity = openFromSearch("abst", listOf("abstract"), 0)
        val marks = (fragment(activity)!!.binding as FragmentNewDetailsBinding).baseInfoBinding.soundMarkView
        // American by default: only its mark is shown.
        val us = marks.findViewById<View>(androidx.media.R.id.text2)
        assertEquals(View.VISIBLE, us.visibility)
        us.performClick()
        val url = StandIn.call("voice/dict_voice", "word=abstract&type=1").getAsJsonObject("data").get("url").asString
        StandIn.waitUntil { DictVoiceManager.mediaPlayer?.let { shadowOf(it).dataSource } == DataSource.toDataSource(url) }

        marks.findViewById<View>(R.id.audio_icon1).performClick()
        val uk = StandIn.call("voice/dict_voice", "word=abstract&type=2").getAsJsonObject("data").get("url").asString
        StandIn.waitUntil { shadowOf(DictVoiceManager.mediaPlayer!!).dataSource == DataSource.toDataSource(uk) }
    }

    @Test
    fun reportAWordThatIsNotRecorded() {
        StandIn.signIn("13755557001")
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java)
            .putExtra("word", "qwertz").putExtra("bookId", "").putExtra("dataType", 2)
        val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        var report: ReportUnrecordedWordsFragment? = null
        StandIn.waitUntil {
            report = activity.supportFragmentManager.findFragmentById(R.id.container_view) as? ReportUnrecordedWordsFragment
            report?.view != null
        }
        assertEquals(View.VISIBLE, activity.binding.containerView.visibility)
        report!!.binding.messageText.performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, feedback).setup().get()
        // Word mode: the hint names the word and no contact is asked for.
        assertEquals("请输入与单词\"qwertz\"相关的反馈内容", screen.binding.feedbackEditText.hint.toString())
        assertEquals(View.GONE, screen.binding.contactLayout.visibility)
        screen.binding.feedbackEditText.setText("缺少这个词")
        screen.binding.submitText.performClick()
        // The stand-in server's word-feedback answer closes the screen.
        StandIn.waitUntil { screen.isFinishing }
    }
}
