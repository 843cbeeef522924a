package com.quasalor.db.app.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One search-history entry: the searched content, its kind and when it was searched. */
@Entity(tableName = "search_history_table")
data class AppWordEntry(
    @JvmField val date: Long,
    @PrimaryKey @JvmField val id: String,
    @JvmField val content: String,
    @JvmField val type: Int,
)
