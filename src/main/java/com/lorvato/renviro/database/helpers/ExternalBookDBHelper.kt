/*
 * Imports an external word database on the IO dispatcher and turns its two-argument progress
 * callback into one that passes only the current count. It returns true on success; any exception
 * is logged and reported as false instead of being thrown.
 */
package com.lorvato.renviro.database.helpers

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.Logger

object ExternalBookDBHelper {
    suspend fun writeDbToRoom(
        context: Context, bookId: String, dbFilePath: String,
        progress: ((Int) -> Unit)?
    ): Boolean {
        Logger.logDebug("writeDbToRoom: $bookId -> $dbFilePath")
        return try {
            withContext(Dispatchers.IO) {
                writeDbToRoomBody(bookId, context, dbFilePath) { current, _ ->
                    progress?.invoke(current)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug(e.message ?: "")
            false
        }
    }
}
