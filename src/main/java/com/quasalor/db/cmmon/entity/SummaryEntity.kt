package com.quasalor.db.cmmon.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A word queued for the end-of-day summary. */
@Entity(tableName = "summary_table")
data class SummaryEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long = 0,
    @JvmField var wordId: String,
)
