package com.lorvato.renviro.module.learningnew

import com.lorvato.renviro.StandIn
import com.lorvato.renviro.module.book.repo.AddBookTask
import com.lorvato.renviro.module.book.repo.BookRepo
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.concurrent.thread

/**
 * A signed-in user with the stand-in server's free book on the shelf. The app's download ends in its
 * decryption step (the cipher name is a hidden string), so the plain book file (stubs/server/data/books)
 * goes to AddBookTask, the step after decryption, which adds it on the server and imports it.
 */
object LearnBook {
    const val ID = "cet4_core"
    val WORDS = listOf("w4001", "w4002", "w4003", "w4004", "w4005")

    /** The learning plan a new card gets: 4 reviews, learn by choosing meaning and word, review by recollecting. */
    fun algorithm() = BookAlgorithm(0L, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)

    /** [bookId] names a free book of the stand-in server's data set (stubs/server/data/books.json). */
    fun add(phone: String, bookId: String = ID, dailyNum: Int = 10, algorithm: BookAlgorithm = algorithm()): BookListData {
        check(bookId == ID) { "only $ID is free in the stand-in server's data set" }
        StandIn.signIn(phone)
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "$ID-$phone.db")
        LearnBook::class.java.getResourceAsStream("/stubserver/books/$ID.db")!!.use { i -> file.outputStream().use { i.copyTo(it) } }
        val book = BookListData(ID, "四级核心词", "cet4", "", "", null, null, 0, "1", "乱序", 3L, WORDS.size, 1, 1735660800L)
        var result: String? = null
        // A worker runs the import while the main looper goes on (the repository posts to the main thread).
        thread {
            runCatching { runBlocking { AddBookTask(null, BookRepo(context), book, file, dailyNum, algorithm, { result = "" }, { result = it }).run() } }
                .onFailure { result = it.toString() }
        }
        StandIn.waitUntil { result != null }
        check(result == "") { "book not added: $result" }
        return book
    }

    fun db(bookId: String): BookDataBase = BookDataBase.getInstance(BookDBManager.application, bookId)

    /** Runs database work on a worker thread while the main looper keeps running. */
    fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        StandIn.waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** The app's main screen, whose home tab shows a card per book on the shelf; returns that book's card. */
    fun homeCard(book: BookListData): Pair<FragmentActivity, HomeCardFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = findCard(activity.supportFragmentManager, book.id)
            card?.let { it.view != null && it.binding.logBt.hasOnClickListeners() } == true
        }
        return activity to card!!
    }

    /** The home card of [bookId] among the fragments of [fm] and their children. */
    fun findCard(fm: FragmentManager, bookId: String): HomeCardFragment? = fm.fragments.firstNotNullOfOrNull { f ->
        (f as? HomeCardFragment)?.takeIf { it.bookId == bookId } ?: if (f.isAdded) findCard(f.childFragmentManager, bookId) else null
    }

    /** Clicks [button] of the card and returns the screen it starts. */
    fun click(activity: FragmentActivity, button: View): Intent {
        while (shadowOf(activity).nextStartedActivity != null) Unit
        button.performClick()
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }
}
