package com.lorvato.renviro.module.book

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MultiSelectDialog
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityBookSelectBinding
import com.lorvato.renviro.databinding.FragmentBookSelectPrimaryBinding
import com.lorvato.renviro.databinding.FragmentNewHomeBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.adapter.viewholder.AddedBookListViewHolder
import com.lorvato.renviro.module.book.adapter.viewholder.NotAddedBookListViewHolder
import com.lorvato.renviro.module.book.dialog.BookBuyDialog
import com.lorvato.renviro.module.book.dialog.BookDeleteDialog
import com.lorvato.renviro.module.book.dialog.BookOperateSheetDialog
import com.lorvato.renviro.module.book.dialog.PlanSheetDialog
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment
import com.lorvato.renviro.module.book.model.BookListAdapterData
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.lorvato.renviro.module.main.treeview.TreeTest
import com.lorvato.renviro.upgrade.book.BookUpgrader
import com.lorvato.renviro.utils.LoadingDialog
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.pay.WXPayEntryActivity
import com.lorvato.renviro.module.vip.Membership
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.TargetBookStore
import session.UserSession

/** Word books: choose, add, buy, remove, plan, switch and upgrade, from the home page's header and cards. */
@RunWith(RobolectricTestRunner::class)
class BookTest : StandInTest() {

    companion object {
        /** Every fragment added under [fm], depth first. */
        fun all(fm: FragmentManager): List<Fragment> =
            fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }

        inline fun <reified T : Fragment> find(fm: FragmentManager, test: (T) -> Boolean = { true }): T? =
            all(fm).filterIsInstance<T>().firstOrNull(test)

        /** The text of the latest toast (ToastUtil shows a text view when it has an icon). */
        fun toast(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

        inline fun <reified T : Dialog> dialog(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

        fun bookTable(id: String) = LearnBook.await { AppDataBase.getInstance(RuntimeEnvironment.getApplication()).bookDao().selectById(id) }
    }

    /** The home page's header opens the book choice. */
    private fun openBookSelect(): BookSelectActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: NewHomeFragment? = null
        StandIn.waitUntil { find<NewHomeFragment>(main.supportFragmentManager).also { home = it } != null }
        (home!!.binding as FragmentNewHomeBinding).subtitleText.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(BookSelectActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(BookSelectActivity::class.java, next).setup().get()
    }

    /** Picks the primary and the secondary tab; returns that page once its books are listed. */
    private fun page(activity: BookSelectActivity, primary: Int, secondary: Int): BookSelectSecondaryFragment {
        val tabs = (activity.binding as ActivityBookSelectBinding).tabLayout
        StandIn.waitUntil { tabs.tabCount > primary }
        tabs.getTabAt(primary)!!.select()
        var p: BookSelectPrimaryFragment? = null
        StandIn.waitUntil {
            p = find(activity.supportFragmentManager) { it.arguments?.getInt("primary_index") == primary && it.view != null }
            p != null && (p!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.tabCount > secondary
        }
        (p!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.getTabAt(secondary)!!.select()
        var s: BookSelectSecondaryFragment? = null
        StandIn.waitUntil {
            s = find(p!!.childFragmentManager) { it.arguments?.getInt("secondary_index") == secondary && it.view != null }
            s != null && s!!.items.isNotEmpty()
        }
        return s!!
    }

    private fun BookSelectSecondaryFragment.book(id: String) = items.firstNotNullOfOrNull {
        when (it) {
            is BookListAdapterData.NewBookItem -> it.data.takeIf { d -> d.id == id }
            is BookListAdapterData.Added -> it.data.takeIf { d -> d.id == id }
            else -> null
        }
    }

    /** The row's button ("加入书架", "购买" or "操作"). */
    private fun rowButton(page: BookSelectSecondaryFragment, bookId: String): TextView {
        val index = page.items.indexOfFirst {
            (it as? BookListAdapterData.NewBookItem)?.data?.id == bookId || (it as? BookListAdapterData.Added)?.data?.id == bookId
        }
        val list: RecyclerView = page.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return when (val h = list.findViewHolderForAdapterPosition(index)) {
            is NotAddedBookListViewHolder -> h.binding.bookItem.bookNameText
            is AddedBookListViewHolder -> h.binding.bookItem.bookNameText
            else -> error("no row for $bookId")
        }
    }

    private fun homeCard(bookId: String): Pair<FragmentActivity, HomeCardFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = LearnBook.findCard(activity.supportFragmentManager, bookId)
            card?.let { it.view != null && it.binding.logInBt.hasOnClickListeners() } == true
        }
        return activity to card!!
    }

    @Test
    fun chooseABookByCategory() {
        StandIn.signIn("13766660001")
        val activity = openBookSelect()
        val tabs = (activity.binding as ActivityBookSelectBinding).tabLayout
        StandIn.waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("我的书架", "考试", "词根"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val cet4 = page(activity, 1, 0)
        assertEquals(listOf("cet4_core"), cet4.items.map { (it as BookListAdapterData.NewBookItem).data.id })
        assertEquals("加入书架", rowButton(cet4, "cet4_core").text.toString())
        val cet6 = page(activity, 1, 1)
        assertEquals(1, cet6.book("cet6_core")!!.payStatus)
        assertEquals("购买", rowButton(cet6, "cet6_core").text.toString())
    }

    @Test
    fun addABookToTheShelf() {
        StandIn.signIn("13766660002")
        val activity = openBookSelect()
        val page = page(activity, 1, 0)
        rowButton(page, "cet4_core").performClick()
        // No cloud data for a new book: the plan sheet comes first.
        StandIn.waitUntil { dialog<PlanSheetDialog>()?.binding?.confirmButton?.text == "确认并加入书架>" }
        val plan = dialog<PlanSheetDialog>()!!
        assertEquals("四级核心词 (5词)", plan.binding.titleText.text.toString())
        plan.binding.confirmButton.performClick()
        // Downloaded and MD5-checked; the cipher's name is a hidden string, so decryption stops here.
        StandIn.waitUntil { toast() == "文件解密失败" }
        assertTrue(plan.isShowing)
        assertNull(bookTable("cet4_core"))
        // The step after decryption: the plain book file goes to AddBookTask, which adds and imports it.
        LearnBook.add("13766660002")
        StandIn.waitUntil { page.items.any { it is BookListAdapterData.Added && it.data.id == "cet4_core" } }
        assertEquals(10, bookTable("cet4_core")!!.dailyNum)
        val (_, card) = homeCard("cet4_core")
        assertEquals("cet4_core", card.bookId)
    }

    @Test
    fun aBookThatCannotBeDownloadedOrIsAlreadyOnTheShelf() {
        LearnBook.add("13766660003")
        val activity = openBookSelect()
        // A book already on the shelf is listed as added, with its options instead of "add".
        val page = page(activity, 1, 0)
        assertEquals("操作", rowButton(page, "cet4_core").text.toString())
        // A paid book's file is refused until it is bought.
        var failed: String? = null
        com.lorvato.renviro.module.book.repo.BookAddRepo.add(activity, com.lorvato.renviro.module.book.repo.BookRepo(activity),
            page(activity, 1, 1).book("cet6_core")!!, 10, LearnBook.algorithm(), false, { failed = "" }, { failed = it })
        StandIn.waitUntil { failed != null }
        assertEquals("该词书需购买后使用", failed)
        assertNull(bookTable("cet6_core"))
    }

    @Test
    fun buyAPaidBookEndsUnpaid() {
        val user = StandIn.signIn("13766660004")
        val page = page(openBookSelect(), 1, 1)
        rowButton(page, "cet6_core").performClick()
        StandIn.waitUntil { dialog<BookBuyDialog>()?.binding?.titleText?.text == "¥12.00 购买" }
        val buy = dialog<BookBuyDialog>()!!
        assertEquals("开通会员免费学", buy.binding.priceText.text.toString())
        WXPayEntryActivity.callback = null
        buy.binding.titleText.performClick()
        // The order is made and handed to WeChat Pay, which has no WeChat app here: nothing pays it.
        StandIn.waitUntil { WXPayEntryActivity.callback != null }
        assertTrue(buy.isShowing)
        val info = StandIn.call("app/book/info", "id=cet6_core&token=" + user.token).getAsJsonObject("data")
        assertEquals(1, info.get("pay_status").asInt)
    }

    @Test
    fun takeABookOffTheHomePageAndPutItBack() {
        val user = LearnBook.add("13766660005").let { UserSession.loadUser()!! }
        val activity = openBookSelect()
        val shelf = page(activity, 0, 0)
        rowButton(shelf, "cet4_core").performClick()
        StandIn.waitUntil { dialog<BookOperateSheetDialog>() != null }
        val sheet = dialog<BookOperateSheetDialog>()!!
        // On the home page (status 1): putting it up is the current choice.
        assertFalse(sheet.binding.llClear.isEnabled)
        TreeTest.clickRow(sheet.binding.root, "下架词书")
        StandIn.waitUntil { toast() == "词书已下架" }
        assertEquals(0, bookTable("cet4_core")!!.status)
        assertEquals(0, StandIn.call("app/bookShelf/userBookData", "book_id=cet4_core&token=" + user.token).getAsJsonObject("data").get("status").asInt)
        assertTrue(shelf.items.none { it is BookListAdapterData.Added && it.data.id == "cet4_core" })
        // The "not on the home page" list offers it back.
        val removed = page(activity, 0, 1)
        Thread.sleep(900) // the options button takes one tap in 800 ms
        rowButton(removed, "cet4_core").performClick()
        StandIn.waitUntil { dialog<BookOperateSheetDialog>()?.mode == 0 }
        TreeTest.clickRow(dialog<BookOperateSheetDialog>()!!.binding.root, "上架词书")
        StandIn.waitUntil { toast() == "词书已上架" }
        assertEquals(1, bookTable("cet4_core")!!.status)
    }

    @Test
    fun aShelfThatFailsToReloadStaysAsItWas() {
        LearnBook.add("13766660011")
        val user = UserSession.loadUser()!!
        val shelf = page(openBookSelect(), 0, 0)
        // The session ends on the server (signed out elsewhere), so the reload fails.
        StandIn.call("app/login/logout", "token=" + user.token)
        shelf.loadBooks(true)
        StandIn.waitUntil { shelf.viewModel.loading.value == false }
        assertTrue(shelf.book("cet4_core") != null)
    }

    @Test
    fun removeABookFromTheShelf() {
        LearnBook.add("13766660006")
        val user = UserSession.loadUser()!!
        val shelf = page(openBookSelect(), 0, 0)
        rowButton(shelf, "cet4_core").performClick()
        StandIn.waitUntil { dialog<BookOperateSheetDialog>() != null }
        TreeTest.clickRow(dialog<BookOperateSheetDialog>()!!.binding.root, "删除词书")
        StandIn.waitUntil { dialog<BookDeleteDialog>() != null }
        val delete = dialog<BookDeleteDialog>()!!
        delete.binding.cancelButton.performClick()
        StandIn.waitUntil { toast() == "删除成功" }
        assertNull(bookTable("cet4_core"))
        assertFalse(delete.isShowing)
        for (list in listOf(3, 4)) {
            assertEquals(0, StandIn.call("app/bookShelf/userBooks", "type=$list&page=1&size=20&token=" + user.token).getAsJsonArray("data").size())
        }
    }

    @Test
    fun setTheDailyPlan() {
        LearnBook.add("13766660007")
        val (_, card) = homeCard("cet4_core")
        card.binding.logInBt.performClick()
        StandIn.waitUntil { dialog<PlanSheetDialog>()?.binding?.confirmButton?.text == "确认并修改计划>" }
        val plan = dialog<PlanSheetDialog>()!!
        // The wheels are filled from the book's stored plan (4 reviews, 10 words a day); the words wheel moves to 20.
        StandIn.waitUntil { plan.binding.labelOne.desc == "4次" }
        assertEquals(100, plan.binding.wheelEnd.data.size)
        assertEquals(0, plan.binding.wheelEnd.selectedPosition)
        plan.binding.wheelEnd.setSelectedPosition(1, 250, false)
        StandIn.waitUntil { plan.wordsPerDay == 20 }
        // The learning steps: spelling is added to the plan's steps.
        plan.binding.labelSeven.performClick()
        StandIn.waitUntil { dialog<MultiSelectDialog>() != null }
        val steps = dialog<MultiSelectDialog>()!!
        val rows = steps.binding.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.layoutManager!!.findViewByPosition(3)!!.performClick()
        steps.dismiss()
        plan.binding.confirmButton.performClick()
        StandIn.waitUntil { toast() == "修改成功" }
        assertEquals(20, bookTable("cet4_core")!!.dailyNum)
        assertFalse(plan.isShowing)
        val stored = LearnBook.await { LearnBook.db("cet4_core").bookAlgorithmDao.findFirst() }!!
        assertTrue(stored.isSpellInLearn)
        assertTrue(stored.isSelectWordInLearn)
    }

    @Test
    fun switchTheCurrentBookOnTheHomePager() {
        val phone = "13766660008"
        StandIn.signIn(phone)
        // Two books on the shelf: the second is free for members, and this user is one (set by the test).
        Membership.set(phone, System.currentTimeMillis() / 1000 + 3600)
        LearnBook.add(phone)
        LearnBook.add(phone, "cet6_core")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: NewHomeFragment? = null
        StandIn.waitUntil { find<NewHomeFragment>(main.supportFragmentManager).also { home = it }?.cards?.size == 2 }
        val pager = (home!!.binding as FragmentNewHomeBinding).viewPager
        val second = home!!.cards[1].id
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(second, TargetBookStore.getBookId())
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home!!.cards[0].id, TargetBookStore.getBookId())
    }

    @Test
    fun upgradeABookToTheServersNewerWordList() {
        val phone = "13766660009"
        StandIn.signIn(phone)
        // This device holds version 1 of the word list; the server serves version 3.
        LearnBook.add(phone, version = 1)
        val learned = LearningData(wordId = "w4001", list = 1, reviewTimes = 1, learnDate = "2026-01-01", learnWrong = 2,
            reviewDate1 = "2026-01-02", reviewWrong1 = 0, reviewDate2 = null, reviewWrong2 = 0, reviewDate3 = null,
            reviewWrong3 = 0, reviewDate4 = null, reviewWrong4 = 0, reviewDate5 = null, reviewWrong5 = 0)
        LearnBook.await { LearnBook.db("cet4_core").learningDataDao.insert(learned) }
        val (_, card) = homeCard("cet4_core")
        fun loadings() = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>()
        card.binding.logInBt.performClick()
        // The data is backed up and the old book removed; version 3's download ends at the decryption
        // (its cipher name is hidden), and so does the retry from the backup, which stays.
        StandIn.waitUntil { loadings().size == 2 && loadings().none { it.isShowing } }
        assertNull(bookTable("cet4_core"))
        // The step after decryption gets the plain version-3 file; the button then puts the data back onto it.
        LearnBook.add(phone)
        card.binding.logInBt.performClick()
        StandIn.waitUntil { dialog<PlanSheetDialog>()?.binding?.confirmButton?.text == "确认并修改计划>" }
        assertEquals(3L, bookTable("cet4_core")!!.version)
        assertEquals("", BookUpgrader.getUpgradeStore().decodeString("cet4_core_data_path", ""))
        val kept = LearnBook.await { LearnBook.db("cet4_core").learningDataDao.selectByWordId("w4001") }!!
        assertEquals(2, kept.learnWrong)
        assertEquals("2026-01-02", kept.reviewDate1)
        // No second upgrade: the next tap opens the plan sheet straight away.
        dialog<PlanSheetDialog>()!!.dismiss()
        card.binding.logInBt.performClick()
        StandIn.waitUntil { dialog<PlanSheetDialog>() != null }
        assertEquals(3, loadings().size)
    }

    @Test
    fun theShelfIsCheckedWhenTheAppOpens() {
        val user = StandIn.signIn("13766660010")
        // On this user's shelf on the server (added on another device), not on this one.
        StandIn.call("app/bookShelf/addUserBook", "book_id=cet4_core&token=" + user.token)
        val md5 = StandIn.call("app/book/getFileUrl", "book_id=cet4_core&token=" + user.token).getAsJsonObject("data").get("md5").asString
        val cache = RuntimeEnvironment.getApplication().externalCacheDir!!
        fun md5(f: File) = java.security.MessageDigest.getInstance("MD5").digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home page fetches it anew: no cloud data, so the file is downloaded and its MD5 checked;
        // decryption then stops at the hidden cipher name and the book stays off this device.
        StandIn.waitUntil { cache.listFiles()!!.any { it.isFile && md5(it) == md5 } }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bookTable("cet4_core"))
    }

    @Test
    fun aGuestIsSentToLoginInsteadOfTheBooks() {
        UserSession.logout(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: NewHomeFragment? = null
        StandIn.waitUntil { find<NewHomeFragment>(main.supportFragmentManager).also { home = it } != null }
        while (shadowOf(main).nextStartedActivity != null) Unit
        (home!!.binding as FragmentNewHomeBinding).subtitleText.performClick()
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(main).nextStartedActivity.action)
    }
}
