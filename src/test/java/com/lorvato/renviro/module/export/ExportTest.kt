package com.lorvato.renviro.module.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityBookSelectBinding
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.databinding.FragmentBookSelectPrimaryBinding
import com.lorvato.renviro.databinding.FragmentNewHomeBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.BookSelectActivity
import com.lorvato.renviro.module.book.adapter.viewholder.AddedBookListViewHolder
import com.lorvato.renviro.module.book.adapter.viewholder.NotAddedBookListViewHolder
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment
import com.lorvato.renviro.module.book.model.BookListAdapterData
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.lorvato.renviro.module.vip.Membership
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.io.File
import java.time.Duration

/**
 * Exporting a book's word list, from the book shelf row's export entry: the server-made page, and
 * the local PDF (PdfDocument's native side is a test-only shadow, ShadowPdfDocument).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfDocument.TextRuns::class, ShadowPdfDocument.PageCanvas::class])
class ExportTest : StandInTest() {
    /** Runs the main looper (frames included) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The home page's header opens the book choice; the [primary]/[secondary] page's row of [bookId]: its export entry. */
    private fun exportEntry(bookId: String, primary: Int, secondary: Int): Pair<Activity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { all(main.supportFragmentManager).any { it is NewHomeFragment } }
        val home = all(main.supportFragmentManager).filterIsInstance<NewHomeFragment>().first()
        (home.binding as FragmentNewHomeBinding).subtitleText.performClick()
        val select = Robolectric.buildActivity(BookSelectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tabs = (select.binding as ActivityBookSelectBinding).tabLayout
        waitFor { tabs.tabCount > primary }
        tabs.getTabAt(primary)!!.select()
        var p: BookSelectPrimaryFragment? = null
        waitFor {
            p = all(select.supportFragmentManager).filterIsInstance<BookSelectPrimaryFragment>()
                .firstOrNull { it.arguments?.getInt("primary_index") == primary && it.view != null }
            p != null && (p!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.tabCount > secondary
        }
        (p!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.getTabAt(secondary)!!.select()
        var page: BookSelectSecondaryFragment? = null
        waitFor {
            page = all(p!!.childFragmentManager).filterIsInstance<BookSelectSecondaryFragment>()
                .firstOrNull { it.arguments?.getInt("secondary_index") == secondary && it.view != null }
            page != null && page!!.items.isNotEmpty()
        }
        val list: RecyclerView = page!!.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val index = page!!.items.indexOfFirst {
            (it as? BookListAdapterData.NewBookItem)?.data?.id == bookId || (it as? BookListAdapterData.Added)?.data?.id == bookId
        }
        val row = when (val h = list.findViewHolderForAdapterPosition(index)) {
            is AddedBookListViewHolder -> h.binding.bookItem
            is NotAddedBookListViewHolder -> h.binding.bookItem
            else -> error("no row for $bookId")
        }
        return select to row.subtitleText
    }

    /** Runs [click] and builds the screen it starts, after checking it is [screen]. */
    private fun <T : Activity> open(from: Activity, screen: Class<T>, click: () -> Unit): Pair<Intent, T> {
        while (shadowOf(from).nextStartedActivity != null) Unit
        click()
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return intent to Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return walk(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.texts() }

    /** Taps the Compose button or row showing [label]. */
    private fun tap(activity: Activity, label: String) {
        waitFor { nodes(activity).any { label in it.texts() && it.config.contains(SemanticsActions.OnClick) } }
        nodes(activity).first { label in it.texts() && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the switch on the row of [label] (the clickable sibling after the label). */
    private fun toggle(activity: Activity, label: String) {
        val parent = nodes(activity).first { p -> p.children.any { label in it.texts() } }
        val kids = parent.children
        val at = kids.indexOfFirst { label in it.texts() }
        kids.drop(at + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    @Test
    fun shelfRowExportOpensTheServerMadePdfPage() {
        LearnBook.add("13788880001")
        val (select, entry) = exportEntry("cet4_core", 0, 0)
        assertEquals(View.VISIBLE, entry.visibility)
        val (intent, export) = open(select, WordExportActivity::class.java) { entry.performClick() }
        val url = StandIn.url() + "stub/bookpaper/cet4_core.html"
        assertEquals("cet4_core", intent.getStringExtra("bookId"))
        assertEquals(url, intent.getStringExtra("pdfUrl"))
        waitFor { "导出单词表" in texts(export) }

        val (paperIntent, paper) = open(export, PDFPaperActivity::class.java) { tap(export, "去预览") }
        assertEquals(url, paperIntent.getStringExtra("url"))
        val binding = paper.binding as BaseWebviewActivityBinding
        assertEquals(url, shadowOf(binding.webView as WebView).lastLoadedUrl)
        assertEquals(1, binding.frameContainer.childCount)
        // The page the server makes from the book: every word with its extended content.
        val page = java.net.URL(url).readText()
        assertTrue(page.contains("<td>abandon</td>") && page.contains("a-(加强) + band(约束)"))
    }

    @Test
    fun aMemberMakesTheLocalPdfWithoutMeaningsAndSharesIt() {
        val phone = "13788880002"
        LearnBook.add(phone)
        Membership.set(phone, System.currentTimeMillis() / 1000 + 3600)
        StandIn.signIn(phone)
        val (select, entry) = exportEntry("cet4_core", 0, 0)
        val (_, export) = open(select, WordExportActivity::class.java) { entry.performClick() }
        val (intent, maker) = open(export, WordPDFExportActivity::class.java) { tap(export, "去导出") }
        assertEquals("cet4_core", intent.getStringExtra("bookId"))
        waitFor { "共5个" in texts(maker) }
        toggle(maker, "显示释义")

        while (shadowOf(maker).nextStartedActivity != null) Unit
        tap(maker, "导出PDF")
        waitFor { shadowOf(maker).peekNextStartedActivity() != null }
        val chooser = shadowOf(maker).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("四级核心词-全部单词.pdf", uri.lastPathSegment!!.substringAfterLast('/'))

        // The file it wrote: one A4 page, the title, the heads, the five words, no meanings.
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.getExternalFilesDir(null), "pdf/四级核心词-全部单词.pdf")
        val pdf = file.readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-"))
        assertTrue(pdf.contains("/MediaBox [0 0 595 842]"))
        val drawn = Regex("<([0-9A-F]+)> Tj").findAll(pdf).map { m ->
            String(m.groupValues[1].chunked(2).map { it.toInt(16).toByte() }.toByteArray(), Charsets.UTF_16BE)
        }.toList()
        assertTrue(drawn.toString(), drawn.containsAll(listOf("四级核心词-全部单词", "单词", "释义") + LearnBook.WORDS.indices.map { (it + 1).toString() }))
        val words = LearnBook.await { LearnBook.db("cet4_core").wordDao.getAllWords() }
        assertTrue(drawn.toString(), words.all { it.word in drawn })
        assertFalse(words.any { w -> drawn.any { it.contains(w.fullMeaning.replace("\n", " ")) } })
    }

    @Test
    fun thePdfMakerNeedsTheBookOnTheShelfAndMembership() {
        LearnBook.add("13788880003")
        // A book not on the shelf: its export screen's local PDF asks to add it first.
        val (select, notAdded) = exportEntry("cet6_core", 1, 1)
        val (_, other) = open(select, WordExportActivity::class.java) { notAdded.performClick() }
        tap(other, "去导出")
        waitFor { toast() == "请加入书架后导出" }

        val (select2, entry) = exportEntry("cet4_core", 0, 0)
        val (_, export) = open(select2, WordExportActivity::class.java) { entry.performClick() }
        val (_, maker) = open(export, WordPDFExportActivity::class.java) { tap(export, "去导出") }
        waitFor { "共5个" in texts(maker) }
        // Signed in without membership: the membership page.
        while (shadowOf(maker).nextStartedActivity != null) Unit
        tap(maker, "导出PDF")
        assertEquals("com.quasalor.VIP_PAGE", shadowOf(maker).nextStartedActivity.action)
        // Signed out: the login page.
        UserSession.logout(false)
        tap(maker, "导出PDF")
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(maker).nextStartedActivity.action)
        assertFalse(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pdf/四级核心词-全部单词.pdf").exists())
    }
}
