package com.quasalor.db.cmmon.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A word of today's task. */
@Entity(tableName = "today_task_table")
data class TodayTaskEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long = 0,
    @JvmField var wordId: String,
)
