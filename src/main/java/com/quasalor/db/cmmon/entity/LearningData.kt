package com.quasalor.db.cmmon.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row per learned word of a book: its list, how often it was reviewed, and the date and
 * mistake count of the learning step and of each of the five reviews.
 */
@Entity(tableName = "learning_data")
data class LearningData(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long = 0,
    @JvmField var wordId: String,
    @JvmField var list: Int,
    @JvmField var reviewTimes: Int,
    @JvmField var learnDate: String?,
    @JvmField var learnWrong: Int,
    @JvmField var reviewDate1: String?,
    @JvmField var reviewWrong1: Int,
    @JvmField var reviewDate2: String?,
    @JvmField var reviewWrong2: Int,
    @JvmField var reviewDate3: String?,
    @JvmField var reviewWrong3: Int,
    @JvmField var reviewDate4: String?,
    @JvmField var reviewWrong4: Int,
    @JvmField var reviewDate5: String?,
    @JvmField var reviewWrong5: Int,
) : Serializable
