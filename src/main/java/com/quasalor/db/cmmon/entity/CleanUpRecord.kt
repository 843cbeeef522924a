package com.quasalor.db.cmmon.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The learning stage a book reached on a date (one row per date). */
@Entity(tableName = "clean_up_record_table")
data class CleanUpRecord(
    @PrimaryKey @JvmField var date: String,
    @JvmField var stage: String,
)
