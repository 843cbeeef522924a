/*
 * Defines the Room schema migration from version 1 to 2, which Room runs on devices still at
 * version 1 when the object is passed to the database builder.
 */
package com.quasalor.db.app

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppDataBaseMigrations {

    /**
     * 数据库版本1到2的迁移：创建 book_table 表
     */
    @JvmField
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS stops this step from failing if the table already exists. Only
            // desc_url may be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `cover` TEXT NOT NULL, `bg_img` TEXT NOT NULL, `desc_url` TEXT, `pay_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `book_last_update_time` INTEGER NOT NULL, `daily_num` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}
