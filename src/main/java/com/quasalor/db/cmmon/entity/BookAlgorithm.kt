package com.quasalor.db.cmmon.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A book's plan: how many reviews, the days before each review, and which steps run while
 * learning and while reviewing.
 */
@Entity(tableName = "book_algorithm")
data class BookAlgorithm(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long = 0,
    @JvmField var reviewTimes: Int,
    @ColumnInfo(name = "intervalBeforeReview_1") @JvmField var intervalBeforeReview1: Int,
    @ColumnInfo(name = "intervalBeforeReview_2") @JvmField var intervalBeforeReview2: Int,
    @ColumnInfo(name = "intervalBeforeReview_3") @JvmField var intervalBeforeReview3: Int,
    @ColumnInfo(name = "intervalBeforeReview_4") @JvmField var intervalBeforeReview4: Int,
    @ColumnInfo(name = "intervalBeforeReview_5") @JvmField var intervalBeforeReview5: Int,
    @JvmField var isRecollectInLearn: Boolean,
    @JvmField var isSelectChineseInLearn: Boolean,
    @JvmField var isSelectWordInLearn: Boolean,
    @JvmField var isSpellInLearn: Boolean,
    @JvmField var isSelectByVoiceInLearn: Boolean,
    @JvmField var isRecollectInReview: Boolean,
    @JvmField var isSelectChineseInReview: Boolean,
    @JvmField var isSelectWordInReview: Boolean,
    @JvmField var isSpellInReview: Boolean,
    @JvmField var isSelectByVoiceInReview: Boolean,
) : Serializable
