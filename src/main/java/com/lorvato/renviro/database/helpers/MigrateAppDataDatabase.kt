/*
 * Copies word-table status, learning, today-task, batch, cleanup-record and summary data from the
 * old AppDataBase.db, opened read-only, into the given BookDataBase, then closes the old database
 * even when a step throws.
 */
package com.lorvato.renviro.database.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.quasalor.db.book.BookDataBase

internal suspend fun migrateAppDataDatabase(
    context: Context,
    db: BookDataBase
): Any {
    val oldDBPath = context.getDatabasePath("AppDataBase.db").absolutePath // 获得旧数据库绝对路径
    val oldDB = SQLiteDatabase.openDatabase(oldDBPath, null, SQLiteDatabase.OPEN_READONLY)
        ?: return false // 获取不到旧数据库直接返回

    try {
        OldAppDataMigrator.migrateWordTableStatus(context,db,oldDB) // 转移单词表状态
        OldAppDataMigrator.migrateLearningTable(db,oldDB) // 转移学习情况
        OldAppDataMigrator.migrateTodayTaskTable(db,oldDB) // 转移今日任务信息
        OldAppDataMigrator.migrateBatchTable(db,oldDB) // 转移批次列表
        OldAppDataMigrator.migrateCleanupRecordTable(db,oldDB) // 转移清理记录表
        OldAppDataMigrator.migrateSummaryTable(db,oldDB) // 转移汇总表
    } finally {
        oldDB.close() // 关闭旧数据库
    }
    // Unit marks a finished migration; false is returned only when no old database handle was
    // obtained.
    return Unit
}
