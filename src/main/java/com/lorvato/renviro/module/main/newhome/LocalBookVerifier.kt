/*
 * Decides what happens once a local book table exists: run block directly, upgrade the book first,
 * or send the user to VIP or login. A null table ends the call with nothing run, and payStatus 1
 * always takes the VIP/login path. A non-empty stored data path or a newer remote version goes
 * through upgradeBook, which passes block and 3 to UpgradeProgressCallback.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.upgrade.book.BookUpgrader
import app.ui.handlers.UpgradeProgressCallback

internal object LocalBookVerifier {

    suspend fun execute(
        fragment: HomeCardFragment,
        bookListData: BookListData,
        block: () -> Unit,
    ) {
        val localBookTable = fragment.queryBookTable() ?: return
        val localVersion = localBookTable.version
        if (bookListData.payStatus == 1) {
            fragment.openVipOrLogin()
        } else {
            val bookId = fragment.bookId
            val key = "${bookId}_data_path"
            // A stored data path or a newer remote version leads to an upgrade
            val pendingPath = BookUpgrader.getUpgradeStore().decodeString(key, "")
            if (pendingPath?.isNotEmpty() == true) {
                upgradeBook(fragment, block, bookListData)
                return
            }
            // For example, local version 3 against remote 4 upgrades, while a local version of 4
            // or 5 runs block at once.
            if (localVersion < bookListData.version) {
                upgradeBook(fragment, block, bookListData)
            } else {
                block()
            }
        }
    }

    private suspend fun upgradeBook(
        fragment: HomeCardFragment,
        block: () -> Unit,
        data: BookListData,
    ) {
        val context = fragment.requireContext()
        BookUpgrader.upgrade(context, data, UpgradeProgressCallback(block, 3))
    }
}
