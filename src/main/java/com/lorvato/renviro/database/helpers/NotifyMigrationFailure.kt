/*
 * Reports a failed data-processing step through the callback, with the exception message appended.
 */
package com.lorvato.renviro.database.helpers

internal suspend fun notifyMigrationFailure(done: suspend (result: String) -> Unit, e: java.lang.Exception) {
    done.invoke("处理数据失败: ${e.message}")
}
