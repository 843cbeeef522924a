/*
 * Room entity for one book row, holding server-supplied fields plus two local timestamps. Helper
 * predicates classify the book by comparing its integer type with the companion constants, or by
 * looking for a substring in its sort type.
 */
package com.quasalor.db.app.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Both local timestamps default to System.currentTimeMillis() at construction, so copy() keeps the
 * existing values unless they are passed in.
 */
@Entity(tableName = "book_table")
data class BookTable(
    /***** 服务器字段 *****/
    @PrimaryKey
    @ColumnInfo(name = "id")           val id: String,
    @ColumnInfo(name = "name")         val name: String,
    @ColumnInfo(name = "category")     val category: String,
    @ColumnInfo(name = "cover")        val cover: String,
    @ColumnInfo(name = "bg_img")       val bgImg: String,
    @ColumnInfo(name = "desc_url")     val descUrl: String?,
    @ColumnInfo(name = "pay_status")    val payStatus: Int,

    @ColumnInfo(name = "sort_type")    val sortType:String,
    @ColumnInfo(name = "status")       val status:Int,
    @ColumnInfo(name = "version")      val version:Long,
    @ColumnInfo(name = "word_count")   val wordCount:Int,
    @ColumnInfo(name = "type")   val type: Int,
    @ColumnInfo(name = "book_last_update_time")   val bookLastUpdateTime: Long,
    @ColumnInfo(name = "daily_num")   val dailyNum: Int,

    /***** 本地字段 *****/
    @ColumnInfo(name = "update_time")  val localUpdateTime:Long = System.currentTimeMillis(),
    @ColumnInfo(name = "create_time")  val createTime: Long = System.currentTimeMillis(),
):Serializable{

    /**
     * The substring match is case-sensitive: "xEtym" matches, while "etym" does not.
     */
    fun isEtymologySort():Boolean = sortType.contains("Etym")

    fun isSMWord():Boolean {
        return type == TYPE_SM_WORD
    }
    /**
     * True for type 1 or 2, so every book that passes isSMWord also passes isWord; type 3 and
     * unlisted values give false.
     */
    fun isWord():Boolean {
        return type == TYPE_SM_WORD || type == TYPE_WORD
    }
    fun isPhrases(): Boolean{
        return type == TYPE_PHRASE
    }


    companion object {
        /**
         * 单词
         */
        const val TYPE_WORD: Int = 1
        /**
         * Has no doc comment of its own; isWord treats this type as a word.
         */
        const val TYPE_SM_WORD: Int = 2
        /**
         * 词组
         */
        const val TYPE_PHRASE: Int = 3
    }
}
