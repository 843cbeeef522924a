package com.lorvato.renviro.module.learningnew

import com.lorvato.renviro.StandIn
import com.lorvato.renviro.module.book.repo.AddBookTask
import com.lorvato.renviro.module.book.repo.BookRepo
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import com.google.gson.Gson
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
 * A signed-in user with a book of the stand-in server on the shelf. The app's download ends in its
 * decryption step (the cipher name is a hidden string), so the plain book file (stubs/server/data/books)
 * goes to AddBookTask, the step after decryption, which adds it on the server and imports it.
 */
object LearnBook {
    const val ID = "cet4_core"
    val WORDS = listOf("w4001", "w4002", "w4003", "w4004", "w4005")

    /** The learning plan a new card gets: 4 reviews, learn by choosing meaning and word, review by recollecting. */
    fun algorithm() = BookAlgorithm(0L, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)

    /**
     * [bookId] names a book of the stand-in server's data set (stubs/server/data/books.json) that [phone] may use
     * (a paid one: a member's). [version]: the word list's version on this device, else the server's.
     */
    fun add(phone: String, bookId: String = ID, dailyNum: Int = 10, algorithm: BookAlgorithm = algorithm(), version: Long? = null): BookListData {
        val token = StandIn.signIn(phone).token
        val served = Gson().fromJson(StandIn.call("app/book/info", "id=$bookId&token=$token").getAsJsonObject("data"), BookListData::class.java)
        val book = if (version == null) served else served.copy(version = version)
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "$bookId-$phone.db")
        LearnBook::class.java.getResourceAsStream("/stubserver/books/$bookId.db")!!.use { i -> file.outputStream().use { i.copyTo(it) } }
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
