package com.quasalor.db.book.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 单词分类表
 */
@Entity(tableName = "batch_table")
data class BatchTable(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                      val wordId: String,
                      val type: String) : Serializable {

}
